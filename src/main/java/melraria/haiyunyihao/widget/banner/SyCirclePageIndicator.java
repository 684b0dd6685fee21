/*
 * Draws one dot per page of the attached pager and fills the dot of mCurrentPage. setViewPager
 * must come before setCurrentItem: it registers the indicator as page listener and as an observer
 * of the adapter, and reads the starting page. Page changes then arrive through onPageSelected,
 * which redraws and passes events on to the optional listener from setOnPageChangeListener.
 * Adapter changes only trigger a redraw, since onDraw reads the page count each time.
 */
package melraria.haiyunyihao.widget.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one per page; the dot of the current page is filled.
 */
public class SyCirclePageIndicator extends View implements PageIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;

    /**
     * Registered on the pager's adapter by setViewPager, so adding or removing pages redraws the
     * dots.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public SyCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius of 3 dp in pixels, e.g. 9 px at density 3.
        mRadius = 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Detaches from the previous pager so its page changes stop reaching this indicator.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        if (view.getAdapter() != null) {
            view.getAdapter().registerDataSetObserver(mObserver);
        }
        mCurrentPage = view.getCurrentItem();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Moves the pager itself; mCurrentPage is also set here directly so the filled dot follows
        // at once.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) mListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) mListener.onPageScrollStateChanged(state);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is two diameters plus padding: radius 9 px gives 36 px before padding.
        int height = (int) (mRadius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        float gap = mRadius * 3;
        // Centres the row of dots, spaced 3 radii apart centre to centre; with 4 dots, radius 9
        // and width 1080 the gap is 27 and the first centre is at (1080 - 81) / 2 = 499.5.
        float x = (getWidth() - (count - 1) * gap) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // The current page's dot is drawn white and the others in the second colour.
            mPaint.setColor(i == mCurrentPage ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x + i * gap, y, mRadius, mPaint);
        }
    }
}

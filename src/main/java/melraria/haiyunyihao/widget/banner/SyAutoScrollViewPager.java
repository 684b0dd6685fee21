package melraria.haiyunyihao.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Banner pager that moves to the next page every interval while auto scroll is on, going back to
 * the first page after the last.
 */
public class SyAutoScrollViewPager extends ViewPager {

    private int mInterval = 3000;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, mInterval);
        }
    };

    public SyAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        removeCallbacks(mScrollTask);
    }

    /**
     * Milliseconds between pages, used from the next move on.
     */
    public void setInterval(int interval) {
        this.mInterval = interval;
    }
}

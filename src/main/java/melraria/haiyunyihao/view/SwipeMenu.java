/*
 * Lays out the content child at the row's full width with the menu children in a line past its
 * right edge, then slides the row with scrollTo so the menu comes into view. Touch goes first
 * through onInterceptTouchEvent, which records the down point and takes the gesture once the
 * finger has moved sideways past the touch slop. onTouchEvent then follows the finger and, on
 * lift, snaps fully open or shut. The static sOpenMenu links all rows so that touching another row
 * closes the open one.
 */
package melraria.haiyunyihao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and whose other children are a menu hidden at its right
 * edge. Swiping left shows the menu; only one row is open at a time, and closeMenu closes it.
 */
public class SwipeMenu extends ViewGroup {

    /**
     * The row left fully open, shared by all instances, or null when none is. It is set on
     * snap-open and cleared by closeMenu, by a snap-shut of that row and when that row is
     * detached.
     */
    private static SwipeMenu sOpenMenu;

    private final int mTouchSlop;
    private int mMenuWidth;
    private float mDownX;
    private float mLastX;

    public SwipeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Static, so any caller can shut whichever row is open without holding a reference to it.
     */
    public static void closeMenu() {
        if (sOpenMenu != null) {
            sOpenMenu.scrollTo(0, 0);
            sOpenMenu = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            // Menu children get their natural width (UNSPECIFIED) but exactly the content's
            // height, so the menu lines up with the row.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getMeasuredHeight());
            left += width;
        }
        // Total width of the menu children, which is the furthest the row may scroll; e.g. content
        // 1080 wide and two 200-wide buttons give left 1480 and mMenuWidth 400.
        mMenuWidth = left - getMeasuredWidth();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sOpenMenu == this) {
            closeMenu();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // mLastX starts at the down point, so the first MOVE handled in onTouchEvent
                // scrolls by the whole movement since down.
                mDownX = mLastX = ev.getX();
                if (sOpenMenu != this) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is checked; past the slop the parent is told not to
                // intercept, so an enclosing list leaves the drag to this row.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left (x below mLastX) raises the scroll and pulls the menu in;
                // the result is clamped to 0..mMenuWidth.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open past half the menu: with mMenuWidth 400, a scroll of 201 opens and
                // 200 closes.
                if (getScrollX() > mMenuWidth / 2) {
                    scrollTo(mMenuWidth, 0);
                    sOpenMenu = this;
                } else {
                    scrollTo(0, 0);
                    if (sOpenMenu == this) {
                        sOpenMenu = null;
                    }
                }
                break;
        }
        return true;
    }
}

// Stands in for the daimajia swipe library's SwipeLayout: a row whose first child is the bottom
// (action) view and whose last child is the surface. A swipe to the left, or open(), slides the
// surface aside and shows the bottom view at the right edge; a swipe to the right, or close(), puts the
// surface back and hides the bottom view.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private boolean opened;
    private float downX;
    private float downY;
    private boolean swiped;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getBottomView().setVisibility(INVISIBLE);
    }

    public void open() {
        opened = true;
        getBottomView().setVisibility(VISIBLE);
        requestLayout();
    }

    public void close() {
        opened = false;
        getBottomView().setVisibility(INVISIBLE);
        requestLayout();
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        int width = right - left;
        int bottomWidth = bottomView.getMeasuredWidth();
        bottomView.layout(width - bottomWidth, 0, width, bottom - top);
        getSurfaceView().setTranslationX(opened ? -bottomWidth : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipe(event) || super.onInterceptTouchEvent(event);
    }

    /**
     * Takes the whole gesture so that a swipe is seen; a tap on a row that handles no click itself
     * goes on to the list as an item click, as it would without the swipe layout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isSwipe(event) || swiped) {
            return true;
        }
        boolean handled = super.onTouchEvent(event);
        if (!isClickable() && event.getActionMasked() == MotionEvent.ACTION_UP) {
            ViewParent parent = getParent();
            View row = this;
            while (parent instanceof View && !(parent instanceof AdapterView)) {
                row = (View) parent;
                parent = parent.getParent();
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(row);
                if (position != AdapterView.INVALID_POSITION) {
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                }
            }
        }
        return handled || !isClickable();
    }

    /** Opens or closes once a gesture moves sideways past the touch slop; true for that move. */
    private boolean isSwipe(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiped = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (swiped || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(event.getY() - downY)) {
                    return false;
                }
                swiped = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (dx < 0) {
                    open();
                } else {
                    close();
                }
                return true;
            default:
                return false;
        }
    }
}

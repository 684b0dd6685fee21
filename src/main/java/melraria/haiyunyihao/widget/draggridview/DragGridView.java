package melraria.haiyunyihao.widget.draggridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import melraria.haiyunyihao.widget.AutoGridView;

/**
 * Grid whose cells can be reordered: a long press picks a cell up, moving the finger moves it over
 * the other cells, and lifting it ends the drag (the adapter then saves the order).
 */
public class DragGridView extends AutoGridView {

    private int mDragPosition = INVALID_POSITION;

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                mDragPosition = position;
                // Keeps an enclosing scroll view from taking the move.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        BaseDragAdapter adapter = (BaseDragAdapter) getAdapter();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position != INVALID_POSITION && position != mDragPosition) {
                    adapter.exchange(mDragPosition, position);
                    mDragPosition = position;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragPosition = INVALID_POSITION;
                getParent().requestDisallowInterceptTouchEvent(false);
                adapter.dragEnd();
                return super.onTouchEvent(ev);
        }
        return true;
    }
}

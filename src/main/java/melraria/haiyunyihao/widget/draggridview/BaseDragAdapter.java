/*
 * Adapter base whose subclasses must remove and add items, swap two positions and react when a
 * drag ends.
 */
package melraria.haiyunyihao.widget.draggridview;

import android.widget.BaseAdapter;

public abstract class BaseDragAdapter extends BaseAdapter {

    public abstract void removePosition(int position);

    public abstract void removeItem(BaseItem item);

    public abstract void addItem(BaseItem item);

    public abstract void dragEnd();

    public abstract void exchange(int startPosition, int endPosition);

}

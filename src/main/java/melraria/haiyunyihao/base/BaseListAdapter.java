/*
 * Keeps the caller's list by reference rather than copying it, reports its size as the row count,
 * and passes each row's position, item and recycled view to the subclass's initView, whose
 * returned view is shown.
 */
package melraria.haiyunyihao.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list of T; initView builds each row.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    private List<T> mList;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.mList = list;
    }

    public abstract View initView(int position, T t, View convertView, ViewGroup parent);

    /**
     * Swaps the list reference and redraws.
     */
    public void setItems(List<T> items) {
        this.mList = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, whether from the constructor or setItems, gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, getItem(position), convertView, parent);
    }
}

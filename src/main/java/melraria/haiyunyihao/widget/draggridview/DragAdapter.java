/*
 * Holds the grid's ProvinceItem list and fills each cell from item_drag_grid with the item's icon
 * and name. The drag grid reorders the list through exchange while a finger moves and calls
 * dragEnd on release, which writes the current order of ids. Add and remove calls edit the same
 * list and refresh the grid.
 */
package melraria.haiyunyihao.widget.draggridview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.constants.Constant;

import java.util.List;

import util.SPUtils;

/**
 * Cells of the home grid. When a drag ends the order is saved under home_ids as ",id,id,...",
 * which the home page reads back when it builds the grid.
 */
public class DragAdapter extends BaseDragAdapter {

    private final Context mContext;
    private final List<ProvinceItem> mList;

    public DragAdapter(Context context, List<ProvinceItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ProvinceItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the item's own id, so a cell keeps its id wherever it is moved.
        return mList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when given; its icon and text are always overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drag_grid, parent, false);
        }
        ProvinceItem item = mList.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_drag_icon)).setImageResource(item.getIconRes());
        ((TextView) convertView.findViewById(R.id.tv_drag_name)).setText(item.getName());
        return convertView;
    }

    @Override
    public void removePosition(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(BaseItem item) {
        mList.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(BaseItem item) {
        mList.add((ProvinceItem) item);
        notifyDataSetChanged();
    }

    @Override
    public void dragEnd() {
        StringBuilder ids = new StringBuilder();
        for (ProvinceItem item : mList) {
            // Each id is preceded by a comma, e.g. ids 3, 1, 2 give ",3,1,2".
            ids.append(',').append(item.getId());
        }
        SPUtils.put(mContext, Constant.HOME_IDS, ids.toString());
    }

    /**
     * Moves the cell at startPosition to endPosition; the cells between shift by one.
     */
    @Override
    public void exchange(int startPosition, int endPosition) {
        // Remove then insert: moving 0 to 2 in [A, B, C, D] gives [B, C, A, D].
        mList.add(endPosition, mList.remove(startPosition));
        notifyDataSetChanged();
    }
}

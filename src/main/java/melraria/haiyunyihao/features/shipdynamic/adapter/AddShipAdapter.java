/*
 * Binds ship entries into list rows that show tonnage, ship name and a checkbox. The checkbox
 * reflects a single selected id that the adapter holds, which callers write with setId and read
 * with getId. Rows are reused through a ViewHolder stored as each view's tag.
 */
package melraria.haiyunyihao.features.shipdynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseListAdapter;
import melraria.haiyunyihao.model.GetShipModel;

import java.util.List;

public class AddShipAdapter extends BaseListAdapter<GetShipModel.DataBean> {
    /**
     * Oid of the selected ship; while it is null no row is shown checked.
     */
    private Long id;

    public Long getId() {
        return id;
    }

    public AddShipAdapter(Context context, List<GetShipModel.DataBean> mList) {
        super(context, mList);
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public View initView(int position, GetShipModel.DataBean dataBean, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and given a holder; a recycled convertView already carries
        // its holder in the tag, so the view lookups are skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_check_ship, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The checkbox is set in every branch because a recycled row would otherwise keep the
        // checked state of the item it showed before.
        if (id == null) {
            holder.checkBox.setChecked(false);
        } else {
            if (dataBean.getOid() == id) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }
        // Concatenating with an empty string hands setText a CharSequence rather than a bare
        // number.
        holder.tv_num.setText("" + dataBean.getShipTonnage());
        holder.tv_ship_name.setText(dataBean.getShipName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_num;
        TextView tv_ship_name;
        CheckBox checkBox;

        ViewHolder(View view) {
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_ship_name = (TextView) view.findViewById(R.id.tv_ship_name);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }
}

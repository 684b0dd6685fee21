/*
 * Shows one name per ship, preferring a name stored through SPUtils under the ship's id over the
 * name in the bean.
 */
package melraria.haiyunyihao.features.monitoringsystem.adp;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.FindShipModel;

import java.util.List;

import util.SPUtils;

/**
 * 船舶
 */
public class ShipAdp extends BaseRecyclerAdapter<FindShipModel.DataBean> {
    @Override
    public void showData(BaseRecyclerViewHolder holder1, int position, List<FindShipModel.DataBean> mItemDataList) {
        ViewHolder holder = (ViewHolder) holder1;
        // The key is the bare id: ship id 7 reads key "7", unlike the "v"-prefixed keys MonitorAdp
        // uses. An empty or missing value falls back to getShipName.
        String name = (String) SPUtils.get(mContext, "" + mItemDataList.get(position).getShipId(), "");
        if (TextUtils.isEmpty(name)) {
            holder.tvShipName.setText(mItemDataList.get(position).getShipName());
        } else {
            holder.tvShipName.setText(name);
        }
    }

    @Override
    public int getListLayoutId() {
        return R.layout.ship_list;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvShipName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row layout must hold a TextView with id tv_ship_name.
            this.tvShipName = (TextView) itemView.findViewById(R.id.tv_ship_name);
        }
    }
}

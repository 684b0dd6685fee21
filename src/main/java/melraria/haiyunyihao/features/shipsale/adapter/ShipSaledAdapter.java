/*
 * Shows ship-sale listings as rows from item_ship_saled, each with one price, one tonnage and the
 * ship type, plus a marker image shown when the item's top flag is 1. The rows take their data
 * from ShipRentListModel items. getListLayoutId names the layout, createViewHolder wraps the row
 * in a holder that caches its views, and showData fills the holder for one position.
 */
package melraria.haiyunyihao.features.shipsale.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ShipRentListModel;

import java.util.List;

public class ShipSaledAdapter extends BaseRecyclerAdapter<ShipRentListModel.DataBean> {
    private Context context;
    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int position, List<ShipRentListModel.DataBean> mItemDataList) {
        // position must lie inside mItemDataList, or get throws IndexOutOfBoundsException.
        ShipRentListModel.DataBean dataBean = mItemDataList.get(position);
        ((Viewholder) viewHolder).tv_ship_mold.setText(dataBean.getShipType());
        ((Viewholder) viewHolder).tv_money.setText(dataBean.getShipPrice());
        ((Viewholder) viewHolder).tv_ship_no.setText(dataBean.getShipTonnage());
        // Rows are recycled, so both flag values set visibility explicitly. Any other flag value
        // keeps the marker state left by the previous item.
        if (dataBean.getIsTop() == 0) {
            ((Viewholder) viewHolder).iv_stick.setVisibility(View.INVISIBLE);
        } else if (dataBean.getIsTop() == 1) {
            ((Viewholder) viewHolder).iv_stick.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_ship_saled;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        context = view.getContext();
        return new Viewholder(view);
    }

    /**
     * Each view is looked up once per row here rather than on every bind.
     */
    class Viewholder extends BaseRecyclerViewHolder {
        TextView tv_ship_mold;
        TextView tv_money;
        TextView tv_ship_no;
        ImageView iv_stick;
        public Viewholder(View itemView) {
            super(itemView);
            tv_ship_mold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_ship_no = (TextView) itemView.findViewById(R.id.tv_ship_no);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
        }
    }
}

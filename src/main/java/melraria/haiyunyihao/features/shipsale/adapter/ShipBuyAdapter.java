/*
 * Shows ship-wanted listings as rows from item_ship_buy, each with a price range, a tonnage range,
 * the ship type and a marker image shown when the item's top flag is 1. getListLayoutId names the
 * row layout. createViewHolder wraps each inflated row in a holder that looks up its views once.
 * showData fills that holder for one list position.
 */
package melraria.haiyunyihao.features.shipsale.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ShipBuyListModel;

import java.util.List;

public class ShipBuyAdapter extends BaseRecyclerAdapter<ShipBuyListModel.DataBean> {
    private Context context;
    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int position, List<ShipBuyListModel.DataBean> mItemDataList) {
        // position must be a valid index into mItemDataList, or get throws
        // IndexOutOfBoundsException.
        ShipBuyListModel.DataBean dataBean = mItemDataList.get(position);
        ((ViewHolder) viewHolder).tv_money_from.setText(dataBean.getPriceStart());
        ((ViewHolder) viewHolder).tv_money_to.setText(dataBean.getPriceEnd());
        ((ViewHolder) viewHolder).tv_ship_no_from.setText(dataBean.getShipTonnageStart());
        ((ViewHolder) viewHolder).tv_ship_no_to.setText(dataBean.getShipTonnageEnd());
        ((ViewHolder) viewHolder).tv_ship_mold.setText(dataBean.getShipType());
        // Holders are reused across rows, so visibility is set on every bind. A top flag other
        // than 0 or 1 leaves the marker as the previous item left it.
        if (dataBean.getIsTop() == 0) {
            ((ViewHolder) viewHolder).iv_stick.setVisibility(View.INVISIBLE);
        } else if (dataBean.getIsTop() == 1) {
            ((ViewHolder) viewHolder).iv_stick.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_ship_buy;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        context = view.getContext();
        return new ViewHolder(view);
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById for each position.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        TextView tv_ship_mold;
        TextView tv_money_from;
        TextView tv_money_to;
        TextView tv_ship_no_from;
        TextView tv_ship_no_to;
        ImageView iv_stick;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_ship_mold = (TextView) itemView.findViewById(R.id.tv_ship_mold);
            tv_money_from = (TextView) itemView.findViewById(R.id.tv_money_from);
            tv_money_to = (TextView) itemView.findViewById(R.id.tv_money_to);
            tv_ship_no_from = (TextView) itemView.findViewById(R.id.tv_ship_no_from);
            tv_ship_no_to = (TextView) itemView.findViewById(R.id.tv_ship_no_to);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
        }
    }
}

/*
 * Shows one row per wanted-ship listing, with its price range, tonnage range, ship type and a pin
 * icon, in the item_ship_buy layout. getListLayoutId supplies the row layout, createViewHolder
 * wraps each inflated row in a ViewHolder, and showData copies the DataBean at the given position
 * into that holder's views. The ViewHolder looks up each child view once, so binding only has to
 * set text and visibility.
 */
package melraria.haiyunyihao.features.shiplease;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ShipWantedListModel;

import java.util.List;

public class WantedAdapter extends BaseRecyclerAdapter<ShipWantedListModel.DataBean> {
    private Context context;

    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int position, List<ShipWantedListModel.DataBean> mItemDataList) {
        // The holder passed in is cast to this adapter's ViewHolder, which holds because
        // createViewHolder only ever returns that type.
        ShipWantedListModel.DataBean dataBean = mItemDataList.get(position);
        ((ViewHolder) viewHolder).tv_money_from.setText(dataBean.getPriceStart());
        ((ViewHolder) viewHolder).tv_money_to.setText(dataBean.getPriceEnd());
        ((ViewHolder) viewHolder).tv_ship_no_from.setText(dataBean.getShipTonnageStart());
        ((ViewHolder) viewHolder).tv_ship_no_to.setText(dataBean.getShipTonnageEnd());
        ((ViewHolder) viewHolder).tv_ship_mold.setText(dataBean.getShipType());
        // An isTop of 0 hides the pin with INVISIBLE, so the icon keeps its space and the row
        // layout does not shift between pinned and unpinned items; 1 shows it.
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
        // The context is overwritten each time a holder is created, so it holds the context of the
        // most recent row's view.
        context = view.getContext();
        return new ViewHolder(view);
    }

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

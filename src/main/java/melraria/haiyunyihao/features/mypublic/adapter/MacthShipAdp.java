/*
 * Binds ShipDynamicModel.DataBean items into RecyclerView rows by implementing the three hooks of
 * the project's BaseRecyclerAdapter. The constructor flag is the only state and it never changes;
 * it picks both the row layout and the holder class, so the two always match. In ship mode each
 * row shows the empty-load port, tonnage and empty-load date after fixed label prefixes, and a pin
 * icon appears when the item's top flag is 1. In pallet mode showData sets no views.
 */
package melraria.haiyunyihao.features.mypublic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ShipDynamicModel;

import java.util.List;

public class MacthShipAdp extends BaseRecyclerAdapter<ShipDynamicModel.DataBean> {

    /**
     * Set once in the constructor; true selects the ship layout and holder, false the pallet ones.
     */
    boolean isMacthShip;

    public MacthShipAdp(boolean isMacthShip) {
        this.isMacthShip = isMacthShip;
    }

    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int position, List<ShipDynamicModel.DataBean> mItemDataList) {
        ShipDynamicModel.DataBean publishBean = mItemDataList.get(position);
        // The casts below hold only in ship mode, because createViewHolder builds
        // MacthShipAdpViewHold exactly when this flag is true.
        if (isMacthShip) {
            ((MacthShipAdpViewHold) viewHolder).portOfLoading.setText("空船港: " + publishBean.getEmptyLoadPort());
            ((MacthShipAdpViewHold) viewHolder).weight.setText("船舶吨位 " + publishBean.getTonnage());
            ((MacthShipAdpViewHold) viewHolder).date.setText("空船日期" + publishBean.getEmptyLoadTime());
            // Top flag 0 hides the pin but keeps its space (INVISIBLE, not GONE), and 1 shows it;
            // any other value leaves whatever visibility the recycled row last had.
            if (publishBean.getIsTop() == 0) {
                ((MacthShipAdpViewHold) viewHolder).ivStick.setVisibility(View.INVISIBLE);
            } else if (publishBean.getIsTop() == 1) {
                ((MacthShipAdpViewHold) viewHolder).ivStick.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getListLayoutId() {
        return isMacthShip ? R.layout.item_macth_ship : R.layout.item_macth_pallet;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return isMacthShip ? new MacthShipAdpViewHold(view) : new MacthPalletAdpViewHold(view);
    }

    /**
     * Holder for pallet mode; it looks up the route, goods, price and auto-match views of
     * item_macth_pallet, though showData writes none of them.
     */
    private class MacthPalletAdpViewHold extends BaseRecyclerViewHolder {

        TextView portOfLoading, portOfDischange, weight, date, goodsName, price, aotumatch;
        ImageView ivStick;

        public MacthPalletAdpViewHold(View view) {
            super(view);
            portOfLoading = (TextView) itemView.findViewById(R.id.tv_publish_portOfLoading);
            portOfDischange = (TextView) itemView.findViewById(R.id.tv_publish_portOfDischange);
            weight = (TextView) itemView.findViewById(R.id.tv_publish_weight);
            date = (TextView) itemView.findViewById(R.id.tv_publish_date);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
            price = (TextView) itemView.findViewById(R.id.tv_publish_price);
            aotumatch = (TextView) itemView.findViewById(R.id.tv_aotu_match);
            ivStick = (ImageView) itemView.findViewById(R.id.iv_stick);
        }
    }

    /**
     * Holder for ship mode, holding the three text fields and the pin icon that showData fills.
     */
    class MacthShipAdpViewHold extends BaseRecyclerViewHolder {


        TextView portOfLoading, weight, date;
        ImageView ivStick;

        public MacthShipAdpViewHold(View itemView) {
            super(itemView);
            portOfLoading = (TextView) itemView.findViewById(R.id.tv_publish_portOfLoading);
            weight = (TextView) itemView.findViewById(R.id.tv_publish_weight);
            date = (TextView) itemView.findViewById(R.id.tv_publish_date);
            ivStick = (ImageView) itemView.findViewById(R.id.iv_stick);
        }
    }
}

/*
 * Binds ShipMovementBean items into rows showing address, ship tonnage and empty-ship date, using
 * the hooks of the project's BaseRecyclerAdapter. The adapter is also the click listener for every
 * row's auto-match area, and a tap there opens MatchPalletAct from the tapped view's context.
 */
package melraria.haiyunyihao.features.mypublic.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.features.mypublic.activity.MatchPalletAct;
import melraria.haiyunyihao.features.mypublic.bean.ShipMovementBean;

import java.util.List;

public class ShipMovementAdp extends BaseRecyclerAdapter<ShipMovementBean> implements View.OnClickListener{
    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int position, List<ShipMovementBean> mItemDataList) {
        ShipMovementBean shipMovementBean = mItemDataList.get(position);
        ((ShipMovementViewHolder)viewHolder).address.setText(shipMovementBean.getAddress());
        ((ShipMovementViewHolder)viewHolder).shipTonnage.setText(shipMovementBean.getShipTonnage());
        ((ShipMovementViewHolder)viewHolder).emptyShipDate.setText(shipMovementBean.getEmptyShipDate());
        ((ShipMovementViewHolder)viewHolder).match.setOnClickListener(this);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_shipmovement_recycler;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return new ShipMovementViewHolder(view);
    }

    @Override
    public void onClick(View v) {
        // Only the ll_auto_match id is handled, which is the id of the holder's match view.
        switch (v.getId()){
            case R.id.ll_auto_match:
                // Starting from the clicked view's context is needed because this class keeps no
                // Context of its own.
                v.getContext().startActivity(new Intent(v.getContext(), MatchPalletAct.class));
                break;
        }
    }

    /**
     * Looks up the three text views and the match area once per row view so showData can fill them
     * without searching again.
     */
    class ShipMovementViewHolder extends BaseRecyclerViewHolder {

        private TextView address,shipTonnage,emptyShipDate;
        private LinearLayout match;
        public ShipMovementViewHolder(View itemView) {
            super(itemView);
            address = (TextView) itemView.findViewById(R.id.tv_shipmovement_address);
            shipTonnage = (TextView) itemView.findViewById(R.id.tv_shipmovement_shipTonnage);
            emptyShipDate = (TextView) itemView.findViewById(R.id.tv_shipmovement_emptyShipDate);
            match = (LinearLayout) itemView.findViewById(R.id.ll_auto_match);
        }
    }
}

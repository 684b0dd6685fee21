/*
 * Binds EngineerShipListModel.DataBean items to rows from the item_engineer_ship layout within the
 * project's BaseRecyclerAdapter. createViewHolder wraps a row view in an EngineerShipViewHolder,
 * and showData later casts the holder it receives back to that type. On each bind it fills in the
 * ship type, contact, tonnage and phone texts, each behind a fixed label, and shows or hides the
 * pin marker.
 */
package melraria.haiyunyihao.features.engineerproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.EngineerShipListModel;

import java.util.List;

import util.Call;

public class EngineerShipAdp extends BaseRecyclerAdapter<EngineerShipListModel.DataBean> {

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return new EngineerShipViewHolder(view);
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_engineer_ship;
    }


    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int i, List<EngineerShipListModel.DataBean> mItemDataList) {
        // The item is taken by index i from the list passed in, so i must be a valid index into
        // mItemDataList.
        EngineerShipListModel.DataBean engineerShipBean = mItemDataList.get(i);
        ((EngineerShipViewHolder) viewHolder).shipType.setText("船舶类型："+engineerShipBean.getShipType());
        ((EngineerShipViewHolder) viewHolder).contact.setText("联系人："+engineerShipBean.getContacts());
        ((EngineerShipViewHolder) viewHolder).ton.setText("吨位："+engineerShipBean.getShipTonnage());
        ((EngineerShipViewHolder) viewHolder).contactPhone.setText("联系电话: " + Call.hideNum(engineerShipBean.getContactNumber()));
        // As in the project list, only 0 and 1 change the pin marker; other values leave the
        // recycled row's state as it was.
        if (engineerShipBean.getIsTop()==0){
            ((EngineerShipViewHolder) viewHolder).isStick.setVisibility(View.INVISIBLE);
        }else if (engineerShipBean.getIsTop()==1){
            ((EngineerShipViewHolder) viewHolder).isStick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the five child views once when the holder is built, so showData only sets their
     * text and visibility.
     */
    class EngineerShipViewHolder extends BaseRecyclerViewHolder {

        private TextView shipType;
        private TextView contact;
        private TextView ton;
        private TextView contactPhone;
        private ImageView isStick;

        public EngineerShipViewHolder(View itemView) {
            super(itemView);
            shipType = (TextView) itemView.findViewById(R.id.tv_ship_type);
            contact = (TextView) itemView.findViewById(R.id.tv_contact);
            ton = (TextView) itemView.findViewById(R.id.tv_ton);
            contactPhone = (TextView) itemView.findViewById(R.id.tv_contact_phone);
            isStick = (ImageView) itemView.findViewById(R.id.iv_stick);
        }
    }
}

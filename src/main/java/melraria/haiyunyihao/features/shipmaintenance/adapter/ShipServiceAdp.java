/*
 * Renders each service listing as a row with the business logo, name, address, contact name,
 * masked phone number and a pin marker. The base adapter takes the row layout from getListLayoutId
 * and a holder from createViewHolder, then calls showData for each position with the current item
 * list. The holder looks up its six child views once so that showData only casts and fills them.
 */
package melraria.haiyunyihao.features.shipmaintenance.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ShipServiceListModel;

import java.util.List;

import util.Call;

/**
 * 描述：服务列表展示
 */
public class ShipServiceAdp extends BaseRecyclerAdapter<ShipServiceListModel.DataBean> {
    private Context context;

    /**
     * The holder is always a ViewHolder built by createViewHolder, so the casts in this method
     * hold.
     */
    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int position, List<ShipServiceListModel.DataBean> mItemDataList) {
        // The logo uses one image as both placeholder and error image. The phone number goes
        // through Call.hideNum before display. isIsTop 0 makes the pin INVISIBLE so it keeps its
        // space, 1 shows it, and any other value leaves the visibility the recycled row already
        // had.
        ShipServiceListModel.DataBean bean = mItemDataList.get(position);
        //图片
        Picasso.with(mContext).load(bean.getBusinessLogoURL()).error(R.mipmap.mypublic_tu).placeholder(R.mipmap.mypublic_tu).into((((ViewHolder) viewHolder).iv_picture));
        //店名
        ((ViewHolder) viewHolder).tv_shop_name.setText(bean.getBusinessName());
        //店家地址
        ((ViewHolder) viewHolder).tv_address.setText(bean.getBusinessAddress());
        //联系人姓名
        ((ViewHolder) viewHolder).tv_name.setText(bean.getContact());
        //联系电话
        ((ViewHolder) viewHolder).tv_phone.setText(Call.hideNum(bean.getContactNumber()));
        //置顶
        if (bean.isIsTop() == 0) {
            ((ViewHolder) viewHolder).ivStick.setVisibility(View.INVISIBLE);
        } else if (bean.isIsTop() == 1) {
            ((ViewHolder) viewHolder).ivStick.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getListLayoutId() {
        // Layout each row is inflated from; it must contain the six ids the ViewHolder looks up.
        return R.layout.item_port_serve;
    }


    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        // Keeps the context of the most recently created row view.
        context = view.getContext();
        return new ViewHolder(view);
    }

    /**
     * Inner class, so each holder refers to its adapter instance.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        ImageView iv_picture;
        TextView tv_shop_name;
        TextView tv_name;
        TextView tv_phone;
        TextView tv_address;
        ImageView ivStick;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each child is looked up once per row view and reused whenever the row is recycled.
            iv_picture = (ImageView) itemView.findViewById(R.id.iv_picture);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
            ivStick = (ImageView) itemView.findViewById(R.id.iv_stick);

        }

    }


}

/*
 * Fills the rows of the exchange-record list from ExchangeShopDetailsModel items. createViewHolder
 * wraps each inflated row and stores the row view's context in the base adapter's mContext.
 * showData then writes the item's shipping state, gift name, price, points, address, receiver and
 * phone into that row.
 */
package melraria.haiyunyihao.features.fragment.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ExchangeShopDetailsModel;

import java.util.List;

public class ShopExchangeAdapter extends BaseRecyclerAdapter<ExchangeShopDetailsModel.DataBean> {
    /**
     * Set only by the constructor.
     */
    private Context context;

    @Override
    public int getListLayoutId() {
        return R.layout.item_integral_detail;
    }

    public ShopExchangeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View holder) {
        mContext = holder.getContext();
        return new MyViewHolder(holder);
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List list) {
        MyViewHolder viewHolders = (MyViewHolder) holder;
        // The list arrives untyped, so each item is cast here; any other element type would throw
        // ClassCastException.
        ExchangeShopDetailsModel.DataBean dataBean = (ExchangeShopDetailsModel.DataBean) list.get(position);
        // State 0 shows 待发货 and any other value shows 已发货.
        viewHolders.tvSendOut.setText(dataBean.getState() == 0 ? "待发货" : "已发货");
        viewHolders.tvProName.setText(dataBean.getGiftName());
        viewHolders.tvProPrice.setText("¥" + dataBean.getPrice());
        viewHolders.tvProIntegral.setText("积分：" + dataBean.getIntegral());
        // Region and detailed address are joined with no separator.
        viewHolders.tvAddress.setText(dataBean.getRegion() + dataBean.getDetailsAddress());
        viewHolders.tvName.setText(dataBean.getReceivedMan());
        viewHolders.tvPhoneNum.setText(dataBean.getMobileTel());
    }

    class MyViewHolder extends BaseRecyclerViewHolder {

        TextView tvSendOut = findView(R.id.tv_sendOut);
        TextView tvProName = findView(R.id.tv_pro_name);
        TextView tvProPrice = findView(R.id.tv_pro_price);
        TextView tvProIntegral = findView(R.id.tv_pro_integral);
        TextView tvAddress = findView(R.id.tv_address);
        TextView tvName = findView(R.id.tv_name);
        TextView tvPhoneNum = findView(R.id.tv_phone_num);

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}

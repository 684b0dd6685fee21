/*
 * Binds one pallet listing per row. It fills each text view of the item layout from a DataBean:
 * ports, tonnage with its tolerance, loading date with its tolerance, product name and price, and
 * it shows a pin marker for top listings. createViewHolder supplies the PublishViewHold that
 * showData casts every holder to, so the two must stay paired.
 */
package melraria.haiyunyihao.features.publicgoods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.PalletListModel;

import java.util.List;

public class GoodsAdp extends BaseRecyclerAdapter<PalletListModel.DataBean> {
    @Override
    public void showData(BaseRecyclerViewHolder viewHolders, int position, List<PalletListModel.DataBean> mItemDataList) {
        PalletListModel.DataBean dataBean = mItemDataList.get(position);
        ((PublishViewHold) viewHolders).portOfDischange.setText("卸货港: " + dataBean.getDischargePort());
        ((PublishViewHold) viewHolders).portOfLoading.setText("装货港： " + dataBean.getLoadingPort());
        ((PublishViewHold) viewHolders).weight.setText("装货重量  " + dataBean.getTonnage() + "±" + dataBean.getFloatTonnage() + "吨");
        if(dataBean.getLoadingDate()!=null){
            // The loading date is split on "-", with the first part shown as the month and the
            // second as the day. Example: "05-12" with a float of 2 shows month 05 and day 12±2.
            String[] date = dataBean.getLoadingDate().split("-");
            ((PublishViewHold) viewHolders).date.setText("装载日期  " + date[0] + "月" + date[1] + "±" + dataBean.getFloatLoadingDate() + "号");
        }else {
            ((PublishViewHold) viewHolders).date.setText("");
        }
        ((PublishViewHold) viewHolders).goodsName.setText("货名 " + dataBean.getProductName());
        // isPrice "1" masks the price with asterisks; any other value, null included, shows the
        // price text as given.
        if(TextUtils.equals(dataBean.getIsPrice(),"1")){
            ((PublishViewHold) viewHolders).price.setText("* * * " );
        }else {
            ((PublishViewHold) viewHolders).price.setText(dataBean.getPrice());
        }

        // isTop 1 shows the marker and 0 hides it; any other value leaves the visibility the
        // recycled view already had.
        if(dataBean.getIsTop()==1){
            ((PublishViewHold) viewHolders).stick.setVisibility(View.VISIBLE);
        }else if(dataBean.getIsTop()==0){
            ((PublishViewHold) viewHolders).stick.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_publish_info_recycle;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View itemView) {
        return new PublishViewHold(itemView);
    }

    /**
     * Looks up its seven views once when it is created, so showData does no findViewById per bind.
     */
    class PublishViewHold extends BaseRecyclerViewHolder {

        TextView portOfLoading;
        TextView portOfDischange;
        TextView weight;
        TextView date;
        TextView goodsName;
        TextView price;
        ImageView stick;

        public PublishViewHold(View itemView) {
            super(itemView);
            portOfLoading = (TextView) itemView.findViewById(R.id.tv_publish_portOfLoading);
            portOfDischange = (TextView) itemView.findViewById(R.id.tv_publish_portOfDischange);
            weight = (TextView) itemView.findViewById(R.id.tv_publish_weight);
            date = (TextView) itemView.findViewById(R.id.tv_publish_date);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
            price = (TextView) itemView.findViewById(R.id.tv_publish_price);
            stick = (ImageView) itemView.findViewById(R.id.iv_stick);
        }
    }

}

/*
 * Fills the rows of the points-shop gift list from ShopGiftListModel items. showData loads each
 * item's picture with Picasso, writes the name, points and price, and sets a row click handler. On
 * a click the stored login token decides the path: with a token the detail screen opens with the
 * tapped item, and without one an EventMessage is posted on the default EventBus.
 */
package melraria.haiyunyihao.features.fragment.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.intergral.IntergrailDetailAct;
import melraria.haiyunyihao.model.ShopGiftListModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import util.SPUtils;

public class IntergralShopAdapter extends BaseRecyclerAdapter<ShopGiftListModel.DataBean>{

    /**
     * Rewritten on every click, so it holds the value read at the latest click.
     */
    private String token ="";

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<ShopGiftListModel.DataBean> mItemDataList) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ShopGiftListModel.DataBean dataBean = mItemDataList.get(position);
        // The same drawable serves as placeholder while loading and as the fallback when the load
        // fails, so a row never shows an empty image slot.
        Picasso.with(getContext()).load(dataBean.getPicURL())
                .error(R.mipmap.shop_frag_list)
                .placeholder(R.mipmap.shop_frag_list)
                .into(viewHolder.img);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, not when the row is bound, so logging in after
                // the list appears makes the next tap open the details.
                token = (String) SPUtils.get(v.getContext(), "token", "");
                if (!token.equals("")){
                    Intent intent = new Intent(v.getContext(), IntergrailDetailAct.class);
                    intent.putExtra("intergral_details_position", dataBean);
                    v.getContext().startActivity(intent);
                }else {
                    EventMessage eventMessage = new EventMessage();
                    // Posted when the token is empty; the action number 20 is what a subscriber of
                    // this event must match.
                    eventMessage.action = 20;
                    EventBus.getDefault().post(eventMessage);
                }
            }
        });
        viewHolder.title.setText(dataBean.getName());
        // The number is turned into a String first, because setText with an int would look it up
        // as a resource id.
        viewHolder.integral.setText(dataBean.getIntegral()+"");
        // The price gets the 元 suffix, for example 15 becomes "15元".
        viewHolder.desc.setText(dataBean.getPrice()+"元");
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_intergral_shop;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View holder) {
        return new ViewHolder(holder);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        ImageView img = findView(R.id.img);
        TextView integral = findView(R.id.value);
        TextView title = findView(R.id.title);
        TextView desc = findView(R.id.desc);
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}

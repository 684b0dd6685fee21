/*
 * Binds each ServiceListModel entry to a row built from the item_port_serve layout. The base
 * adapter gets the layout from getListLayoutId and the holder from createViewHolder, then calls
 * showData for each row. showData reads the entry at position and fills the holder's views: a
 * preview image loaded with Picasso, the seller name, the contact, the phone text, the address and
 * the pinned marker.
 */
package melraria.haiyunyihao.features.portserve.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ServiceListModel;

import java.util.List;

import util.Call;

/**
 * 码头服务
 */
public class PortServeAdapter extends BaseRecyclerAdapter<ServiceListModel.DataBean> {

    private Context context;

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<ServiceListModel.DataBean> mItemDataList) {
        ViewHolder viewHolder = (ViewHolder) holder;
//        预览图片
        viewHolder.iv_picture.setImageResource(R.mipmap.loading);
        // The built-in loading image is set first. Picasso then shows mypublic_tu while the
        // preview URL loads, and keeps it if the load fails.
        Picasso.with(mContext).load(mItemDataList.get(position).getPreviewURL())
                .error(R.mipmap.mypublic_tu).placeholder(R.mipmap.mypublic_tu).into(viewHolder.iv_picture);

        viewHolder.tv_shop_name.setText(mItemDataList.get(position).getSellerName());

        viewHolder.tv_name.setText(mItemDataList.get(position).getContacts());

        String s = mItemDataList.get(position).getContactNumber();
        String number = Call.hideNum(s);

        // Call.hideNum supplies the phone text; when it returns null, the raw contact number is
        // shown instead.
        viewHolder.tv_phone.setText(number == null ? mItemDataList.get(position).getContactNumber() : number);

        viewHolder.tv_address.setText(mItemDataList.get(position).getSellerAddress());

        // Only 0 and 1 change the marker; any other value leaves it as this recycled holder last
        // showed it. INVISIBLE keeps the marker's space in the row.
        if (mItemDataList.get(position).getIsTop() == 0) {//0不是置顶，1是置顶
            viewHolder.iv_stick.setVisibility(View.INVISIBLE);
        } else if (mItemDataList.get(position).getIsTop() == 1) {
            viewHolder.iv_stick.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_port_serve;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View v) {
        context = v.getContext();
        return new ViewHolder(v);
    }

    /**
     * Looks up the six row views once per inflated row, so showData can reuse them on every rebind
     * of that holder.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        ImageView iv_picture, iv_stick;
        TextView tv_shop_name, tv_name, tv_phone, tv_address;

        public ViewHolder(View view) {
            super(view);
            iv_picture = (ImageView) view.findViewById(R.id.iv_picture);
            tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            iv_stick = (ImageView) view.findViewById(R.id.iv_stick);
        }
    }
}

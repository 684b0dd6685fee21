/*
 * Binds a list of business entries to rows inflated from the item layout, with each row showing a
 * logo, a name, a main-product description and a top badge. createViewHolder looks up the row's
 * views once, and showData fills them for each position from the matching bean.
 */
package melraria.haiyunyihao.features.shipaccessories.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ShipAccessoriesListModel;

import java.util.List;

public class ShipAccessoriesAdp extends BaseRecyclerAdapter<ShipAccessoriesListModel.DataBean> {

    /**
     * Captured from the first row view created, so it is set before showData runs for any holder
     * and gives Picasso a context without a constructor argument.
     */
    private Context mContext;

    @Override
    public int getListLayoutId() {
        return R.layout.item_ship_accessories_muti;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View itemView) {
        mContext = itemView.getContext();

        return new ShipAccessoriesViewHolder(itemView);
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<ShipAccessoriesListModel.DataBean> mItemDataList) {
        ShipAccessoriesListModel.DataBean shipAccessoriesBean = mItemDataList.get(position);
        // The same drawable serves as placeholder while loading and as fallback on failure, so a
        // missing or bad logo URL still shows an image.
        Picasso.with(mContext)
                .load(shipAccessoriesBean.getBusinessLogoURL())
                .error(R.mipmap.mypublic_tu)
                .placeholder(R.mipmap.mypublic_tu)
                .into(((ShipAccessoriesViewHolder) holder).image);
        ((ShipAccessoriesViewHolder) holder).title.setText(shipAccessoriesBean.getBusinessName());
        ((ShipAccessoriesViewHolder) holder).produceDesc.setText("                    " + shipAccessoriesBean.getMainProduct());
        // Only 0 hides the badge, and INVISIBLE keeps its space so row layout does not shift; any
        // other value, for example 1, shows it.
        if (shipAccessoriesBean.isIsTop() == 0) {
            ((ShipAccessoriesViewHolder) holder).isTop.setVisibility(View.INVISIBLE);
        } else {
            ((ShipAccessoriesViewHolder) holder).isTop.setVisibility(View.VISIBLE);

        }

    }

    class ShipAccessoriesViewHolder extends BaseRecyclerViewHolder {
        private ImageView image;
        private TextView title;
        private ImageView isTop;
        private TextView produceDesc;

        public ShipAccessoriesViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_image);
            title = (TextView) view.findViewById(R.id.tv_title);
            produceDesc = (TextView) view.findViewById(R.id.tv_product_desc);
            isTop = (ImageView) view.findViewById(R.id.iv_top);

        }
    }
}

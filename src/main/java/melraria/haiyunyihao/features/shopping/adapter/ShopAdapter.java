/*
 * Recycler adapter over String items whose rows use the item_ships layout, which it reports to
 * BaseRecyclerAdapter through getListLayoutId.
 */
package melraria.haiyunyihao.features.shopping.adapter;

import android.content.Context;
import android.view.View;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;

import java.util.List;

public class ShopAdapter extends BaseRecyclerAdapter<String>{

    /**
     * Context passed in at construction and held for the adapter's lifetime.
     */
    private Context context;

    public ShopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_ships;
    }

    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int position, List mItemDataList) {

    }
}

/*
 * Declares a string-list adapter on BaseRecyclerAdapter whose rows inflate the item_check_fenlei
 * layout, with that layout id as the value it gives the base class.
 */
package melraria.haiyunyihao.features.selecte_act.adapter;

import android.view.View;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;

import java.util.List;

public class CheckPortAdapter extends BaseRecyclerAdapter<String> {
    @Override
    public int getListLayoutId() {
        return R.layout.item_check_fenlei;
    }

    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int index, List<String> mItemDataList) {

    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return null;
    }
}

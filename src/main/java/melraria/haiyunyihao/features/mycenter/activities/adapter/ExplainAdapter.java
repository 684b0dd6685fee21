/*
 * Binds each UsedDescModel.DataBean entry to a one-line row showing its title. It uses the layout,
 * holder factory and showData hooks of BaseRecyclerAdapter.
 */
package melraria.haiyunyihao.features.mycenter.activities.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.UsedDescModel;

import java.util.List;

public class ExplainAdapter extends BaseRecyclerAdapter<UsedDescModel.DataBean> {


    public ExplainAdapter(Context context) {
        // The context is stored in the base class's mContext field, not in a field of this class.
        this.mContext = context;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List<UsedDescModel.DataBean> mItemDataList) {

        ViewHolder viewHolder = (ViewHolder) holder;
        UsedDescModel.DataBean dataBean = mItemDataList.get(position);
        // Only the title is shown; no other field of the entry is read.
        viewHolder.tv_explain.setText(dataBean.getTitle());
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_explain;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        TextView tv_explain;

        public ViewHolder(View itemView) {
            super(itemView);
            // The holder looks up the text view once, so showData only sets text on reused rows.
            tv_explain = (TextView) itemView.findViewById(R.id.tv_explain);
        }
    }
}

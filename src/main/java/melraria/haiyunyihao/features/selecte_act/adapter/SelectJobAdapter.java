/*
 * String-list adapter whose rows use item_select_job. createViewHolder wraps each inflated row in
 * a ViewHolder that finds its label and check box once, so later binding does not search the row
 * again.
 */
package melraria.haiyunyihao.features.selecte_act.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;

import java.util.List;

public class SelectJobAdapter extends BaseRecyclerAdapter<String> {
    private Context context;
    @Override
    public int getListLayoutId() {
        return R.layout.item_select_job;
    }

    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int index, List<String> mItemDataList) {

    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        // Keeps the context of the most recent row view; each new holder overwrites it.
        context = view.getContext();
        return new ViewHolder(view);
    }
    class ViewHolder extends BaseRecyclerViewHolder {
        TextView tv_seaman_rank;
        CheckBox cb_selcet_rank;
        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_select_job, otherwise findViewById returns null and the
            // field stays null.
            tv_seaman_rank = (TextView) itemView.findViewById(R.id.tv_seaman_rank);
            cb_selcet_rank = (CheckBox) itemView.findViewById(R.id.cb_selcet_rank);
            }
        }
    }

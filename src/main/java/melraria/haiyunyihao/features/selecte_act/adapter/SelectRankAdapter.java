/*
 * Single-choice string list in which each row shows a string and a check box, and the adapter
 * remembers the index of the one ticked row. Tapping a box stores that row's index and redraws the
 * whole list, so showData ticks the matching row and unticks every other. getPosition lets the
 * screen read the choice, with -1 meaning none yet.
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

public class SelectRankAdapter extends BaseRecyclerAdapter<String> {
    private Context context;
    /**
     * -1 means no row has been chosen; otherwise it is an index into the bound list.
     */
    private int position = -1;

    public int getPosition() {
        return position;
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_select_rank;
    }

    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, final int index, List<String> mItemDataList) {
        String content = mItemDataList.get(index);
        ((ViewHolder) viewHolder).tv_seaman_rank.setText(content);
        // Every branch sets the box explicitly because holders are recycled. For example, with
        // position 3 chosen, a holder reused from row 3 to show row 5 is set back to unticked
        // here.
        if (position == -1) {
            ((ViewHolder) viewHolder).cb_selcet_rank.setChecked(false);
        } else {
            if (position == index) {
                ((ViewHolder) viewHolder).cb_selcet_rank.setChecked(true);
            } else {
                ((ViewHolder) viewHolder).cb_selcet_rank.setChecked(false);
            }
        }
        ((ViewHolder) viewHolder).cb_selcet_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is captured per bind, so tapping row 4 stores 4; notifyDataSetChanged
                // rebinds all rows, which unticks the previous choice.
                position = index;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        context = view.getContext();
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        TextView tv_seaman_rank;
        CheckBox cb_selcet_rank;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_seaman_rank = (TextView) itemView.findViewById(R.id.tv_seaman_rank);
            cb_selcet_rank = (CheckBox) itemView.findViewById(R.id.cb_selcet_rank);
        }
    }
}

/*
 * Renders each service entry as a row with its service name and a call button; tapping the button
 * passes that entry's mobile number to Call.callPhone and writes it to the log.
 */
package melraria.haiyunyihao.features.others;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.OthersServiceModel;

import java.util.List;

import util.Call;

public class OthersAdapter extends BaseRecyclerAdapter<OthersServiceModel.DataBean> {
    @Override
    public void showData(BaseRecyclerViewHolder baseRecyclerViewHolder, int position, List<OthersServiceModel.DataBean> mItemDataList) {
        // Final so the click listener captures this entry; when the row is bound again, a new
        // listener replaces this one.
        final OthersServiceModel.DataBean dataBean = mItemDataList.get(position);
        // The cast holds because createViewHolder below always returns this ViewHolder type.
        ViewHolder holder = (ViewHolder) baseRecyclerViewHolder;
        holder.textView4.setText(dataBean.getServiceName());
        holder.btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Call.callPhone(v.getContext(), dataBean.getMobileTel());
                Log.d("doc_seekbar",dataBean.getMobileTel());
            }
        });

    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_onthers;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so findView is called only once
         * the base constructor has finished.
         */
        TextView textView4 = (TextView) findView(R.id.textView4);
        Button btn_call = (Button) findView(R.id.btn_call);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

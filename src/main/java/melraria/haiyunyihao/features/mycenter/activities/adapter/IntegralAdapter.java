/*
 * Shows integral records as rows of trade type, time and a signed amount. createViewHolder stores
 * the row's context in the base mContext, which showData later uses to resolve the gain colour.
 * showData picks the sign and colour from getDynamic.
 */
package melraria.haiyunyihao.features.mycenter.activities.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.IntegralRecordModel;

import java.util.List;

/*
* 我的界面中的积分适配器
 */

public class IntegralAdapter extends BaseRecyclerAdapter<IntegralRecordModel.DataBean> {

    private Context context;


    public IntegralAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void showData(BaseRecyclerViewHolder holder, int position, List mItemDataList) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The list is raw, so each item is cast to DataBean, and an item of any other type fails
        // here.
        final IntegralRecordModel.DataBean dataBean = (IntegralRecordModel.DataBean) mItemDataList.get(position);
        viewHolder.tv_integral_from.setText(dataBean.getTradeType());//交易类型
        viewHolder.tv_integral_time.setText(dataBean.getDealTime());//交易时间
        // Example: dynamic 0 with 50 integrals shows +50 in green_text, and dynamic 1 with 50
        // shows -50 in red. Any other value leaves the amount text and colour as the holder last
        // had them.
        if (dataBean.getDynamic() == 0) {//0表示获得
            viewHolder.tv_integral_no.setText("+" + dataBean.getIntegrals());
            viewHolder.tv_integral_no.setTextColor(mContext.getResources().getColor(R.color.green_text));

        } else if (dataBean.getDynamic() == 1) {//1表示消耗
            viewHolder.tv_integral_no.setText("-" + dataBean.getIntegrals());
            viewHolder.tv_integral_no.setTextColor(Color.RED);
        }
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_integral;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        // showData reads mContext rather than the constructor's context, so this assignment must
        // happen before any row is filled.
        mContext = view.getContext();
        return new MyViewHolder(view);
    }


    class MyViewHolder extends BaseRecyclerViewHolder {
        /*交易方   交易时间   积分变化   */
        TextView tv_integral_from;
        TextView tv_integral_time;
        TextView tv_integral_no;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_integral_from = (TextView) itemView.findViewById(R.id.tv_integral_from);
            tv_integral_time = (TextView) itemView.findViewById(R.id.tv_integral_time);
            tv_integral_no = (TextView) itemView.findViewById(R.id.tv_integral_no);
        }
    }
}

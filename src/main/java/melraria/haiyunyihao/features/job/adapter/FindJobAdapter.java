/*
 * Fills each row of the job search list from one JobFindListModel.DataBean. It uses the item
 * layout and the holder defined here, while the base class supplies the item list and calls
 * showData for each position.
 */
package melraria.haiyunyihao.features.job.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.JobFindListModel;

import java.util.List;

public class FindJobAdapter extends BaseRecyclerAdapter<JobFindListModel.DataBean> {

    /**
     * Finds the row's views once per created row, so showData only has to set text and visibility.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        TextView tv_job;
        TextView tv_money;
        TextView tv_job_place;
        TextView tv_ship_num;
        TextView tv_company;
        TextView tv_ship_order;
        ImageView iv_stick;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_job = (TextView) itemView.findViewById(R.id.tv_job);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_job_place = (TextView) itemView.findViewById(R.id.tv_job_place);
            tv_ship_num = (TextView) itemView.findViewById(R.id.tv_ship_num);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            tv_ship_order = (TextView) itemView.findViewById(R.id.tv_ship_order);
            iv_stick = (ImageView) itemView.findViewById(R.id.iv_stick);
        }
    }

    private Context context;

    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int position, List<JobFindListModel.DataBean> mItemDataList) {
        ViewHolder holder = (ViewHolder) viewHolder;
        JobFindListModel.DataBean dataBean = mItemDataList.get(position);
        holder.tv_job.setText(dataBean.getPost());
        // Concatenating with an empty string turns the salary into text before it is shown.
        holder.tv_money.setText(dataBean.getSalary() + "");
        holder.tv_ship_num.setText(dataBean.getOrigin());
        holder.tv_company.setText(dataBean.getCrewGrade());
        // The place field shows the age with 岁 appended, e.g. 30 becomes "30岁"; the ship-number
        // and company fields likewise show origin and crew grade.
        holder.tv_job_place.setText(dataBean.getAge() + "岁");
        //isTop などで判断
        if (dataBean.getIsTop() == 0) {
            holder.iv_stick.setVisibility(View.INVISIBLE);
        } else if (dataBean.getIsTop() == 1) {
            holder.iv_stick.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_job_find;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        context = view.getContext();
        return new ViewHolder(view);
    }
}

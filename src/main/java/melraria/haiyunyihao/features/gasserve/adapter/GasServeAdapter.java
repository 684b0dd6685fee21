/*
 * Shows gas service price rows grouped under a header for the company they belong to. Each entry
 * of oidPrice is one list row, and its getItemId() is an index into itemList, which supplies the
 * company, service port, top flag and ship id. A row shows the header only when its item id
 * differs from the row above, and shows the "more" label only on the last row of a run. This
 * grouping works only if rows of the same item sit next to each other in oidPrice. Tapping any row
 * opens GasServeDetailAct for that row's ship.
 */
package melraria.haiyunyihao.features.gasserve.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.gasserve.GasServeDetailAct;
import melraria.haiyunyihao.model.GasServeListModel;

import java.util.List;

public class GasServeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private boolean isMore = false;
    /**
     * Header data, looked up by position using each price row's getItemId(), so every item id in
     * oidPrice must be a valid index here.
     */
    private List<GasServeListModel.DataBean> itemList;
    /**
     * One entry per displayed row; getItemCount and every bind step are driven by this list, not
     * by itemList.
     */
    private List<GasServeListModel.DataBean.GasListBean> oidPrice;

    /**
     * Both lists are replaced together and the whole list is redrawn, so the ids in the new
     * oidPrice must match the new itemList.
     */
    public void setData(List<GasServeListModel.DataBean> itemList, List<GasServeListModel.DataBean.GasListBean> oidPrice) {
        this.itemList = itemList;
        this.oidPrice = oidPrice;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gas_serce, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        //当在第一位时，直接设置
        if (position == 0) {
            viewHolder.tvCompany.setText(itemList.get(oidPrice.get(position).getItemId()).getCompany());
            viewHolder.tvCompany.setVisibility(View.VISIBLE);
            viewHolder.tv_service_port.setText(itemList.get(oidPrice.get(position).getItemId()).getServicePort());
            viewHolder.tv_service_port.setVisibility(View.VISIBLE);
            viewHolder.details.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.GONE);
            // 是否置顶，是否显示
            if ( itemList.get(oidPrice.get(position).getItemId()).getIsTop() == 1) {
                viewHolder.isStick.setVisibility(View.VISIBLE);
            } else {
                viewHolder.isStick.setVisibility(View.GONE);
            }
        } else {//当不在第一位时，做判断
            //和上一个比较id,如果相同则隐藏头布局
            if (oidPrice.get(position).getItemId() ==  oidPrice.get(position - 1).getItemId()) {
                viewHolder.tvCompany.setVisibility(View.GONE);
                viewHolder.tv_service_port.setVisibility(View.GONE);
                viewHolder.details.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.isStick.setVisibility(View.GONE);
            } else if (oidPrice.get(position).getItemId() !=  oidPrice.get(position - 1).getItemId()) {//不相同，设置头部信息
                viewHolder.tvCompany.setText(itemList.get( oidPrice.get(position).getItemId()).getCompany());
                viewHolder.tvCompany.setVisibility(View.VISIBLE);
                viewHolder.tv_service_port.setText(itemList.get( oidPrice.get(position).getItemId()).getServicePort());
                viewHolder.tv_service_port.setVisibility(View.VISIBLE);
                viewHolder.details.setVisibility(View.VISIBLE);
                //是否显示顶部长线条
                viewHolder.line.setVisibility(View.VISIBLE);
                // 是否置顶，是否显示
                if ( itemList.get(oidPrice.get(position).getItemId()).getIsTop() == 1) {
                    viewHolder.isStick.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.isStick.setVisibility(View.GONE);
                }
            }
        }

        //是否显示查看更多字样
        if (position == oidPrice.size() - 1) {//当在最后一位 ， 根据自己的IsMore字段判断,不去比较下一个id
            if (oidPrice.get(position).isMore()) {
                viewHolder.isMore.setVisibility(View.VISIBLE);
            } else {
                viewHolder.isMore.setVisibility(View.GONE);
            }
        } else {
            // A group ends where the next row's item id differs. In the [0, 0, 1] example, row 1
            // ends group 0, so it uses its own isMore(), while row 0 hides the label.
            if (oidPrice.get(position).getItemId() != oidPrice.get(position + 1).getItemId()) {//id是否不同
                if (oidPrice.get(position).isMore()) {
                    viewHolder.isMore.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.isMore.setVisibility(View.GONE);
                }
            } else {
                viewHolder.isMore.setVisibility(View.GONE);
            }
        }

        // Each row always shows its own type and price, joined with "/", whether or not the header
        // is visible.
        viewHolder.tvPrice1.setText("油种/油价：" + oidPrice.get(position).getGasType()
                + "/" + oidPrice.get(position).getGasPrice());
        // The listener captures the position passed to this bind call and resolves the ship id
        // only when the row is tapped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(view.getContext(), GasServeDetailAct.class);
                GasServeListModel.DataBean.GasListBean gasListBean = oidPrice.get(position);
                // The detail screen gets the ship id of the row's item under the
                // "gasserve_position" key, not the list position.
                intent.putExtra("gasserve_position",itemList.get(gasListBean.getItemId()).getShipId());
                view.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Before setData is called, oidPrice is null, and the list reports zero rows instead of
        // failing.
        return oidPrice == null ? 0 : oidPrice.size();
    }

    /**
     * Looks up the row views once per inflated item, so binding only sets their text and
     * visibility.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCompany;
        private TextView tv_service_port;
        private TextView isMore;
        private TextView tvPrice1;
        private TextView details;
        private final View line;


        private final ImageView isStick;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_company);
            tv_service_port = (TextView) itemView.findViewById(R.id.tv_service_port);
            isMore = (TextView) itemView.findViewById(R.id.tv_gas_ismore);
            tvPrice1 = (TextView) itemView.findViewById(R.id.tv_gas_price1);
            details = (TextView) itemView.findViewById(R.id.tv_details);
            line = itemView.findViewById(R.id.view_line);
            isStick = (ImageView) itemView.findViewById(R.id.imageView3);
        }
    }
}

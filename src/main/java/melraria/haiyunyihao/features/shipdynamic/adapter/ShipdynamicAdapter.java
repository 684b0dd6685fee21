/*
 * Fills RecyclerView rows for ship dynamic entries with the empty-load port, empty-load time and
 * tonnage, and shows a stick icon for entries flagged as top. The overridden hooks supply the row
 * layout, build a holder that caches the child views, and fill that holder by position from the
 * item list.
 */
package melraria.haiyunyihao.features.shipdynamic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.model.ShipDynamicListModel;

import java.util.List;

public class ShipdynamicAdapter extends BaseRecyclerAdapter<ShipDynamicListModel.DataBean> {

        /**
         * Reassigned from each new holder's item view in createViewHolder.
         */
        private Context context;
        @Override
        public  void showData(BaseRecyclerViewHolder viewHolder, int position, List<ShipDynamicListModel.DataBean> mItemDataList){
            // The item is looked up by position in the supplied list, so position must lie within
            // its bounds.
            ShipDynamicListModel.DataBean dataBean = mItemDataList.get(position);
            ((ViewHolder)viewHolder).tv_add.setText(dataBean.getEmptyLoadPort());
            ((ViewHolder)viewHolder).tv_ship_time.setText(dataBean.getEmptyLoadTime());
        ((ViewHolder)viewHolder).tv_ship_no.setText(dataBean.getTonnage()+"吨");
            // A flag of 0 hides the icon but keeps its space (INVISIBLE, not GONE), and 1 shows
            // it. Any other value leaves whatever visibility the reused holder already had.
            if(dataBean.isIsTop()==0){
                ((ViewHolder)viewHolder).ivStick.setVisibility(View.INVISIBLE);
            }else if(dataBean.isIsTop()==1){
                ((ViewHolder)viewHolder).ivStick.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getListLayoutId() {
            return R.layout.item_ship_dynamic;
        }

        @Override
        public BaseRecyclerViewHolder createViewHolder(View view) {
            // Each new holder refreshes context from its item view.
            context = view.getContext();
            return new ViewHolder(view);
        }

        /**
         * Caches the four child views so that showData does not search the row on every bind.
         */
        class ViewHolder extends BaseRecyclerViewHolder{
            TextView tv_add;
            TextView tv_ship_no;
            TextView tv_ship_time;
            ImageView ivStick;
            public ViewHolder(View itemView) {
                super(itemView);
                tv_add = (TextView) itemView.findViewById(R.id.tv_add);
                tv_ship_no = (TextView) itemView.findViewById(R.id.tv_ship_no);
                tv_ship_time = (TextView) itemView.findViewById(R.id.tv_ship_time);
                ivStick = (ImageView) itemView.findViewById(R.id.iv_stick);
            }
        }

}

/*
 * Feeds a list of ship-auction records into list rows, one row per record, each showing a cover
 * image, ship type, auction company, tonnage and a pinned marker. getView reuses a recycled row
 * when one is given and reads its holder back from the row's tag, inflating a new row and holder
 * only otherwise. setList and clear both change the backing list and then call
 * notifyDataSetChanged so the list view redraws.
 */
package melraria.haiyunyihao.features.shipauction.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.model.ShipAuctionListModel;

import java.util.List;

//船舰拍卖Adp
public class ShipAuctionAdp extends BaseAdapter {

    /**
     * The reference is kept, not copied, so the caller and this adapter share one list.
     */
    List<ShipAuctionListModel.DataBean> mList;
    Context mContext;
    public ShipAuctionAdp(Context context, List<ShipAuctionListModel.DataBean> list){
        this.mContext = context;
        this.mList = list;
    }

    public void setList(List<ShipAuctionListModel.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, so the list the caller passed in is emptied too; a null
     * list is left alone with no redraw.
     */
    public void clear() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ShipAuctionListModel.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       ShipAuctionViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_ship_auction,null);
            holder = new ShipAuctionViewHolder(convertView);
        }else {
            holder = (ShipAuctionViewHolder) convertView.getTag();
        }
        //进行数据填充
        ShipAuctionListModel.DataBean dataBean = mList.get(position);
        // Picasso loads the cover asynchronously, showing the same local image while loading and
        // when loading fails.
        Picasso.with(mContext).load(dataBean.getPreviewURL())
                .error(R.mipmap.mypublic_tu)
                .placeholder(R.mipmap.mypublic_tu)
                .into(holder.url);
        holder.shipType.setText("船舶类型："+dataBean.getShipType());
        holder.auctionCompany.setText(dataBean.getAuctionCompany());
        holder.shipTon.setText(dataBean.getShipTonnage());
        // INVISIBLE keeps the marker's space, so the row layout does not shift between pinned and
        // unpinned rows.
        if (dataBean.getIsTop() == 0){
            holder.isStick.setVisibility(View.INVISIBLE);
        }else if (dataBean.getIsTop() == 1){
            holder.isStick.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    class ShipAuctionViewHolder{
        /**
         * 封面图
         */
        private ImageView url;
        /**
         * 拍卖的公司名称
         */
        private TextView auctionCompany;
        /**
         * 船舶吨位
         */
        private TextView shipTon;
        /**
         * 船舶类型
         */
        private TextView shipType;
        /**
         * 是否置顶
         */
        private ImageView isStick;

        ShipAuctionViewHolder(View itemView) {
            url = (ImageView) itemView.findViewById(R.id.iv_url);
            shipType = (TextView) itemView.findViewById(R.id.tv_ship_type);
            shipTon = (TextView) itemView.findViewById(R.id.tv_ship_ton);
            auctionCompany = (TextView) itemView.findViewById(R.id.tv_auction_company);
            isStick = (ImageView) itemView.findViewById(R.id.iv_isstick);
            // Storing the holder as the row's tag is what lets getView find it again on a recycled
            // row.
            itemView.setTag(this);
        }
    }


}

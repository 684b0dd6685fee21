/*
 * Fills a ListView with engineering-project rows, binding each EngineerProjectModel.DataBean from
 * mList into a recycled row built from the item_ship_auction layout. getView inflates a row only
 * when no recycled view is given, and otherwise reads the holder back from the view's tag. Each
 * call then rewrites the image, texts and pin marker, so nothing from the row's previous use is
 * left behind. reset swaps the list and clear empties it; both call notifyDataSetChanged so the
 * ListView asks for rows again.
 */
package melraria.haiyunyihao.features.engineerproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.model.EngineerProjectModel;

import java.util.List;

public class EngineerProjectListAdp extends BaseAdapter {
    Context mContext;
    List<EngineerProjectModel.DataBean> mList;

    public EngineerProjectListAdp(Context context, List<EngineerProjectModel.DataBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Stores the given list by reference rather than copying it, so later changes the caller makes
     * to that list show up here after the next refresh.
     */
    public void reset(List<EngineerProjectModel.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the very List object held in mList, so the caller's list is emptied too; a null list
     * is left alone with no refresh.
     */
    public void clear() {
        if (mList == null) return;
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public EngineerProjectModel.DataBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across reset or clear.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShipAuctionViewHolder holder;
        // The holder is created only with a freshly inflated row; a recycled row must already
        // carry its holder in the tag, set by the holder's constructor.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_ship_auction, null);
            holder = new ShipAuctionViewHolder(convertView);
        } else {
            holder = (ShipAuctionViewHolder) convertView.getTag();
        }
        EngineerProjectModel.DataBean dataBean = mList.get(position);
        // With a URL, Picasso shows the default image while loading and again on error.
        if (dataBean.getPreviewURL() != null) {
            Picasso.with(mContext).load(dataBean.getPreviewURL())
                    .error(R.mipmap.mypublic_tu)
                    .placeholder(R.mipmap.mypublic_tu)
                    .into(holder.url);
        } else {
            // Cancelling first keeps a load still pending from the row's earlier use from later
            // replacing the default image.
            Picasso.with(mContext).cancelRequest(holder.url);
            holder.url.setImageResource(R.mipmap.mypublic_tu);
        }
        holder.projectName.setText(dataBean.getProjectName());
        // The shared layout's two extra text views are hidden on every bind because project rows
        // do not use them.
        holder.tvTon.setVisibility(View.GONE);
        holder.tvCom.setVisibility(View.GONE);
        holder.shipType.setText("需要:   " + dataBean.getShipType());
        holder.projectCompany.setText("工程单位:   " + dataBean.getProjectCompany());
        // For example, a need number of 3 shows as the fixed label, three spaces, then 3.
        holder.shipNum.setText("数量:   " + dataBean.getNeedNumber());
        holder.shipNum.setTextColor(mContext.getResources().getColor(R.color.text_black));
        // Only isTop values 0 and 1 are handled; any other value keeps the visibility the recycled
        // row already had.
        if (dataBean.getIsTop() == 0) {
            holder.isStick.setVisibility(View.INVISIBLE);
        } else if (dataBean.getIsTop() == 1) {
            holder.isStick.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row and not on every
     * bind.
     */
    class ShipAuctionViewHolder {
        private ImageView url;
        private TextView projectName;
        private TextView shipType;
        private TextView projectCompany;
        private TextView shipNum;
        private ImageView isStick;
        private TextView tvTon;
        private TextView tvCom;

        ShipAuctionViewHolder(View itemView) {
            url = (ImageView) itemView.findViewById(R.id.iv_url);
            projectName = (TextView) itemView.findViewById(R.id.tv_ship_type);
            shipType = (TextView) itemView.findViewById(R.id.tv_ship_ton);
            projectCompany = (TextView) itemView.findViewById(R.id.tv_auction_company);
            shipNum = (TextView) itemView.findViewById(R.id.ship_num);
            isStick = (ImageView) itemView.findViewById(R.id.iv_isstick);
            tvTon = (TextView) itemView.findViewById(R.id.tv_ton);
            tvCom = (TextView) itemView.findViewById(R.id.tv_com);
            // Tagging the row with its holder is what lets getView cast getTag() back on reuse.
            itemView.setTag(this);
        }
    }
}

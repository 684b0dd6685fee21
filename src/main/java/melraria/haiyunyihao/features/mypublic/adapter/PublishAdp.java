/*
 * Shows PublishBean entries in two row styles and lets the user open an edit popup or jump to ship
 * matching from a row. getItemViewType gives the first five positions type 0 and the rest type 1,
 * onCreateViewHolder inflates the normal or gray layout for that type, and onBindViewHolder fills
 * the same six text fields in either holder. The adapter itself is the click listener for every
 * row, and each edit area carries its holder as a view tag so onClick can reach that row's edit
 * icon. The icon is toggled when the popup opens and toggled back when it is dismissed.
 */
package melraria.haiyunyihao.features.mypublic.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.features.mypublic.activity.MatchShipAct;
import melraria.haiyunyihao.features.mypublic.bean.PublishBean;
import melraria.haiyunyihao.features.mypublic.editpop.EditPop;

import java.util.List;

public class PublishAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * Held by reference; a null list gives zero items, so RecyclerView never asks onBindViewHolder
     * for a row.
     */
    private List<PublishBean> mList;

    public PublishAdp(Context context, List<PublishBean> publishList) {
        mContext = context;
        mList = publishList;
    }

    @Override
    public int getItemCount() {
        return mList==null ? 0 :mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates item_publish_recycle and type 1 inflates item_gray_publish_recycle,
        // using parent only for layout params (attachToRoot false) as RecyclerView requires.
        return viewType == 0 ? new PublishViewHold(LayoutInflater.from(mContext).inflate(R.layout.item_publish_recycle, parent,false)) : viewType == 1 ? new GrayPublishViewHold(LayoutInflater.from(mContext).inflate(R.layout.item_gray_publish_recycle, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PublishBean publishBean = mList.get(position);
        // Branching on the holder class keeps the casts matched to what onCreateViewHolder built.
        // Only the normal row wires the auto-match text; the gray row wires just its edit area.
        // Each edit area gets its holder as a tag for onClick.
        if (holder instanceof PublishViewHold){
            ((PublishViewHold) holder).portOfDischange.setText(publishBean.getPortOfDischange());
            ((PublishViewHold) holder).portOfLoading.setText(publishBean.getPortOfLoading());
            ((PublishViewHold) holder).weight.setText(publishBean.getWeight());
            ((PublishViewHold) holder).date.setText(publishBean.getDate());
            ((PublishViewHold) holder).goodsName.setText(publishBean.getGoodsName());
            ((PublishViewHold) holder).price.setText(publishBean.getPrice());
            ((PublishViewHold) holder).aotumatch.setOnClickListener(this);
            ((PublishViewHold) holder).rlEdit.setOnClickListener(this);
            ((PublishViewHold) holder).rlEdit.setTag(holder);
        }else if (holder instanceof GrayPublishViewHold){
            ((GrayPublishViewHold) holder).portOfDischange.setText(publishBean.getPortOfDischange());
            ((GrayPublishViewHold) holder).portOfLoading.setText(publishBean.getPortOfLoading());
            ((GrayPublishViewHold) holder).weight.setText(publishBean.getWeight());
            ((GrayPublishViewHold) holder).date.setText(publishBean.getDate());
            ((GrayPublishViewHold) holder).goodsName.setText(publishBean.getGoodsName());
            ((GrayPublishViewHold) holder).price.setText(publishBean.getPrice());
            ((GrayPublishViewHold) holder).rlEditGray.setOnClickListener(this);
            ((GrayPublishViewHold) holder).rlEditGray.setTag(holder);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are zero-based, so rows 0 to 4 use the normal style and row 5 onward the gray
        // one; in a list of 7, rows 5 and 6 are gray.
        return position<5 ? 0 : 1;
    }

    @Override
    public void onClick(View v) {
        // One listener serves every row, so the clicked view's id decides the action; clicks with
        // any other id do nothing.
        switch (v.getId()){
            case R.id.rl_edit:
                // The tag was set to this row's holder in onBindViewHolder; it is final so the
                // dismiss callback toggles the same row.
                final PublishViewHold holder = (PublishViewHold) v.getTag();
                setEditChange(holder);
                // The second EditPop argument is false for normal rows and true for gray rows.
                EditPop editPop = new EditPop(mContext, false);
                editPop.setDismiss(new EditPop.Dismiss() {
                    @Override
                    public void onDismiss() {
                        // A second toggle on dismiss undoes the one made when the popup opened, so
                        // the icon returns to its earlier state.
                        setEditChange(holder);
                    }
                });
                editPop.show(v);
                break;
            case R.id.tv_aotu_match:
                // Every row opens the same MatchShipAct with no extras, so the new screen gets
                // nothing about which row was tapped.
                mContext.startActivity(new Intent(mContext, MatchShipAct.class));
                break;
            case R.id.rl_edit_gray:
                final GrayPublishViewHold holderGray = (GrayPublishViewHold) v.getTag();
                setEditChange(holderGray);
                EditPop editPop1 = new EditPop(mContext, true);
                editPop1.setDismiss(new EditPop.Dismiss() {
                    @Override
                    public void onDismiss() {
                        setEditChange(holderGray);
                    }
                });
                editPop1.show(v);
                break;
        }
    }

    /**
     * Flips the blue edit icon between VISIBLE and INVISIBLE; an icon that is GONE counts as not
     * INVISIBLE and becomes INVISIBLE.
     */
    private void setEditChange(PublishViewHold holder) {
        if (holder.ivEditBule.getVisibility()==View.INVISIBLE) {
            holder.ivEditBule.setVisibility(View.VISIBLE);
        } else {
            holder.ivEditBule.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The same toggle for the gray row's icon; which overload runs is chosen by the holder's
     * static type.
     */
    private void setEditChange(GrayPublishViewHold holder) {
        if (holder.ivEditGray.getVisibility()==View.INVISIBLE) {
            holder.ivEditGray.setVisibility(View.VISIBLE);
        } else {
            holder.ivEditGray.setVisibility(View.INVISIBLE);
        }
    }


    class PublishViewHold extends BaseRecyclerViewHolder{

        TextView portOfLoading,portOfDischange,weight,date,goodsName,price,aotumatch;
        ImageView ivEditBule;
        RelativeLayout rlEdit;
        public PublishViewHold(View itemView) {
            super(itemView);
            portOfLoading = (TextView) itemView.findViewById(R.id.tv_publish_portOfLoading);
            portOfDischange = (TextView) itemView.findViewById(R.id.tv_publish_portOfDischange);
            weight = (TextView) itemView.findViewById(R.id.tv_publish_weight);
            date = (TextView) itemView.findViewById(R.id.tv_publish_date);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
            price = (TextView) itemView.findViewById(R.id.tv_publish_price);
            aotumatch = (TextView) itemView.findViewById(R.id.tv_aotu_match);
            ivEditBule = (ImageView) itemView.findViewById(R.id.iv_edit_bule);
            rlEdit = (RelativeLayout) itemView.findViewById(R.id.rl_edit);

        }
    }

    /**
     * Holder for rows from position 5 on; it finds the auto-match text too, but onBindViewHolder
     * attaches no listener to it.
     */
    class GrayPublishViewHold extends BaseRecyclerViewHolder{

        TextView portOfLoading,portOfDischange,weight,date,goodsName,price,aotumatch;
        ImageView ivEditGray;
        RelativeLayout rlEditGray;

        public GrayPublishViewHold(View itemView) {
            super(itemView);
            portOfLoading = (TextView) itemView.findViewById(R.id.tv_publish_portOfLoading);
            portOfDischange = (TextView) itemView.findViewById(R.id.tv_publish_portOfDischange);
            weight = (TextView) itemView.findViewById(R.id.tv_publish_weight);
            date = (TextView) itemView.findViewById(R.id.tv_publish_date);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goodsName);
            price = (TextView) itemView.findViewById(R.id.tv_publish_price);
            aotumatch = (TextView) itemView.findViewById(R.id.tv_aotu_match);
            ivEditGray = (ImageView) itemView.findViewById(R.id.iv_edit_gray);
            rlEditGray = (RelativeLayout) itemView.findViewById(R.id.rl_edit_gray);
        }
    }
}

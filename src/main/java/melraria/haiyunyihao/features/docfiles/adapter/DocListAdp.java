/*
 * Binds document entries from a DocListModel list into swipe-menu rows that show an image, the
 * original file name and the upload time. Every bind first resets the holder, then fills it only
 * when the entry has a url, and only then attaches a delete listener. Delete sends the entry's
 * file id and stored token to ApiImp.deletDoc with "1", where CardListAdp passes "2"; a 200 return
 * code closes the swipe menu and removes the entry from the adapter's list, and anything else
 * shows a toast. Tapping tv_null opens DocDetailAct with the entry's url.
 */
package melraria.haiyunyihao.features.docfiles.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.features.docfiles.DocDetailAct;
import melraria.haiyunyihao.model.DocListModel;
import melraria.haiyunyihao.model.SaveDocModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.view.SwipeMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;

public class DocListAdp extends BaseRecyclerAdapter<DocListModel.DataBeanX.DataBean> {
    private DocListModel.DataBeanX.DataBean  dataBean;
    private List<DocListModel.DataBeanX.DataBean> mItemDataList;
    private Context context;
    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, final int position, final List<DocListModel.DataBeanX.DataBean> mItemDataList) {
        // Keeps a reference to the base adapter's list, so the removal in onNext changes the
        // adapter's own data.
        this.mItemDataList=mItemDataList;
        // Holders are recycled, so the reset that follows runs before the url check; otherwise a
        // row could keep an earlier entry's image, text or delete listener.
        dataBean = mItemDataList.get(position);
        // Rows with an empty url show the placeholder image, blank name and time, and no delete listener.
        Picasso.with(mContext).cancelRequest(((ViewHolder) viewHolder).iv_doc);
        ((ViewHolder) viewHolder).iv_doc.setImageResource(R.mipmap.mypublic_tu);
        ((ViewHolder) viewHolder).tv_doc_name.setText("");
        ((ViewHolder) viewHolder).tv_upload_time.setText("");
        ((ViewHolder) viewHolder).tv_del.setOnClickListener(null);
        // TextUtils.isEmpty is true for null or "", so only entries with a url get the image load,
        // the text and the delete action.
        if (!TextUtils.isEmpty(dataBean.getUrl())) {
            // The earlier cancelRequest means only this load targets the view; the placeholder
            // shows until it completes and again on error.
            Picasso.with(mContext).load(dataBean.getUrl()).error(R.mipmap.mypublic_tu)
                    .placeholder(R.mipmap.mypublic_tu).into(((ViewHolder) viewHolder).iv_doc);
           // getOldFileName and getUploadTime must not be null, because isEmpty is called on them
           // directly. If a value is empty, the view is left blank.
           if(!dataBean.getOldFileName().isEmpty()){
               ((ViewHolder) viewHolder).tv_doc_name.setText(dataBean.getOldFileName());
           }
            // The upload time is shown as the raw string from the model, with no parsing or
            // formatting.
            if(!dataBean.getUploadTime().isEmpty()){
                ((ViewHolder) viewHolder).tv_upload_time.setText(dataBean.getUploadTime());
            }

            ((ViewHolder) viewHolder).tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String token = (String) SPUtils.get(mContext,"token","");
                    Long fileId = Long.valueOf(mItemDataList.get(position).getFileId());
                    // deletDoc takes a list of ids, so the single id is wrapped in a one-element
                    // list.
                    ArrayList<Long> fileIdList = new ArrayList<Long>();
                    fileIdList.add(fileId);
                    // Subscribed on io and observed on the main thread, so onNext can change views
                    // and call the notify methods safely.
                    ApiImp.get().deletDoc(token,fileIdList,"1")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<SaveDocModel>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(SaveDocModel saveDocModel) {
                                    // Only a return code of exactly 200 counts as success; every
                                    // other code goes to the toast.
                                    if (saveDocModel.getReturnCode() == 200){
                                        SwipeMenu.closeMenu();
                                        // The list is changed before the notify calls, so the
                                        // adapter sees the shorter list; notifyDataSetChanged then
                                        // rebinds all rows, which gives the remaining rows new
                                        // positions.
                                        mItemDataList.remove(position);
                                        notifyItemRemoved(position);
                                        notifyDataSetChanged();
                                    }else{
                                        // The toast uses mContext from the base adapter, not the
                                        // context field set in createViewHolder.
                                        Toast.makeText(mContext,"删除失败",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });

        }
       ((ViewHolder) viewHolder).tv_null.setOnClickListener(new View.OnClickListener() {
           // Attached on every bind, whether or not the url is empty, so DocDetailAct may receive
           // an empty or null url.
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(mContext, DocDetailAct.class);
               intent.putExtra("url",mItemDataList.get(position).getUrl());
               mContext.startActivity(intent);
           }
       });
    }

    @Override
    public int getListLayoutId() {
        // The layout must contain every id that ViewHolder looks up, including tv_null, which this
        // adapter uses instead of tv_click.
        return R.layout.item_doc_menu_swipe;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View v) {
        // Kept in a field, while binding and navigation use the base class's mContext.
        context = v.getContext();
        return new ViewHolder(v);
    }

    /**
     * Finds each row view once when the holder is created, so showData can reset and fill them by
     * field on every bind.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        ImageView iv_doc;
        ImageView ivStick;
        TextView tv_doc_name;
        TextView  tv_upload_time;
        TextView tv_del;
        TextView tv_null;
        LinearLayout ll_list;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_doc=itemView.findViewById(R.id.iv_doc);
            tv_doc_name=itemView.findViewById(R.id.tv_doc_name);
            tv_upload_time=itemView.findViewById(R.id.tv_upload_time);
            tv_del=itemView.findViewById(R.id.tv_del);
            ll_list=itemView.findViewById(R.id.ll_list);
            tv_null=itemView.findViewById(R.id.tv_null);
        }
    }
}

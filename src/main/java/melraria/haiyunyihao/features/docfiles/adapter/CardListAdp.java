/*
 * Binds card entries from a DocListModel list into swipe-menu rows: each entry's url is loaded as
 * an image with Picasso, and each row gets two tap targets. The delete target sends the entry's
 * file id and the stored token to ApiImp.deletDoc on an io thread. On a 200 return code, back on
 * the main thread, it closes the swipe menu and removes the entry from the list the base adapter
 * passed in; any other code shows a short toast. The other target opens CardDetailAct with the
 * entry's url, and rows whose url is empty or null get the fallback image and no delete listener.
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
import melraria.haiyunyihao.features.docfiles.cardact.CardDetailAct;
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

public class CardListAdp extends BaseRecyclerAdapter<DocListModel.DataBeanX.DataBean> {
    /**
     * Holds the entry of the row bound most recently; each showData call overwrites it, so it is
     * only meaningful within that call.
     */
    private DocListModel.DataBeanX.DataBean  dataBean;
    /**
     * Points at the same list object the base adapter hands to showData, so a removal after a
     * delete changes the adapter's own data.
     */
    private List<DocListModel.DataBeanX.DataBean> mItemDataList;
    private Context context;
    /**
     * Runs once per row bind; the listeners created here capture this position and this list, and
     * use them later when tapped.
     */
    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, final int position, final List<DocListModel.DataBeanX.DataBean> mItemDataList) {
        this.mItemDataList=mItemDataList;
        dataBean = mItemDataList.get(position);

        // TextUtils.isEmpty treats null and "" alike, so both take the fallback branch below.
        if (!TextUtils.isEmpty(dataBean.getUrl())) {
            // The same mipmap serves as placeholder and error image, so the row shows it while
            // loading and when the url fails to load.
            Picasso.with(mContext).load(dataBean.getUrl()).error(R.mipmap.mypublic_tu)
                    .placeholder(R.mipmap.mypublic_tu).into(((ViewHolder) viewHolder).iv_doc);

            ((ViewHolder) viewHolder).tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String token = (String) SPUtils.get(mContext,"token","");
                    Long fileId = Long.valueOf(mItemDataList.get(position).getFileId());
                    // deletDoc takes a list of ids, so the single id is wrapped in a one-element
                    // list.
                    ArrayList<Long> fileIdList = new ArrayList<Long>();
                    fileIdList.add(fileId);
                    // Work runs on the io scheduler and results arrive on the main thread, so
                    // onNext may touch the list, the views and the swipe menu directly.
                    ApiImp.get().deletDoc(token,fileIdList,"2")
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
                                    if (saveDocModel.getReturnCode() == 200){
                                        SwipeMenu.closeMenu();
                                        // The entry is removed before notifying, so the adapter
                                        // sees the shorter list when it rebinds;
                                        // notifyDataSetChanged then rebinds every row.
                                        mItemDataList.remove(position);
                                        notifyItemRemoved(position);
                                        notifyDataSetChanged();
                                    }else{
                                        Toast.makeText(mContext,"删除失败",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });


        } else {
            // A recycled holder may still have a pending load for an earlier url; cancelling keeps
            // it from replacing the fallback image, and clearing the listener stops a stale delete
            // for another row.
            Picasso.with(mContext).cancelRequest(((ViewHolder) viewHolder).iv_doc);
            ((ViewHolder) viewHolder).iv_doc.setImageResource(R.mipmap.mypublic_tu);
            ((ViewHolder) viewHolder).tv_del.setOnClickListener(null);
        }
        ((ViewHolder) viewHolder).tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CardDetailAct.class);
                intent.putExtra("url", mItemDataList.get(position).getUrl());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_card_menu_swipe;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View v) {
        // Stored here, while showData uses mContext from the base class for Picasso, toasts and
        // intents.
        context = v.getContext();
        return new ViewHolder(v);
    }

    /**
     * Looks up the row's views once, so each showData call only reads these fields instead of
     * searching the view tree.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        ImageView iv_doc;
        ImageView ivStick;
        TextView tv_doc_name;
        TextView tv_upload_time;
        TextView tv_del;
        TextView tv_click;
        LinearLayout ll_list;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_doc=itemView.findViewById(R.id.iv_doc);
            tv_doc_name=itemView.findViewById(R.id.tv_doc_name);
            tv_upload_time=itemView.findViewById(R.id.tv_upload_time);
            tv_del=itemView.findViewById(R.id.tv_del);
            tv_click=itemView.findViewById(R.id.tv_click);
            ll_list=itemView.findViewById(R.id.ll_list);
        }
    }
}

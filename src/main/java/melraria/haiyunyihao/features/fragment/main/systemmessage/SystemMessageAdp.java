/*
 * Shows system messages in a ListView and deletes them one at a time. getView reuses row views
 * through a holder kept in the view tag. It writes a sentence for the message type and the
 * formatted date, and the delete button closes the swipe row before sending the delete request.
 * When the server answers 200, the matching message is taken out of the shown list and the list is
 * redrawn.
 */
package melraria.haiyunyihao.features.fragment.main.systemmessage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.SystemMessageModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.SwipeLayout;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.DateFormatUtil;
import util.SPUtils;
import util.T;

/**
 * @Description 适配器
 */

public class SystemMessageAdp extends BaseAdapter {

    private Context mContext;
    private List<SystemMessageModel.DataBean> mList;
    /**
     * Read once when the adapter is built, so a later login or logout doesn't change the token
     * that delete requests send.
     */
    private final String token;

    public SystemMessageAdp(Context mContext, List<SystemMessageModel.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        token = (String) SPUtils.get(mContext, "token", "");
    }

    /**
     * Shows the caller's list itself, so a message deleted here also leaves the caller's list and
     * does not come back with the next page.
     */
    public void setItems(List<SystemMessageModel.DataBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list may be null until the first setItems, so this counts it as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is given. Otherwise the holder stored
        // by the ViewHolder constructor is taken back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_system_message, null, false);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SystemMessageModel.DataBean dataBean = mList.get(position);
        // Only the types top and handle set a sentence; any other type sets no text on this row.
        if (TextUtils.equals(dataBean.getType(), "top")) {
            viewHolder.tvContent.setText(" 您在" + dataBean.getModelName() + "的申请置顶已通过！");
        } else if (TextUtils.equals(dataBean.getType(), "handle")) {
            viewHolder.tvContent.setText(" 您在" + dataBean.getModelName() + "发布的消息由于涉及到违规行为，已经被下架！");
        }
        viewHolder.tvTime.setText(DateFormatUtil.formatStringDateYMD(dataBean.getCreateTime()));
        viewHolder.tvMessageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.sw.close();
                // The tapped message's oid and type go with the request.
                deleteSystemNews(token, dataBean.getOid(), dataBean.getType(), position);
            }
        });
        // Every bound row is closed, so a recycled view that was swiped open on an earlier message
        // shows up closed.
        viewHolder.sw.close();
        return convertView;
    }

    /**
     * The server's answer is read as a ForgotPasswordModel, of which only the return code and
     * message are used.
     */
    public void deleteSystemNews(String token, Long oid, String type, int position) {
        ApiImp.get().deleteSystemNews(token, oid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel forgotPasswordModel) {
                        if (forgotPasswordModel.getReturnCode() == 200) {
                            // Removes the item whose oid and type match the deleted message, then
                            // redraws the list.
                            for (int i = 0; i < mList.size(); i++) {
                                SystemMessageModel.DataBean item = mList.get(i);
                                if (item.getOid() == oid && TextUtils.equals(item.getType(), type)) {
                                    mList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                            T.mustShow(mContext, "删除成功", Toast.LENGTH_SHORT);
                        } else {
                            // A non-200 reply keeps the message in the list and shows the server's
                            // text.
                            T.show(mContext, forgotPasswordModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    /**
     * Looks up the row's views once and stores itself as the row's tag, so a recycled row skips
     * the lookups.
     */
    class ViewHolder {
        private TextView tvMessageDelete;
        private LinearLayout llMessage;
        private TextView tvContent;
        private TextView tvTime;
        private SwipeLayout sw;

        public ViewHolder(View view) {
            tvMessageDelete = (TextView) view.findViewById(R.id.tv_message_delete);
            llMessage = (LinearLayout) view.findViewById(R.id.ll_message);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            sw = (SwipeLayout) view.findViewById(R.id.swipe_layout);
            view.setTag(this);
        }
    }
}

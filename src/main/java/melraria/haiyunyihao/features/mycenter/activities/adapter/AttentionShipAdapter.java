/*
 * Shows the user's followed ships in a swipeable list and lets a row be unfollowed. setItems
 * replaces the list, and generateView inflates a row and tags it with a ViewHolder. fillValues
 * writes the company, avatar and name, and tags the delete button with its position. A delete tap
 * sets businessId from that row and calls followOrCancel, which sends a cancel request. On a
 * code-200 reply the row is removed from datas, and EventBus gets an action-18 message with the
 * removed index, then an action-19 message.
 */
package melraria.haiyunyihao.features.mycenter.activities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.mycenter.activities.fragment.model.AttentionShipModel;
import melraria.haiyunyihao.features.shipauction.bean.ShipAteetionModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.view.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 我的界面关注的船
 */
public class AttentionShipAdapter extends BaseSwipeAdapter {

    /**
     * Held by reference from setItems; rows are removed from this same list after a successful
     * cancel.
     */
    private List<AttentionShipModel.DataBean> datas;
    private Context context;
    private String token;
    /**
     * Never changed, so every request from this adapter asks to cancel the follow.
     */
    private String states = "cancel";
    private String businessId;

    public AttentionShipAdapter(Context context) {
        this.context = context;
        // The token is read once here, so a token saved later is not picked up by this adapter.
        token = (String) SPUtils.get(context, "token", "");
    }

    public void setItems(List<AttentionShipModel.DataBean> datas) {
        this.datas = datas;
        // A null list is allowed and shows as no rows, since getCount returns 0 for it.
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(int i, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention_ship, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void fillValues(int i, View view) {
        final ViewHolder viewHolder = (ViewHolder) view.getTag();
        AttentionShipModel.DataBean dataBean = datas.get(i);

        viewHolder.tvCompanyName.setText(dataBean.getCompany());
        // A reused row may still be swiped open, so it is closed before it shows new data.
        viewHolder.swipeLayout.close();

        // Picasso loads the avatar asynchronously, showing the holder image while loading and when
        // the load fails.
        Picasso.with(context)
                .load(dataBean.getHeadImgUrl())
                .error(R.mipmap.holder)
                .placeholder(R.mipmap.holder).into(viewHolder.imageHeader);


        viewHolder.tvContacterName.setText(dataBean.getNickName());
        // The tag carries the row position into the click, where it picks both the business id
        // and, in followOrCancel, the row to remove.
        viewHolder.tvDelete.setTag(i);
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.swipeLayout.close();
                businessId = "" + datas.get((int) view.getTag()).getOid();
                followOrCancel(token, view);
            }
        });
    }


    /**
     * -1 means no row. It is set from the tapped view before each request and used to find the
     * tapped row.
     */
    private int pos = -1;

    private void followOrCancel(String token, final View view) {
        final EventMessage eventMessage = new EventMessage();
        // Action 18, with the position as the message, is posted once the cancel has succeeded.
        // Action 19 follows on error or on code 200.
        eventMessage.action = 18;
        pos = (int) view.getTag();
        if (pos != -1) {
            eventMessage.setMsg(pos + "");
        }
        final AttentionShipModel.DataBean item = datas.get(pos);

        ApiImp.get().followOrCancel(token, businessId, states)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAteetionModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        EventMessage eventMessage = new EventMessage();
                        // On error only action 19 is posted and the row stays in the list.
                        eventMessage.action = 19;
                        EventBus.getDefault().post(eventMessage);
                        T.mustShow(context, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAteetionModel followCancelModel) {
                        // Any code other than 200 leaves the list untouched and posts no event.
                        // The string concatenation shows a missing server message as the text
                        // null.
                        if (followCancelModel.getReturnCode() == 200) {
                            // The tapped row is looked up again, as earlier replies may have moved it.
                            int index = datas.indexOf(item);
                            if (index != -1) {
                                datas.remove(index);
                                eventMessage.setMsg(index + "");
                            }
                            notifyDataSetChanged();
                            // This posts the outer action-18 message; the local declared next
                            // shadows it only from its own declaration onward.
                            EventBus.getDefault().post(eventMessage);
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.action = 19;
                            EventBus.getDefault().post(eventMessage);
                        } else {
                            T.mustShow(context, followCancelModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when a row is removed.
        return position;
    }


    class ViewHolder {
        TextView tvCompanyName;
        CircleImageView imageHeader;
        TextView tvDelete;
        TextView tvContacter;
        TextView tvCompany;
        TextView tvContacterName;
        RelativeLayout rl;
        SwipeLayout swipeLayout;
        LinearLayout mLinDelete;

        ViewHolder(View view) {
            tvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
            imageHeader = (CircleImageView) view.findViewById(R.id.image_header);
            tvDelete = (TextView) view.findViewById(R.id.tv_attention_delete);
            tvContacter = (TextView) view.findViewById(R.id.tv_contacter);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvContacterName = (TextView) view.findViewById(R.id.tv_contacter_name);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
            mLinDelete = (LinearLayout) view.findViewById(R.id.lin_delete);
        }
    }
}

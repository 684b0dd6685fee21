/*
 * Shows editable rows of oil type and oil price in a swipe list and keeps the edits in the backing
 * list of GasBean. A row's text is copied back into its bean only when one of its two fields loses
 * focus, using the row position stored in the field's tag. Tapping a row's delete button removes a
 * bean with no oid at once. A bean with an oid is first deleted on the server, using the oid and
 * type set on the adapter, and is removed from the list when the server accepts. A successful
 * delete or a failed request posts an EventBus message with action 9.
 */
package melraria.haiyunyihao.features.gasserve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.gasserve.bean.GasBean;
import melraria.haiyunyihao.model.DeleteProductModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class AddGasAdapter extends BaseSwipeAdapter implements View.OnFocusChangeListener {

    private List<GasBean> mList;
    private Context context;
    private String token;
    private String type;
    /**
     * Set when delete is tapped while one of this adapter's fields has focus. The next focus loss
     * then skips its write-back and clears the flag.
     */
    private boolean isDelet;
    /**
     * Sent as the model id with each server delete; the row's own oid goes as the second id.
     */
    private long oid;//商品 oid


    /**
     * Appends a row and redraws; a list must already have been given through the constructor or
     * setmList.
     */
    public void setNum(GasBean bean) {
        mList.add(bean);
        notifyDataSetChanged();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public void setmList(List<GasBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public AddGasAdapter(Context context, List<GasBean> mList) {
        this.context = context;
        this.mList = mList;
        // An empty string when no token is stored.
        token = (String) SPUtils.get(context, "token", "");
    }

    public List<GasBean> getmList() {
        return mList;
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe_layout;
    }

    @Override
    public View generateView(final int i, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_ship_gas, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void fillValues(final int i, View view) {
        final ViewHolder viewHolder = (ViewHolder) view.getTag();
        final GasBean gasBean = mList.get(i);
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View focused = v.getRootView().findFocus();
                // The delete shifts positions, so a field losing focus afterwards would write its
                // text, by its old tag, into whichever bean now sits at that index. The flag stops
                // that one write.
                isDelet = focused != null && focused.getOnFocusChangeListener() == AddGasAdapter.this;
                T.showShort(context, "删除");
                // A bean with oid 0 has no server copy and is removed here. In both branches the
                // row is closed and the list redrawn.
                if (gasBean == null || gasBean.getOid() == 0) {
                    mList.remove(i);
                } else {
                    deleteAllProduct(i, oid, gasBean.getOid());
                }
                viewHolder.swipeLayout.close();
                notifyDataSetChanged();
            }
        });

        viewHolder.editShipType.setText(gasBean.getOilType());
        viewHolder.editShipHeight.setText(gasBean.getOilPrice());
        // The tag carries the row position that onFocusChange uses to find the bean to update.
        viewHolder.editShipType.setTag(i);
        viewHolder.editShipHeight.setTag(i);
        viewHolder.editShipType.setOnFocusChangeListener(this);
        viewHolder.editShipHeight.setOnFocusChangeListener(this);

    }


    @Override
    public int getCount() {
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
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            int location = (int) v.getTag();
            // After a removal the tagged position can lie past the end of the list; such focus
            // losses write nothing.
            if (location < mList.size()) {
                if (isDelet) {
                    isDelet = false;
                    return;
                }
                switch (v.getId()) {
                    case R.id.edit_ship_height:
                        mList.get(location).setOilPrice(((EditText) v).getText().toString());
                        break;
                    case R.id.edit_ship_type:
                        mList.get(location).setOilType(((EditText) v).getText().toString());
                        break;
                }
            }
        }
    }

    /**
     * 删除商品，成功后从列表中移除该项
     */
    private void deleteAllProduct(final int delItem, long modelId, long oid) {
        // The bean is taken now and removed later by identity, since positions may have shifted
        // while the request ran.
        final GasBean delBean = mList.get(delItem);
        ApiImp.get().deleteAllProduct(token, modelId, oid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteProductModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(context, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {

                        EventMessage eventMessage = new EventMessage();
                        // The same action-9 message is posted on a network error as after a
                        // successful delete.
                        eventMessage.action = 9;
                        EventBus.getDefault().post(eventMessage);
                    }

                    @Override
                    public void onNext(DeleteProductModel deleteProductModel) {
                        if (deleteProductModel.getReturnCode() == 200) {
                            EventMessage eventMessage = new EventMessage();
                            eventMessage.action = 9;
                            EventBus.getDefault().post(eventMessage);
                            // Removes the row that was tapped for deletion.
                            mList.remove(delBean);
                            notifyDataSetChanged();
                        } else {
                            // A refused delete shows the server message and leaves the row in the
                            // list.
                            T.show(context, "" + deleteProductModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    class ViewHolder {
        EditText editShipType;
        EditText editShipHeight;
        TextView tvDelete;
        SwipeLayout swipeLayout;

        ViewHolder(View view) {
            tvDelete = (TextView) view.findViewById(R.id.tv_collext_delete);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
            editShipType = (EditText) view.findViewById(R.id.edit_ship_type);
            editShipHeight = (EditText) view.findViewById(R.id.edit_ship_height);

        }
    }

}

/*
 * Drop-down popup that lists category names taken from a map of Long id to name. The user taps one
 * and confirms, the matching listings for that id are fetched, and the results are handed to a
 * Dismiss listener. Names and ids are kept in two parallel lists filled in one pass, so a tapped
 * row's position indexes its id. isSale picks the endpoint, buy listings or wanted listings. A
 * confirm without a valid pick reports a clear instead. The popup closes right after confirm, so a
 * fetch result reaches the listener after its onDismiss.
 */
package melraria.haiyunyihao.features.shipsale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.publicgoods.adapter.SelectPortAdp;
import melraria.haiyunyihao.model.ShipBuyListModel;
import melraria.haiyunyihao.model.ShipWantedListModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 船舶交易界面二级菜单选择
 */

public class WantedPopFilter implements View.OnClickListener {

    private Context mContext;
    /**
     * Parallel to oidList: the name at index i belongs to the id at oidList index i.
     */
    private List<String> mLeftList = new ArrayList<>();

    private PopupWindow popupWindow;

    private Long mPortId;
    /**
     * Defaults to -1, so confirming without a tap reports no selection. The clear branch runs when
     * the adapter reports -1 or the list has not loaded yet.
     */
    private int mPosition = -1;
    /**
     * Built over mLeftList itself, so setItems refills that list in place and only notifies the
     * adapter.
     */
    private SelectPortAdp leftSelectPortAdp;
    private Dismiss dismiss;
    private String usedAndNew;
    private Subscription mSubscription;
    private List<Long> oidList = new ArrayList<>();
    private Map<Long, String> map;
    private String token;
    /**
     * Never changed, so each query asks for page 1 with 10 items.
     */
    private int pageNo = 1;
    /**
     * True sends confirms to findShipBuyByShipType; false sends them to findAllShipType.
     */
    private boolean isSale;

    public WantedPopFilter(Context context, ArrayMap<Long, String> content, boolean isSale) {
        this.mContext = context;
        this.isSale = isSale;
        // The lists take the map's iteration order, and row positions follow that order.
        mapToList(content);
        initPopWindow();
    }

    private void mapToList(Map<Long, String> content) {
        // A null map leaves the lists as they are: empty at construction, or just cleared in
        // setItems.
        if (content != null) {

            Set<Map.Entry<Long, String>> entries = content.entrySet();
            for (Map.Entry<Long, String> entry : entries) {
                mLeftList.add(entry.getValue());
                oidList.add(entry.getKey());

            }
        }
    }


    public void setPortId(Long portId) {
        this.mPortId = portId;
    }


    /**
     * Both lists are cleared and refilled together so they stay parallel. mPosition keeps its old
     * value, and the size check on confirm catches an index past the new end.
     */
    public void setItems(Map<Long, String> content, boolean isSale) {
        this.isSale = isSale;
        map = content;
        mLeftList.clear();
        oidList.clear();
        mapToList(content);
        leftSelectPortAdp.notifyDataSetChanged();
    }

    public void setAccessoryType(String item) {
        this.usedAndNew = item;
    }


    private void initPopWindow() {
        // Read once at construction, so a token stored later is not seen by this popup.
        token = (String) SPUtils.get(mContext, "token", "");

        View popView = LayoutInflater.from(mContext).inflate(R.layout.ship_accessories_fiter, null);


        TextView tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        initRecycleView(popView);

        // Full-size popup with a white background. Focusable and outside-touchable settings let a
        // tap outside or back close it, and each close reaches the listener's onDismiss.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);//背景颜色
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismiss != null) {
                    dismiss.onDismiss();
                }

            }
        });


    }

    private void initRecycleView(View popView) {
        RecyclerView lvSeclectPointLeft = (RecyclerView) popView.findViewById(R.id.rv_selectport_left);
        lvSeclectPointLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        leftSelectPortAdp = new SelectPortAdp(mContext, mLeftList, true, false);
        lvSeclectPointLeft.setAdapter(leftSelectPortAdp);
        leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
                // Only records the pick; nothing is fetched until the confirm button is pressed.
                mPosition = position;
            }
        });
    }

    /**
     * Toggles, so calling it while the popup is open closes it. Otherwise the popup opens 2 px
     * below the anchor.
     */
    public void show(View view) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(view, 0, 2);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                // Example: with three entries, tapping row 1 sets mPosition to 1 and the id at
                // oidList index 1 is queried. At -1, or past the end, the listener gets isClear
                // true with nulls.
                if (mPosition != -1 && mPosition < oidList.size()) {
                    Long oid = oidList.get(mPosition);
                    if (isSale) {

                        findShipBuyByShipType(token, pageNo, 10, oid);
                    } else {
                        findAllShipType(token, pageNo, 10, oid);


                    }
                } else {

                    if (dismiss != null) {
                        dismiss.getData(true, null, null, null);
                    }

                }
                // Closes whether or not a request started; the request keeps running after the
                // popup is gone.
                popupWindow.dismiss();
                break;
        }
    }

    public void setDismiss(Dismiss dismiss) {
        this.dismiss = dismiss;

    }

    private void findShipBuyByShipType(String token, Integer pageNo, Integer limit, final Long shipType) {
        // Cancels the previous query, so only the latest confirm's result is delivered.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = ApiImp.get().findShipBuyByShipType(token, pageNo, limit, shipType).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ShipBuyListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network error the listener is not called, and only a toast is
                        // shown.
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipBuyListModel model) {


                        if (model.getReturnCode() == 200) {
                            List<ShipBuyListModel.DataBean> data = model.getData();
                            if (dismiss != null) {
                                // Buy results go in the third argument, with the wanted list null;
                                // findAllShipType fills the fourth argument instead.
                                dismiss.getData(false, shipType, data, null);
                            }


                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);

                        }

                    }


                });
    }

    private void findAllShipType(String token, Integer pageNo, Integer limit, final Long shipType) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = ApiImp.get().findAllShipType(token, pageNo, limit, shipType).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ShipWantedListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipWantedListModel shipServiceListModel) {


                        if (shipServiceListModel.getReturnCode() == 200) {
                            List<ShipWantedListModel.DataBean> data = shipServiceListModel.getData();
                            if (dismiss != null) {
                                dismiss.getData(false, shipType, null, data);
                            }


                        } else {
                            // Appending "" turns a null message into the text "null" rather than
                            // passing null to the toast.
                            T.mustShow(mContext, shipServiceListModel.getMsg() + "", Toast.LENGTH_SHORT);

                        }

                    }


                });
    }

    /**
     * getData passes isClear true when nothing valid was picked. Otherwise it passes the queried
     * id as position (an id, not a row index) and exactly one non-null list. onDismiss runs on
     * every close of the popup.
     */
    public interface Dismiss {
        void getData(boolean isClear, Long position, List<ShipBuyListModel.DataBean> buyData, List<ShipWantedListModel.DataBean> wantedData);

        void onDismiss();

    }
}

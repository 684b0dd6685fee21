/*
 * Shows a full-screen popup list of filter labels taken from a map of ids to names, and turns the
 * chosen row into a network query. The map is split into two parallel lists: one of labels for the
 * RecyclerView and one of ids for the query. A tap on a row only records its index. The confirm
 * button then sends either the accessory-filter request or the maintenance-type request, depending
 * on isAccessory. Results and every close of the popup are reported through the Dismiss callback.
 * Call setPortId and setAccessoryType before confirm so their values go into the request, and call
 * setDismiss to receive anything.
 */
package melraria.haiyunyihao.features.shipaccessories;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.publicgoods.adapter.SelectPortAdp;
import melraria.haiyunyihao.model.ShipAccessoriesListModel;
import melraria.haiyunyihao.model.ShipServiceListModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class PopFilter implements View.OnClickListener {


    private PopupWindow popupWindow;
    private Dismiss dismiss;
    /**
     * Labels and ids are kept aligned by index: entry i of mLeftList is the name for id i of
     * oidList, both in the map's iteration order.
     */
    private List<String> mLeftList = new ArrayList<>();
    private List<Long> oidList = new ArrayList<>();
    private SelectPortAdp leftSelectPortAdp;
    /**
     * Index of the last tapped row. As an int field it starts at 0, so pressing confirm without a
     * tap uses the first entry.
     */
    private int mPosition;
    private Long mPortId;
    /**
     * Only read, never changed here, so every request asks for page 1 with a limit of 10.
     */
    private int pageNo = 1;
    private String token;
    private Context mContext;
    private String usedAndNew;
    private Map<Long, String> map;
    private boolean isAccessory;

    /**
     * A null map leaves both lists empty. The popup and adapter are built here, so setItems can
     * notify the adapter on any constructed instance.
     */
    public PopFilter(Context mContext, Map<Long, String> shipService, boolean isAccessory) {
        this.mContext = mContext;
        this.isAccessory = isAccessory;
        mapToList(shipService);
        initPopWindow();
    }

    /**
     * Appends without clearing, and skips a null map. Callers that replace the data must clear
     * both lists first to keep them aligned.
     */
    private void mapToList(Map<Long, String> shipService) {
        if (shipService != null) {
            Set<Map.Entry<Long, String>> entries = shipService.entrySet();
            for (Map.Entry<Long, String> entry : entries) {
                mLeftList.add(entry.getValue());
                oidList.add(entry.getKey());
            }
        }
    }

    public void setPortId(Long mPortId) {
        this.mPortId = mPortId;
    }

    /**
     * Both lists are cleared and refilled in place, then the adapter is told to redraw with the
     * new labels.
     */
    public void setItems(Map<Long, String> shipService, boolean isAccessory) {
        this.isAccessory = isAccessory;
        this.map = shipService;
        mLeftList.clear();
        oidList.clear();
        mapToList(shipService);
        leftSelectPortAdp.notifyDataSetChanged();
    }

    /**
     * Passed unchanged as the last argument of the accessory query. It is null until set.
     */
    public void setAccessoryType(String usedAndNew) {
        this.usedAndNew = usedAndNew;
    }

    /**
     * The token is read from preferences only once, here, so a later change to the stored token is
     * not seen by this instance.
     */
    private void initPopWindow() {
        token = (String) SPUtils.get(mContext, "token", "");
        View popView = LayoutInflater.from(mContext).inflate(R.layout.ship_accessories_fiter, null, false);
        TextView tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        initRecycleView(popView);
        // The popup fills the parent in both directions. The white background together with
        // focusable and outside-touchable lets the back key or an outside tap close it.
        popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Every close reaches the listener, whether it comes from confirm, a second show call or
        // an outside tap.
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
                // Only remembers the row; nothing is fetched until confirm is pressed.
                mPosition = position;
            }
        });
    }

    /**
     * 展示
     *
     * @param view
     */
    public void show(View view) {
        // Acts as a toggle: calling show while the popup is open closes it instead.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored just below the given view, 2 pixels down.
            popupWindow.showAsDropDown(view, 0, 2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Example: the map {5→"A", 9→"B"} gives oidList [5, 9]; tapping row 1 sends oid 9.
                // With no ids, getData(true, …) reports an empty filter instead.
                if (mPosition != -1 && oidList != null && oidList.size() > 0) {
                    Long oid = oidList.get(mPosition);
                    if (isAccessory) {
                        getAccessoryFilter(token, oid, pageNo, 10, usedAndNew);
                    } else {
                        getMaintenanceType(token, pageNo, 10, oid, mPortId);
                    }
                }else if (dismiss!=null){
                    dismiss.getData(true,null,null,null);
                }
                // Closes at once, so onDismiss fires before the asynchronous result reaches
                // getData.
                popupWindow.dismiss();
                break;
        }
    }

    public void setDismiss(Dismiss dismiss) {
        this.dismiss = dismiss;
    }

    /**
     * getData's isNull is true only when there were no ids. Otherwise oid is the chosen id, and
     * only one of the two lists is filled: accessories in the third argument, services in the
     * fourth.
     */
    public interface Dismiss {
        void onDismiss();

        void getData(boolean isNull,Long oid, List<ShipAccessoriesListModel.DataBean> data, List<ShipServiceListModel.DataBean> dataBeen);
    }

    /**
     * The request runs on the io scheduler and results come back on the main thread. Only
     * returnCode 200 forwards the data; any other code shows the server's message.
     */
    private void getAccessoryFilter(String token, final Long oid, Integer pageNo, Integer limit, String usedAndNew) {
        ApiImp.get().getAccessoryFilter(token, oid, pageNo, limit, usedAndNew)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAccessoriesListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAccessoriesListModel shipAccessoriesListModel) {
                        if (shipAccessoriesListModel.getReturnCode() == 200) {
                            List<ShipAccessoriesListModel.DataBean> data = shipAccessoriesListModel.getData();
                            if (dismiss != null) {
                                dismiss.getData(false, oid, data,null);
                            }
                        } else {
                            T.mustShow(mContext, shipAccessoriesListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    private void getMaintenanceType(String token, Integer pageNo, Integer limit, final Long oid, Long portId) {
        // mPortId may be null if setPortId was never called.
        ApiImp.get().getMaintenanceType(token, pageNo, limit, oid, portId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipServiceListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipServiceListModel shipServiceListModel) {
                        // Success hands the list over as the fourth argument, with the accessory
                        // list left null.
                        if (shipServiceListModel.getReturnCode() == 200) {
                            List<ShipServiceListModel.DataBean> data = shipServiceListModel.getData();
                            if (dismiss != null) {
                                dismiss.getData(false, oid, null, data);
                            }
                        } else {
                            T.mustShow(mContext, shipServiceListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}

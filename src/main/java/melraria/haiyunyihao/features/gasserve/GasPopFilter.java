/*
 * Drives a full-screen popup filter that lists the names from a Long-to-String map and, on
 * confirm, fetches page 1 of the gas service list filtered by the chosen name. The popup and its
 * list are built once in the constructor, and setItems refills mLeftList and notifies the adapter.
 * A confirm click takes the name at the last tapped row, posts EventBus messages around the
 * request, and hands the flattened result to the registered Dismiss listener. Dismissing the popup
 * is also forwarded to that listener.
 */
package melraria.haiyunyihao.features.gasserve;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.publicgoods.adapter.SelectPortAdp;
import melraria.haiyunyihao.model.GasServeListModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class GasPopFilter implements View.OnClickListener {
    private List<String> mLeftList = new ArrayList<>();
    /**
     * Filled alongside mLeftList, so index i of both lists comes from the same map entry, in the
     * map's iteration order.
     */
    private List<Long> oidList = new ArrayList<>();
    private Context mContext;
    /**
     * Defaults to 0, matching the adapter's initial selection, so confirming without a tap uses
     * the first name.
     */
    private int mPosition;
    private PopupWindow popupWindow;
    private SelectPortAdp leftSelectPortAdp;
    private Dismiss dismiss;
    private String token;
    private int pageNo = 1;
    private int limit = 10;
    /**
     * Null means no name is sent. It is reset to null on every row tap and set only on confirm.
     */
    private String key = null;
    private List<GasServeListModel.DataBean> data;
    private List<GasServeListModel.DataBean.GasListBean> priceList;
    private List<GasServeListModel.DataBean.GasListBean> oidPrice;
    private List<GasServeListModel.DataBean> itemList;
    private Subscription mSubscription;
    private Map<Long, String> map;
    private boolean isAccessory;

    public GasPopFilter(Context content, Map<Long, String> shipService, boolean isAccessory) {
        this.mContext = content;
        this.isAccessory = isAccessory;
        mapToList(shipService);
        initPopWindow();
    }

    /**
     * Each entry contributes its value as the display name and its key as the id, and a null map
     * adds nothing.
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

    public void setItems(Map<Long, String> shipService, boolean isAccessory) {
        this.isAccessory = isAccessory;
        map = shipService;
        mLeftList.clear();
        mapToList(shipService);
        // The adapter was constructed with mLeftList, and this call refreshes it after the list
        // has been refilled.
        leftSelectPortAdp.notifyDataSetChanged();
    }

    private void initPopWindow() {
        // The token is read from preferences once, when the popup is built, and reused for every
        // request.
        token = (String) SPUtils.get(mContext, "token", "");
        Log.d("popWindow", token);
        View popView = LayoutInflater.from(mContext).inflate(R.layout.ship_accessories_fiter, null, false);
        TextView tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        initRecycleView(popView);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Outside-touchable with focus lets a tap outside close the popup, which also fires the
        // dismiss listener below.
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
        leftSelectPortAdp.setSelectPosition(0);
        lvSeclectPointLeft.setAdapter(leftSelectPortAdp);
        leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
                // Only records the tapped row; nothing is fetched until confirm.
                mPosition = position;
                key = null;
            }
        });
    }

    /**
     * Toggles the popup: a call while it is showing closes it, and otherwise it drops 2 pixels
     * below the anchor view.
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
                // The bounds check covers an empty list or a position past a list shrunk by
                // setItems. In that case the request goes out with whatever key is current, which
                // is null after a row tap.
                if (mPosition != -1 && mPosition < mLeftList.size()) {
                    key = mLeftList.get(mPosition);
                    EventMessage eventMessage=new EventMessage();
                    // Action 14 is posted only on this branch, before the request starts, and a
                    // later action 15 comes from the response handlers.
                    eventMessage.action=14;
                    EventBus.getDefault().post(eventMessage);
                    getGasShipList(token, pageNo, limit, key);
                }else {
                    getGasShipList(token, pageNo, limit, key);
                }
                // The popup closes at once, and results arrive later through Dismiss.getData.
                popupWindow.dismiss();
                break;
        }
    }

    private void getGasShipList(String token, Integer pageNo, Integer limit, String key) {
            // The request runs on the io scheduler and its results are delivered on the main
            // thread, so the listener can update views directly.
            ApiImp.get().getGasShipList(token,pageNo,limit,key)
                    .subscribeOn(Schedulers.io())   //  切换到子线程
                    .observeOn(AndroidSchedulers.mainThread())  // 切换到主线程获取数据
                    .subscribe(new Observer<GasServeListModel>() {
                        @Override
                        public void onCompleted() {
                            T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                        }
                        @Override
                        public void onError(Throwable e) {
                            // On failure action 15 is posted just as on success, but getData is
                            // not called.
                            T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                            EventMessage eventMessage=new EventMessage();
                            eventMessage.action=15;
                            EventBus.getDefault().post(eventMessage);
                        }
                        @Override
                        public void onNext(GasServeListModel shipAuctionListModel) {
                            // Only returnCode 200 counts as success; any other code posts no
                            // action 15 and shows the server's msg instead.
                            if (shipAuctionListModel.getReturnCode() == 200) {
                                EventMessage eventMessage=new EventMessage();
                                eventMessage.action=15;
                                EventBus.getDefault().post(eventMessage);
                                data = shipAuctionListModel.getData();
                                priceList = new ArrayList<>();
                                oidPrice= new ArrayList<>();
                                itemList = new ArrayList<>();
                                oidPrice = new ArrayList<>();
                                // A null data list is treated as empty, so getData then receives
                                // two empty lists.
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                 for (int i = 0; i < data.size(); i++) {
                                        // Each gas entry is tagged with the index of its parent
                                        // item, so the flat oidPrice list can be mapped back into
                                        // itemList. For example, two items with 3 and 2 entries
                                        // give five prices tagged 0, 0, 0, 1, 1.
                                        List<GasServeListModel.DataBean.GasListBean> oidPriceLi = shipAuctionListModel.getData().get(i).getGasList();
                                     for (int j=0;j<oidPriceLi.size();j++){
                                         oidPriceLi.get(j).setItemId(i);
                                     }

                                        priceList.addAll(oidPriceLi);
                                    }

                                itemList .addAll(data);
                                oidPrice .addAll(priceList);

                                if (dismiss!=null){
                                    // The first argument is always false here, and key is the name
                                    // this request was made with.
                                    dismiss.getData(false,key, itemList,oidPrice);
                                }


                            } else {
                                T.mustShow(mContext, shipAuctionListModel.getMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    });
        }

    /**
     * Holds a single listener, so setting another replaces it; with none set, results and dismiss
     * events are dropped.
     */
    public void setDismiss(Dismiss dismiss) {
        this.dismiss = dismiss;
    }

    /**
     * onDismiss mirrors the popup closing, and getData receives the parent items along with the
     * flattened, tagged price list.
     */
    public interface Dismiss {
        void onDismiss();

        void getData(boolean a,String key, List<GasServeListModel.DataBean> itemList,List<GasServeListModel.DataBean.GasListBean> oidPrice);
    }

}

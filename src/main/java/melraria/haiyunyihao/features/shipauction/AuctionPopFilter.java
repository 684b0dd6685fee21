/*
 * Shows a full-screen popup of ship type names and, on confirm, fetches the first page of listings
 * for the chosen type, handing the result to the owner's Dismiss callback. Names and ids come from
 * one map and are kept as two parallel lists, so the row position tapped in the popup indexes the
 * id list. The isSale flag picks which of two endpoints is queried and which list argument of
 * getData carries the result. Results and dismissals reach the caller only after setDismiss has
 * been called.
 */
package melraria.haiyunyihao.features.shipauction;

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
import melraria.haiyunyihao.model.ShipAuctionListModel;
import melraria.haiyunyihao.model.ShipBuyListModel;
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

public class AuctionPopFilter implements View.OnClickListener {
    private final Context mContext;
    private PopupWindow popupWindow;
    /**
     * Row names; index i here pairs with index i of oidList because mapToList fills both in the
     * same pass over the map.
     */
    private List<String> mLeftList = new ArrayList<>();
    private SelectPortAdp leftSelectPortAdp;
    private Subscription mSubscription;
    private Long mPortId;
    private String usedAndNew;
    /**
     * Row last tapped, or -1 before any tap; confirm uses it as the index into oidList.
     */
    private int mPosition = -1;
    /**
     * True sends confirm to the buy-list endpoint with the result in getData's dataBeen argument;
     * false uses the auction endpoint and the data argument.
     */
    private boolean isSale;
    private List<Long> oidList = new ArrayList<>();
    private Dismiss dismiss;
    private String token;
    private Map<Long, String> map = new ArrayMap<>();
    /**
     * Nothing here changes it, so every confirm asks for page 1 with a limit of 10.
     */
    private int pageNo=1;

    public AuctionPopFilter(Context context, Map<Long, String> shipService, boolean isSale) {
        this.mContext = context;
        this.isSale=isSale;
        // Fills the lists before initPopWindow builds the adapter over mLeftList; a null map
        // leaves both lists empty until setItems.
        mapToList(shipService);
        initPopWindow();
    }

    private void mapToList(Map<Long, String> shipService) {
        if (shipService!=null) {
            Set<Map.Entry<Long, String>> entries = shipService.entrySet();
            for (Map.Entry<Long, String> entry : entries) {
                mLeftList.add(entry.getValue());
                oidList.add(entry.getKey());
            }
        }
    }

    public void setItems( Map<Long, String> shipService,boolean isSale) {
        this.isSale=isSale;
        map=shipService;
        // Clears and refills the existing lists instead of replacing them, since mLeftList is the
        // object given to SelectPortAdp, then asks the adapter to redraw.
        mLeftList.clear();
        oidList.clear();
        mapToList(shipService);
        leftSelectPortAdp.notifyDataSetChanged();
    }

    public void setAccessoryType(String usedAndNew) {
        this.usedAndNew = usedAndNew;
    }

    private void initPopWindow() {
         // Read once, when the popup is built, and reused for every confirm request.
         token = (String) SPUtils.get(mContext, "token", "");
        View popView = LayoutInflater.from(mContext).inflate(R.layout.ship_accessories_fiter, null, false);
        TextView tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        initRecycleView(popView);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        // Focusable and outside-touchable with a background set, so a tap outside or the back key
        // closes the popup and runs the dismiss listener below.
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
        lvSeclectPointLeft.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        leftSelectPortAdp = new SelectPortAdp(mContext, mLeftList, true, false);
        lvSeclectPointLeft.setAdapter(leftSelectPortAdp);
        leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
                // Only records the tap; no request starts until tv_confirm is clicked.
                mPosition = position;
            }
        });
    }


    public void show(View view) {
        // A second call while showing closes the popup; otherwise it opens under view, offset 2
        // pixels down.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(view, 0, 2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_confirm:
                // -1 or a list not loaded yet means nothing chosen; the caller then gets
                // getData(true, null, null, null) and reloads the unfiltered list.
                if (mPosition!=-1 && oidList.size() > 0) {
                    // Example: three types loaded and the second row tapped gives mPosition 1, so
                    // the id sent is oidList.get(1).
                    Long oid = oidList.get(mPosition);
                    if (isSale){
                        findShipBuyByShipType(token,pageNo,10,oid);
                    }else {
                        findBuTypeId(token, pageNo, 10, oid);
                    }
                }else {
                    if (dismiss!=null) {
                        dismiss.getData(true, null,null,null);
                    }

                }
                // Dismisses at once, so the caller's onDismiss runs before the request started
                // above delivers getData on the main thread.
                popupWindow.dismiss();
                break;
        }
    }

    public void setDismiss(Dismiss dismiss) {
        this.dismiss = dismiss;
    }

    /**
     * Owner callbacks: onDismiss on every close, getData after confirm unless the request fails or
     * returns a code other than 200. With isNoSelect true the other arguments are null; otherwise
     * oid is the chosen type and just one list is non-null, chosen by isSale.
     */
    public interface Dismiss {
        void onDismiss();
        void getData(boolean isNoSelect, Long oid, List<ShipBuyListModel.DataBean> dataBeen, List<ShipAuctionListModel.DataBean> data);
    }
    private void findShipBuyByShipType(String token, Integer pageNo, Integer limit, final Long shipTypeId) {
        // Requests on the io scheduler and delivers on the main thread, so the callbacks can touch
        // views; each call replaces the Subscription held in mSubscription.
        mSubscription = ApiImp.get().
                findShipBuyByShipType(token, pageNo, limit, shipTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipBuyListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext,"请检查网络",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipBuyListModel model) {
                        // Only code 200 forwards the list, null or empty as sent; any other code
                        // shows the server message and no getData is made.
                        if (model.getReturnCode()==200){
                            List<ShipBuyListModel.DataBean> data = model.getData();
                            if (dismiss!=null) {
                                dismiss.getData(false, shipTypeId,data,null);
                            }

                        }else {
                            T.mustShow(mContext,model.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    /**
     * Auction counterpart of findShipBuyByShipType, with the same threading and return-code
     * handling; the list goes in getData's last argument.
     */
    private void findBuTypeId(String token, Integer pageNo, Integer limit, final Long oid) {
        mSubscription = ApiImp.get().
                findBuTypeId(token, pageNo, limit, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAuctionListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext,"请检查网络",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAuctionListModel shipServiceListModel) {
                        if (shipServiceListModel.getReturnCode()==200){
                            List<ShipAuctionListModel.DataBean> data = shipServiceListModel.getData();
                            if (dismiss!=null){
                                dismiss.getData(false,oid,null,data);
                            }

                        }   else {
                            T.mustShow(mContext,""+shipServiceListModel.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}

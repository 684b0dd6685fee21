/*
 * A full-screen filter popup shows two vertical lists: category labels supplied by the caller on
 * the left, and options loaded from the network on the right. Choosing left row 0 loads tonnage
 * options and row 1 loads ship types. Either result is copied into the one name list the right
 * adapter renders, while the matching ids go into a parallel id list. Tapping a right row stores
 * the chosen id in tonnageId or routeId, with isTonnge deciding which. Every dismissal passes both
 * ids to the registered listener. Requests run on the IO scheduler and are delivered on the main
 * thread, and mSubscription holds the latest one.
 */
package melraria.haiyunyihao.features.shipsale;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.publicgoods.adapter.SelectPortAdp;
import melraria.haiyunyihao.model.RouteModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.model.TonngeModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 筛选
 */
public class SellFilterPop implements View.OnClickListener {

    /**
     * Built once in the constructor and reused, so show() toggles this same window rather than
     * creating a new one.
     */
    private PopupWindow popupWindow;
    private TextView tvReset, tvConfirm;
    private Context mContext;
    private Subscription mSubscription;
    private SelectPortAdp leftSelectPortAdp, rightSelectPortAdp;
    /**
     * Read once from shared preferences at construction, so a token saved later is not seen by
     * this instance.
     */
    private String token;
    /**
     * The id and name lists are parallel: index i in the id list belongs to name i, and each
     * loader clears and refills both together to keep them aligned.
     */
    private List<Long> mTonngeIdList;
    private List<String> mTonngeNameList;
    /**
     * Holds ship-type ids from getShipType; the right-list callback reads it when isTonnge is
     * false.
     */
    private List<Long> mRouteIdList;
    private List<String> mRouteNameList;
    private List<Long> mGrewGradeIdList;
    private List<String> mGrewGradeNameList;
    /**
     * Filled by getJob, which also copies the job names into the shared right-hand name list.
     */
    private List<Long> mJobIdList;
    private List<String> mJobNameList;
    private List<Long> mShipIdList;
    private List<String> mShipNameList;
    private OnDismissListener onDismissListener;
    /**
     * A null value means nothing is chosen; tonnageId and routeId are what the dismiss listener
     * receives.
     */
    private Long tonnageId, routeId, crewGradeId, jobId;
    /**
     * Set by the left-list click and read by the right-list click to pick which id list a
     * right-hand index refers to.
     */
    private boolean isTonnge, isShipLevel, isShipGradeLevel;
    private List<String> mLeftList;

    /**
     * leftList must hold at least one element, because initRecycleView reads its first entry; an
     * empty list throws IndexOutOfBoundsException.
     */
    public SellFilterPop(Context mContext, List<String> leftList) {
        this.mContext = mContext;
        mLeftList = leftList;
        initPopWindow();
    }

    /**
     * The lists must be created before initRecycleView, because the right adapter is built over
     * mTonngeNameList, and later loaders mutate that same object in place instead of replacing it.
     */
    private void initPopWindow() {
        mTonngeIdList = new ArrayList<>();
        mTonngeNameList = new ArrayList<>();
        mRouteIdList = new ArrayList<>();
        mRouteNameList = new ArrayList<>();
        mGrewGradeIdList = new ArrayList<>();
        mGrewGradeNameList = new ArrayList<>();
        mJobIdList = new ArrayList<>();
        mJobNameList = new ArrayList<>();
        mShipIdList = new ArrayList<>();
        mShipNameList = new ArrayList<>();

        token = (String) SPUtils.get(mContext, "token", "");
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_fiter, null, false);
        tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        tvReset = (TextView) popView.findViewById(R.id.tv_reset);
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        initRecycleView(popView);
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A non-null background set together with outside-touchable lets a touch outside the popup
        // dismiss it.
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Fires on every way the window closes (confirm, outside touch, the show() toggle) and
        // passes the current ids even if none changed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null)
                    onDismissListener.onDismiss(tonnageId, routeId);
            }
        });
    }

    /**
     * 初始化筛选popwindow
     */
    private void initRecycleView(View popView) {
        RecyclerView lvSeclectPointLeft = (RecyclerView) popView.findViewById(R.id.rv_selectport_left);
        RecyclerView lvSeclectPointRight = (RecyclerView) popView.findViewById(R.id.rv_selectport_right);
        lvSeclectPointLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lvSeclectPointRight.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //初始化左边列表值
        leftSelectPortAdp = new SelectPortAdp(mContext, mLeftList, false, true);
        // All loaders write their names into mTonngeNameList, so clearing it, refilling it and
        // then notifying this adapter is how the right list changes content.
        rightSelectPortAdp = new SelectPortAdp(mContext, mTonngeNameList, false, false);
        lvSeclectPointLeft.setAdapter(leftSelectPortAdp);
        lvSeclectPointRight.setAdapter(rightSelectPortAdp);
        // Click handling for both lists is attached only when the first left label equals this
        // literal; otherwise taps change no stored id.
        if (TextUtils.equals(mLeftList.get(0), "装载吨位")) {
            leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    if (mSubscription != null) mSubscription.unsubscribe();
                    // Left positions other than 0 and 1 only cancel the pending request and load
                    // nothing.
                    if (position == 0) {
                        rightSelectPortAdp.setRightPosition(true);
                        // The query is async and its result is delivered on the main thread after
                        // this handler returns. Any earlier pending query is dropped first, so
                        // isTonnge matches the list by the time the names appear.
                        firstQueryTonnge(token);
                        isTonnge = true;
                    } else if (position == 1) {
                        rightSelectPortAdp.setRightPosition(false);
                        getShipType(token);
                        // isTonnge becomes false right away, before the ship-type response
                        // arrives.
                        isTonnge = false;
                    }
                }
            });
            rightSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    // The adapter reports -1 to clear a choice; any other position indexes the
                    // current id list, e.g. with isTonnge true, position 2 gives tonnageId =
                    // mTonngeIdList.get(2).
                    if (isTonnge) {
                        if (position == -1) {
                            tonnageId = null;
                        } else {
                            tonnageId = mTonngeIdList.get(position);
                        }
                    } else {
                        if (position == -1) {
                            routeId = null;
                        } else {
                            routeId = mRouteIdList.get(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Acts as a toggle: a second call while showing closes the window, which also fires the
     * dismiss listener.
     */
    public void show(View view) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored below the given view, shifted 2 pixels down.
            popupWindow.showAsDropDown(view, 0, 2);
        }
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        // Guarded so that calling it while hidden does nothing and does not fire the listener
        // again.
        if (popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onClick(View v) {
        // Confirm only closes the popup, because ids are recorded as soon as a right row is
        // tapped. Reset is delegated to both adapters, and the stored ids change only through the
        // right-list callback.
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_reset:
                rightSelectPortAdp.reset();
                leftSelectPortAdp.reset();
                break;
        }
    }

    /**
     * 查询出所有-投放吨
     */
    public void firstQueryTonnge(String token) {
        // Replaces mSubscription, so the left-list handler can cancel this request if the user
        // switches category before it completes.
        mSubscription = ApiImp.get().firstQueryTonnge(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TonngeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure only a toast is shown, and the right list keeps its
                        // previous contents.
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(TonngeModel tonngeModel) {
                        // Return code 200 marks success; any other code shows the server message
                        // and leaves the lists unchanged.
                        if (tonngeModel.getReturnCode() == 200) {
                            mTonngeIdList.clear();
                            mTonngeNameList.clear();
                            int size = tonngeModel.getData().size();
                            List<TonngeModel.DataBean> data = tonngeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mTonngeIdList.add(data.get(i).getOid());
                                mTonngeNameList.add(data.get(i).getName());
                            }
                            // The adapter holds the same list object, so this notify is what makes
                            // the new names appear.
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            T.mustShow(mContext, tonngeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 查询出所有船舶类型
     */
    private void getShipType(String token) {
        // Ship-type ids are stored in mRouteIdList, so the right-list callback maps a selection
        // into routeId when isTonnge is false.
        mSubscription = ApiImp.get().getShipType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel shipTypeModel) {
                        if (shipTypeModel.getReturnCode() == 200) {
                            mRouteIdList.clear();
                            mRouteNameList.clear();
                            int size = shipTypeModel.getData().size();
                            List<ShipTypeModel.DataBean> data = shipTypeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mRouteIdList.add(data.get(i).getOid());
                                mRouteNameList.add(data.get(i).getName());
                            }
                            // The names are mirrored into mTonngeNameList because that is the only
                            // list the right adapter renders; mRouteNameList keeps its own copy.
                            mTonngeNameList.clear();
                            mTonngeNameList.addAll(mRouteNameList);
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            T.mustShow(mContext, shipTypeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 查询出所有职务
     */
    private void getJob(String token) {
        // Follows the same pattern as the other loaders: clear the job lists, refill them in
        // parallel, then replace the shared right-hand names.
        mSubscription = ApiImp.get().getJob(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RouteModel routeModel) {
                        if (routeModel.getReturnCode() == 200) {
                            mJobIdList.clear();
                            mJobNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mJobIdList.add(data.get(i).getOid());
                                mJobNameList.add(data.get(i).getName());
                            }
                            // Copying into the shared list replaces whatever tonnage or ship-type
                            // names were shown before.
                            mTonngeNameList.clear();
                            mTonngeNameList.addAll(mJobNameList);
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    /**
     * Either argument may be null when the user made no choice in that category or cleared it.
     */
    public interface OnDismissListener {
        void onDismiss(Long tonngeId, Long routeId);
    }
}

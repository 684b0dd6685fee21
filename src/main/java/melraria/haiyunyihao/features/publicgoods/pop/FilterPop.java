/*
 * Builds a full-screen, two-column filter popup. The left column lists the categories the caller
 * passes in, and tapping one of its first two rows fetches that category's options from the server
 * and shows them in the right column. The first left entry picks one of three modes:
 * tonnage/route, crew grade/job, or ship grade/job. In every mode, a right-column tap stores the
 * option's id in tonnageId for the first category or in routeId for the second. Each fetch cancels
 * the previous one through mSubscription, fills a mode-specific id list and the shared name list
 * mTonngeNameList, then refreshes the right adapter. Any dismissal (confirm, a toggling show()
 * call or an outside touch) hands both ids to the listener, with null meaning nothing was chosen.
 */
package melraria.haiyunyihao.features.publicgoods.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.publicgoods.adapter.SelectPortAdp;
import melraria.haiyunyihao.model.RouteModel;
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
 * 选择吨位 航线popWindow
 */

public class FilterPop implements View.OnClickListener {
    private PopupWindow popupWindow;//pop
    private List<String> mLeftList;//左边recycleview列表
    private SelectPortAdp leftSelectPortAdp;//左边的adp
    private SelectPortAdp rightSelectPortAdp;//右边的adp
    private Context mContext;
    private TextView tvConfirm;
    private TextView tvReset;
    private OnDismissListener onDismissListener;
    private  boolean ischecked ;
    private String token;//用户token

    /**
     * 查询航线以及吨位参数
     *      航线
     */
    private List<Long> mTonngeIdList; // 吨位id列表（用于获取未选中的吨位id）
    /**
     * This is also the list passed to the right adapter, so in every mode it holds whatever the
     * right column shows. The route, grade and job loaders copy their names into it after filling
     * their own lists.
     */
    private List<String> mTonngeNameList;//用于获取未选中的吨位名称
    private List<Long> mRouteIdList; //航线id列表（用于获取未选中的航线id）
    private List<String> mRouteNameList; //航线名称
    private Subscription mSubscription;
    /**
     * Slot for the first-category choice in every mode: a tonnage id, a crew grade id or a ship
     * grade id. It is null when nothing is chosen and keeps its value across show/dismiss cycles.
     */
    private Long tonnageId;  //吨位id
    /**
     * Slot for the second-category choice in every mode: a route id or a job id. It is null when
     * nothing is chosen.
     */
    private Long routeId; //航线id
    private boolean isTonnge;  // 判断当前选择的是吨位还是航线， （true，吨位；false，航线）

    /**
     * 公共探盘的 吨位 和 航线替换成 级别 和 工种
     */
    private List<String> mGrewGradeNameList; //级别名称
    private List<Long> mGrewGradeIdList; //级别id
    private List<String> mJobNameList; //工种
    private List<Long> mJobIdList;  //工种id
    private Long crewGradeId; //级别id
    private Long jobId; //工种id
    /**
     * Steers the right-column handler in crew mode only; isShipGradeLevel plays the same role in
     * ship-grade mode.
     */
    private boolean isShipLevel; //判断当前选择的是工程船-级别还是工种;  true: 级别；false：工种
    private List<String> mShipNameList; //加油船级别名称
    private List<Long> mShipIdList;  //加油船级别id
    private boolean isShipGradeLevel; //加油船级别信息


    /**
     * 初始化参数配置
     * @param mContext1
     */
    public FilterPop(Context mContext1,List<String> mLeftList) {
        // mLeftList must hold at least one entry, because initRecycleView reads its first element
        // to pick the mode. The popup is fully built before the constructor returns, so show() may
        // be called right away.
        this.mContext = mContext1;
        this.mLeftList = mLeftList;
        initPopWindow();
    }


    /**
     * 初始化popwindow
     */
    private void initPopWindow() {
        // Every list is created before initRecycleView runs, because the right adapter is handed
        // mTonngeNameList there and the click handlers index into the id lists.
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
        // The token is read once, with an empty-string default; every later fetch uses this copy,
        // not a fresh read.
        token = (String) SPUtils.get(mContext,"token","");
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_fiter, null, false);//根布局
        tvConfirm = popView.findViewById(R.id.tv_confirm);//确定
        tvReset = popView.findViewById(R.id.tv_reset);//重置
        tvReset.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        initRecycleView(popView);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);//设置背景色
        // The background drawable is set alongside setOutsideTouchable; on older Android releases
        // a PopupWindow without one does not dismiss on outside touches.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        /**
         * 监听popowindow的消失时间，并回调
         * 回传选中的吨位或航线id
         */
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, not only on confirm, and reports the ids as they stand.
                // If the user opens and closes without tapping, the caller receives the previous
                // selection again.
                if (onDismissListener != null)
                    onDismissListener.onDismiss(tonnageId, routeId);
            }
        });
    }


    /**
     * 初始化recycleview
     * @param popView
     */
    private void initRecycleView(View popView) {
        /**
         * 初始化popwindow的两个列表（左边主类别，右边次类别）
         */
        RecyclerView lvSeclectPointLeft = popView.findViewById(R.id.rv_selectport_left);
        RecyclerView lvSeclectPointRight = popView.findViewById(R.id.rv_selectport_right);
        lvSeclectPointLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lvSeclectPointRight.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        leftSelectPortAdp = new SelectPortAdp(mContext, mLeftList, false, true);
        // mTonngeNameList is still empty here, so the right column shows nothing until a left row
        // is tapped and its fetch returns.
        rightSelectPortAdp = new SelectPortAdp(mContext, mTonngeNameList, false, false); //初始化，右边只显示装载吨位
        lvSeclectPointLeft.setAdapter(leftSelectPortAdp);
        // Both adapters are attached in every case, but click listeners are set below only when
        // the first left entry equals one of the three known labels. Any other label leaves both
        // columns unresponsive to taps.
        lvSeclectPointRight.setAdapter(rightSelectPortAdp);

        /**
         * 根据左边第一项区分：就近探盘（吨位和航线）、工程船和加油船（级别和工种）
         */
        if (TextUtils.equals(mLeftList.get(0), "装载吨位")) {
            //就近探盘吨位和航线筛选
            leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    // Only the first two left rows react, and a tap on any other row is ignored.
                    // Tapping the same row again repeats the fetch.
                    if (position == 0) {
                        rightSelectPortAdp.setRightPosition(true);
                        firstQueryTonnge(token);
                        // The flag is set after the fetch starts. This cannot mislead the
                        // right-column handler, because the fetch has already emptied the
                        // displayed list and its response is delivered later on the main thread.
                        isTonnge = true;
                    } else if (position == 1) {
                        rightSelectPortAdp.setRightPosition(false);
                        queryRoute(token);
                        isTonnge = false;
                    }
                }
            });
            //就近探盘筛选吨位和航线名称
            rightSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    // position is a row index in the displayed list. Each loader adds ids and
                    // names in the same loop, so row n matches element n of the id list. For
                    // example, tapping the second tonnage row sets tonnageId to
                    // mTonngeIdList.get(1).
                    if (isTonnge) {
                        if (position == -1)
                            tonnageId = null; //表示没有选中任何吨位
                        else
                            tonnageId = mTonngeIdList.get(position);
                    } else {
                        if (position == -1)
                            routeId = null; //表示没有选中任何航线
                        else
                            routeId = mRouteIdList.get(position);
                    }
                }
            });
        }else if (TextUtils.equals(mLeftList.get(0), "船员等级")){
            // Crew-grade mode: the first left row loads crew grades, whose ids go into the
            // tonnageId slot, and the second row loads jobs, whose ids go into the routeId slot.
            leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    if (position == 0) { //筛选船员级别信息
                        rightSelectPortAdp.setRightPosition(true);
                        getGrewGrade(token);
                        isShipLevel = true;
                    } else if (position == 1) { //筛选工种
                        rightSelectPortAdp.setRightPosition(false);
                        getJob(token);
                        isShipLevel = false;
                    }
                }
            });
            rightSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    //false表示 工程船-工种
                    if (isShipLevel) {
                        // Grade and job ids reuse the tonnage and route slots, so the dismiss
                        // listener reports them under those parameter names.
                        if (position == -1)
                            tonnageId = null; //表示没有选中任何级别
                        else
                            tonnageId = mGrewGradeIdList.get(position);
                    } else {
                        if (position == -1)
                            routeId = null; //表示没有选中任何工种
                        else
                            routeId = mJobIdList.get(position);
                    }
                }
            });
        }else if (TextUtils.equals(mLeftList.get(0), "船舶等级")){
            // Ship-grade mode mirrors crew mode with its own flag and ship grades in place of crew
            // grades. Both modes share getJob and mJobIdList for the second row.
            leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    if (position == 0) { //筛选加油船级别信息
                        rightSelectPortAdp.setRightPosition(true);
                        getShipGrade(token);
                        isShipGradeLevel = true;
                    } else if (position == 1) { //筛选工种
                        rightSelectPortAdp.setRightPosition(false);
                        getJob(token);
                        isShipGradeLevel = false;
                    }
                }
            });
            rightSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    //false表示 加油船-工种
                    if (isShipGradeLevel) {
                        // Ship grade ids come from mShipIdList, which getShipGrade fills in the
                        // same order as the names it shows.
                        if (position == -1)
                            tonnageId = null; //表示没有选中任何级别
                        else
                            tonnageId = mShipIdList.get(position);
                    } else {
                        if (position == -1)
                            routeId = null; //表示没有选中任何工种
                        else
                            routeId = mJobIdList.get(position);
                    }
                }
            });
        }
    }


    /**
     * 显示popwindow
     * @param view 布局
     */
    public void show(View view) {
        // Acts as a toggle. A call while the popup is open dismisses it, which also fires the
        // dismiss callback. Otherwise the popup drops below the anchor view, shifted 2 pixels
        // down.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(view, 0, 2);
        }
    }


    /**
     * 隐藏popwindow
     */
    public void dismiss() {
        // The isShowing guard makes a call while closed do nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * 设置回调
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // With no listener set, or with null, dismissals are not reported to anyone.
        this.onDismissListener = onDismissListener;
    }


    /**
     * 选择后的回调
     */
    public interface OnDismissListener {
        //就近探盘吨位和航线的排名筛选
        void onDismiss(Long tonnageId, Long routeId);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Confirm only closes the popup; the chosen ids reach the caller through the
                // dismiss listener.
                dismiss();
                break;
            case R.id.tv_reset:
                // Reset clears the two adapters' selection state and the chosen ids with them.
                rightSelectPortAdp.reset();
                leftSelectPortAdp.reset();
                // The mode flags are left unchanged, so after a reset the right-column handler
                // keeps writing to the same slot as before.
                tonnageId = null;
                routeId = null;
                break;
        }
    }


    /**
     * Cancels the pending right-column request and empties the column, so no row of the old list
     * can be tapped while the new one loads.
     */
    private void clearRightColumn() {
        // Only the displayed names are cleared. The id lists keep their old data until a
        // successful response replaces them.
        if (mSubscription != null)
            mSubscription.unsubscribe();
        mTonngeNameList.clear();
        rightSelectPortAdp.notifyDataSetChanged();
    }

    /**
     * 就近探盘装载吨位查询列表
     */
    public void firstQueryTonnge(String token) {
        // This loader is public, so callers can trigger it directly. Like every loader, it begins
        // by cancelling any pending request and emptying the column.
        clearRightColumn();
        // The request runs on the io scheduler and its callbacks on the main thread, so list
        // changes and adapter refreshes happen on the UI thread. The new handle replaces the one
        // that clearRightColumn just cancelled.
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
                    // A failed request leaves the right column empty, because it was cleared
                    // before the call.
                    T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(TonngeModel tonngeModel) {
                        // Only return code 200 fills the lists. Any other code shows the server's
                        // message and leaves the column empty.
                        if (tonngeModel.getReturnCode() == 200) {
                            //先清空集合数据
                            mTonngeIdList.clear();
                            // Unlike the other loaders, tonnage names go straight into
                            // mTonngeNameList, the displayed list, with no separate name list to
                            // copy from.
                            mTonngeNameList.clear();
                            int size = tonngeModel.getData().size();
                            List<TonngeModel.DataBean> data = tonngeModel.getData();
                            for (int position = 0; position < size; position++) {
                                mTonngeIdList.add(data.get(position).getOid());
                                // The last name gets the 以上 suffix unless it already contains ~.
                                // For example, 0~500, 500~1000, 1000 become 0~500, 500~1000,
                                // 1000以上, while a last entry of 1000~2000 stays unchanged.
                                if (position == size - 1 && !(data.get(position).getName().contains("~")))
                                    mTonngeNameList.add(data.get(position).getName() + "以上");
                                else
                                    mTonngeNameList.add(data.get(position).getName());
                            }
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            T.mustShow(mContext, tonngeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    /**
     * 微议一微服务-工程船，级别查询，利用船员等级
     *
     */
    private void getGrewGrade(String token) {
        clearRightColumn();
        mSubscription = ApiImp.get().getGrewGrade(token)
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
                            //先清空集合数据
                            mGrewGradeIdList.clear();
                            mGrewGradeNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int position = 0; position < size; position++) {
                                mGrewGradeIdList.add(data.get(position).getOid());
                                mGrewGradeNameList.add(data.get(position).getName());
                            }
                            // The displayed list is replaced with a copy of the grade names. Ids
                            // stay in mGrewGradeIdList, which the crew-mode right handler reads by
                            // row index.
                            mTonngeNameList.clear();
                            mTonngeNameList.addAll(mGrewGradeNameList);
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    /**
     * 微议一微服务-加油船 查询等级接口
     * @param token
     */
    private void getShipGrade(String token) {
        clearRightColumn();
        mSubscription = ApiImp.get().getShipGrade(token)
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
                            //先清空集合数据
                            mShipIdList.clear();
                            mShipNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int position = 0; position < size; position++) {
                                mShipIdList.add(data.get(position).getOid());
                                mShipNameList.add(data.get(position).getName());
                            }
                            // Ship grade names are copied into the displayed list the same way;
                            // mShipIdList keeps the ids for the ship-grade right handler.
                            mTonngeNameList.clear();
                            mTonngeNameList.addAll(mShipNameList);
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            T.mustShow(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    /**
     * 微议一微服务-工程船，工种查询界面
     *
     * @param token
     */
    private void getJob(String token) {
        clearRightColumn();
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
                            //先清空集合数据
                            mJobIdList.clear();
                            mJobNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int position = 0; position < size; position++) {
                                mJobIdList.add(data.get(position).getOid());
                                mJobNameList.add(data.get(position).getName());
                            }
                            // Crew and ship-grade modes both use this job list, and each mode's
                            // right handler reads mJobIdList by row index.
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
     * 就近探盘查询航线列表
     * @param token token
     */
    private void queryRoute(String token) {
        clearRightColumn();
        mSubscription = ApiImp.get().queryRoute(token)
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
                            //先清空集合数据
                            mRouteIdList.clear();
                            mRouteNameList.clear();
                            int size = routeModel.getData().size();
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int position = 0; position < size; position++) {
                                mRouteIdList.add(data.get(position).getOid());
                                mRouteNameList.add(data.get(position).getName());
                            }
                            /**
                             * 右边列表显示航线名称
                             */
                            mTonngeNameList.clear();
                            // Route names replace whatever the right column showed before, and
                            // mRouteIdList keeps the ids that the route branch of the tonnage-mode
                            // handler reads.
                            mTonngeNameList.addAll(mRouteNameList);
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            T.show(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


}

/*
 * Shows a full-screen two-column filter popup: tapping a category on the left fetches its options
 * into the right list, and tapping an option records its id. The first left label picks one of
 * three wirings in initRecycleView, and the left-click handler sets a mode flag that tells the
 * right-click handler which id list a row position indexes. Each fetch fills an id list and a name
 * list in the same order and leaves the names in mTonngeNameList, the list given to the right
 * adapter. On dismiss, tonnageId and routeId go to the registered listener and are then cleared.
 */
package melraria.haiyunyihao.features.shiplease;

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

public class LeaseFilterPop implements View.OnClickListener {

    /**
     * Left-column labels; the first entry decides which handlers initRecycleView installs, so the
     * list must be non-empty.
     */
    private List<String> mLeftList;
    private SelectPortAdp leftSelectPortAdp;
    private SelectPortAdp rightSelectPortAdp;

    /**
     * Holds the most recent request; only queryRoute unsubscribes it before starting a new one.
     */
    private Subscription mSubscription;
    /**
     * The two ids handed to the dismiss listener; null means nothing was picked. In the crew-grade
     * and ship-grade wirings these slots carry the grade id and the job id rather than a tonnage
     * and a route id.
     */
    private Long tonnageId;
    private Long routeId;//航线id
    private Long crewGradeId;//船员等级id
    private Long jobId;//职位id
    /**
     * Set when a left row is tapped: true for the first row, false for the second. The right-click
     * handler reads it to choose an id list. The flag changes as soon as the request starts, while
     * the right list keeps its old names until the reply arrives.
     */
    private boolean isTonnge;
    private boolean isShipLevel;
    private boolean isShipGradeLevel;
    /**
     * Read once from SPUtils at construction (empty string if absent) and sent with every request.
     */
    private String token;

    /**
     * Each id list pairs by index with the name list after it; a fetch clears and refills both
     * together, so row i's name and id stay aligned.
     */
    private List<Long> mTonngeIdList;
    /**
     * Also the right adapter's data; the grade, ship-grade, job and route fetches copy their names
     * into it.
     */
    private List<String> mTonngeNameList;
    private List<Long> mRouteIdList;
    private List<String> mRouteNameList;
    private List<Long> mGrewGradeIdList;
    private List<String> mGrewGradeNameList;
    private List<Long> mJobIdList;
    private List<String> mJobNameList;
    private List<Long> mShipIdList;
    private List<String> mShipNameList;

    private Context mContext;
    /**
     * Set by callers through setOnDismissListener and may stay null.
     */
    private OnDismissListener onDismissListener;
    private PopupWindow popupWindow;

    private TextView tvReset;
    private TextView tvConfirm;

    public LeaseFilterPop(Context context,List<String> list) {
        this.mContext = context;
        mLeftList = list;
        initPopWindow();
    }

    /**
     * Creates the lists before initRecycleView because the right adapter is built around
     * mTonngeNameList.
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

        // Covers the whole parent area in both directions.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A background is set together with outside touches enabled so taps beyond the window
        // dismiss it; focusable lets it receive keys such as back.
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Ids are reported and cleared only when a listener is registered; without one
                // they carry over into the next showing.
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(tonnageId,routeId);
                    tonnageId = null;
                    routeId = null;
                }
            }
        });
    }

    /**
     * Builds both lists and installs click handlers according to the first left label; a label
     * other than the three checked leaves both lists without handlers.
     */
    private void initRecycleView(View popView) {
        //获取显示菜单
        RecyclerView lvSeclectPointLeft = (RecyclerView) popView.findViewById(R.id.rv_selectport_left);
        //获取显示详细菜单
        RecyclerView lvSeclectPointRight = (RecyclerView) popView.findViewById(R.id.rv_selectport_right);

        //设置LinearLayoutManager
        lvSeclectPointLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        lvSeclectPointRight.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        //设置Adapter
        leftSelectPortAdp = new SelectPortAdp(mContext, mLeftList, false, true);
        // The right list starts empty and fills only after a left row is tapped.
        rightSelectPortAdp = new SelectPortAdp(mContext, mTonngeNameList, false, false);
        lvSeclectPointLeft.setAdapter(leftSelectPortAdp);
        lvSeclectPointRight.setAdapter(rightSelectPortAdp);
        // Throws IndexOutOfBoundsException if mLeftList is empty.
        if (TextUtils.equals(mLeftList.get(0), "装载吨位")) {
            leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    // Only rows 0 and 1 are handled; taps on any further row do nothing. The first
                    // row passes true to setRightPosition and the second false.
                    if (position == 0) {
                        rightSelectPortAdp.setRightPosition(true);
                        firstQueryTonnge(token);
                        isTonnge = true;
                    } else if (position == 1) {
                        rightSelectPortAdp.setRightPosition(false);
                        queryRoute(token);
                        isTonnge = false;
                    }
                }
            });
            // The position indexes whichever id list the mode flag selects: with tonnage loaded,
            // tapping the third row stores mTonngeIdList.get(2) in tonnageId.
            rightSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    if (isTonnge) {
                        tonnageId = mTonngeIdList.get(position);
                    } else {
                        routeId = mRouteIdList.get(position);
                    }
                }
            });
        } else if (TextUtils.equals(mLeftList.get(0), "船员等级")) {
            leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    if (position == 0) {
                        rightSelectPortAdp.setRightPosition(true);
                        getGrewGrade(token);
                        isShipLevel = true;
                    } else if (position == 1) {
                        rightSelectPortAdp.setRightPosition(false);
                        getJob(token);
                        isShipLevel = false;
                    }
                }
            });
            rightSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    if (isShipLevel) {
                        // The crew-grade id is kept in tonnageId and the job id in routeId, so the
                        // listener receives them in those parameters.
                        tonnageId = mGrewGradeIdList.get(position);
                    } else {
                        routeId = mJobIdList.get(position);
                    }
                }
            });
        } else if (TextUtils.equals(mLeftList.get(0), "船舶等级")) {
            leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    if (position == 0) {
                        rightSelectPortAdp.setRightPosition(true);
                        getShipGrade(token);
                        isShipGradeLevel = true;
                    } else if (position == 1) {
                        rightSelectPortAdp.setRightPosition(false);
                        // The ship-grade wiring reuses the job request for its second row, sharing
                        // mJobIdList with the crew-grade wiring.
                        getJob(token);
                        isShipGradeLevel = false;
                    }
                }
            });
            rightSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
                @Override
                public void onLeftItemClick(View v, int position) {
                    if (isShipGradeLevel) {
                        tonnageId = mShipIdList.get(position);
                    } else {
                        routeId = mJobIdList.get(position);
                    }
                }
            });
        }
    }
    /**
     * 显示popWindow
     *
     */
    public void show(View view) {
        // Toggles: a call while showing closes the popup, which also fires the dismiss callback.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored under the view, shifted 2 pixels down.
            popupWindow.showAsDropDown(view,0,2);
        }
    }

    /**
     * 隐藏popwindow
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Receives the two chosen ids, each null when nothing was picked in that slot since the last
     * dismiss or reset.
     */
    public interface OnDismissListener {
        void onDismiss(Long tonnageId, Long routeId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The adapters' state is reset and tonnageId and routeId are cleared as well.
            case R.id.tv_reset:
                //重置popwindow
                rightSelectPortAdp.reset();
                // Fetched option lists and mode flags are left untouched, so the right list keeps
                // its current rows.
                leftSelectPortAdp.reset();
                tonnageId = null;
                routeId = null;
                break;
            // Confirm only closes the popup; the ids are delivered by the PopupWindow dismiss
            // handler set in initPopWindow.
            case R.id.tv_confirm:
                //隐藏popwidow
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches tonnage options straight into mTonngeIdList and mTonngeNameList, the lists the right
     * adapter already shows, so no copy step is needed.
     */
    public void firstQueryTonnge(String token) {
        // Runs the request on the IO scheduler and delivers results on the main thread, where
        // changing the lists and the adapter is allowed.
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
                        // Any error is reported as a network problem and leaves the lists
                        // unchanged.
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(TonngeModel tonngeModel) {
                        // A return code of 200 counts as success; any other code shows the
                        // server's message and keeps the old rows.
                        if (tonngeModel.getReturnCode() == 200) {
                            mTonngeIdList.clear();
                            mTonngeNameList.clear();
                            int size = tonngeModel.getData().size();
                            //这里要初始化id和name的list
                            List<TonngeModel.DataBean> data = tonngeModel.getData();
                            // For example, three items yield ids and names at positions 0, 1 and 2
                            // in both lists.
                            for (int i = 0; i < size; i++) {
                                mTonngeIdList.add(data.get(i).getOid());
                                mTonngeNameList.add(data.get(i).getName());
                            }
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            T.mustShow(mContext, tonngeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    /**
     * Crew-grade options; names land in mGrewGradeNameList first and are then copied into the
     * displayed list.
     */
    private void getGrewGrade(String token) {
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
                            mGrewGradeIdList.clear();
                            mGrewGradeNameList.clear();
                            int size = routeModel.getData().size();
                            //这里要初始化id和name的list
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mGrewGradeIdList.add(data.get(i).getOid());
                                mGrewGradeNameList.add(data.get(i).getName());
                            }
                            // Copying into mTonngeNameList switches the rows the right adapter
                            // shows, while mTonngeIdList keeps the tonnage ids, which the
                            // right-click handler reads only in tonnage mode.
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
     * Ship-grade options, paired with mShipIdList for the ship-grade wiring.
     */
    private void getShipGrade(String token) {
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
                            mShipIdList.clear();
                            mShipNameList.clear();
                            int size = routeModel.getData().size();
                            //这里要初始化id和name的list
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mShipIdList.add(data.get(i).getOid());
                                mShipNameList.add(data.get(i).getName());
                            }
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
     * Job options, used by the second row of both the crew-grade and ship-grade wirings.
     */
    private void getJob(String token) {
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
                            //这里要初始化id和name的list
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mJobIdList.add(data.get(i).getOid());
                                mJobNameList.add(data.get(i).getName());
                            }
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
     * Route options for the second row of the tonnage wiring.
     */
    private void queryRoute(String token) {
        // Unsubscribing drops whatever request mSubscription held, so its reply can no longer
        // reach the lists or the adapter.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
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
                            mRouteIdList.clear();
                            mRouteNameList.clear();
                            int size = routeModel.getData().size();
                            //这里要初始化id和name的list
                            List<RouteModel.DataBean> data = routeModel.getData();
                            for (int i = 0; i < size; i++) {
                                mRouteIdList.add(data.get(i).getOid());
                                mRouteNameList.add(data.get(i).getName());
                            }
                            mTonngeNameList.clear();
                            mTonngeNameList.addAll(mRouteNameList);
                            rightSelectPortAdp.notifyDataSetChanged();
                        } else {
                            T.show(mContext, routeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });


    }

}

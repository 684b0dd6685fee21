/*
 * Shows the ship-lease wanted listings as a paged list with pull-to-refresh and load-more, plus a
 * filter popup and a jump to the search screen. init loads page 1 from queryWanted with no key.
 * The filter bar fetches ship types into shipService for the WantedPopFilter popup. The popup's
 * choice either goes back to the unfiltered list or installs its own results and switches later
 * paging to findAllShipType with the chosen oid. isRefresh, pageNo and isSearch are shared by
 * every path: each response replaces data on refresh or appends on load-more, then resets the
 * adapter.
 */
package melraria.haiyunyihao.features.shiplease;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.shipsale.WantedPopFilter;
import melraria.haiyunyihao.model.ShipBuyListModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.model.ShipWantedListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 船舶租赁:找船frag
 */
public class ShipWantedFrag extends BaseFragment implements
        View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {


    private List<String> mPopList;
    /**
     * pageNo is the 1-based page last requested; limit is the page size for the unfiltered query.
     */
    private int pageNo=1,limit=10;
    private WantedAdapter adapter;

    private String token;
    /**
     * Set before each request: true makes the response replace data and stop the refresh
     * indicator, false appends and stops load-more.
     */
    private boolean isRefresh;
    /**
     * Backs the adapter and the item clicks; replaced by a refresh response or by the popup's
     * list, and extended by load-more.
     */
    private List<ShipWantedListModel.DataBean> data;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Created on the first filter click and kept, so later clicks reuse the same popup.
     */
    private WantedPopFilter popFilter;
    /**
     * Ship type oid to name, handed to the popup; the LinkedHashMap keeps the response order.
     */
    private Map<Long, String> shipService;
    // 搜索过滤
    private boolean isSearch;
    /**
     * Ship type chosen in the popup; findAllShipType pages by it while isSearch is true.
     */
    private Long mOid = null;
    private LeaseFilterPop filterPop;
    /**
     * The latest list request, cancelled in onDestroyView; getShipType's request is not kept here.
     */
    private Subscription mSubscription;

    @Override
    protected int getViewId() {
        return R.layout.frag_ship_wanted;
    }

    @Override
    protected void init() {
        initViewController(recyclerView);
        // The fragment receives the list's onRefresh and onLoadMore callbacks.
        recyclerView.setOnMutilRecyclerViewListener(this);
        recyclerView.setValue();
        // The saved login token, or an empty string when none is stored; it is sent with every
        // request.
        token = (String) SPUtils.get(mContext, "token", "");
        isRefresh = true;
        pageNo = 1;
        showDialog("正在加载");
        // The response is delivered through the main thread after this init has returned, so
        // adapter and data, created below, already exist when onNext runs.
        queryWanted(token, pageNo, limit, null);
        mPopList = new ArrayList<>();
        adapter = new WantedAdapter();
        data = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        adapter.addItems(data);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(getContext(), ShipWantedDataAct.class);
                // An index past the end of data is ignored instead of throwing.
                if (index<data.size()) {
                    // The listing's oid goes to the detail screen under the key wanted_position.
                    intent.putExtra("wanted_position", data.get(index).getOid());
                    startActivity(intent);
                }
            }
        });
        llSearch.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        // 数据的筛选
        shipService = new LinkedHashMap<Long, String>();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps a late response from calling into the list and adapter after the view
        // is gone.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onEventMainThread(EventMessage msg) {
        super.onEventMainThread(msg);
        // Action DETAIL_ACT with message detail_msg reloads the first unfiltered page. isSearch is
        // cleared, so later refresh and load more stay on the unfiltered list.
        if (msg.getAction()==Constant.DETAIL_ACT&&msg.getMsg().equals("detail_msg")){
            isSearch = false;
            isRefresh = true;
            pageNo = 1;
            showDialog("正在加载");
            queryWanted(token,pageNo,limit,null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from rootView through the generated ViewBinder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                mContext.startActivity(new Intent(mContext, ShipWantedSearchAct.class));
                // 跳转到搜索界面
                break;
            case R.id.ll_filter:
                // Hides the filter bar while the popup is open; onDismiss toggles it back.
                changeFilterStatic();
                showDialog("正在加载");
                // Ship types are fetched on every click; a repeated oid overwrites its name in
                // shipService, so the map gains no duplicates.
                getShipType(token);
                if (popFilter==null){
                    popFilter = new WantedPopFilter(mContext,null,false);
                }
                popFilter.show(v);
                popFilter.setDismiss(new WantedPopFilter.Dismiss() {
                    @Override
                    public void onDismiss() {
                        changeFilterStatic();
                    }

                    @Override
                    public void getData(boolean isNoSelect, Long oid, List<ShipBuyListModel.DataBean> dataBeen, List<ShipWantedListModel.DataBean> data) {
                        // No selection returns to the unfiltered list from page 1. Otherwise the
                        // popup's list (page 1) becomes data, and mOid is kept for later refresh
                        // and load more.
                        if (isNoSelect){
                            isSearch = false;
                            pageNo = 1;
                            isRefresh = true;
                            showDialog("正在加载");
                            queryWanted(token,pageNo,limit,null);
                        }else{
                            isSearch = true;
                            mOid = oid;
                            pageNo = 1;
                            // An empty or null list from the popup shows an empty list rather than
                            // keeping the old rows.
                            if (data==null||data.size()==0){
                                ShipWantedFrag.this.data = new ArrayList<>();
                                adapter.clear();
                            }else {
                                // The popup's list object itself becomes data, so a later
                                // load-more appends into it.
                                ShipWantedFrag.this.data = data;
                                adapter.resetItems(data);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                break;
        }
    }

    private void changeFilterStatic() {
        // Flips between VISIBLE and INVISIBLE; INVISIBLE keeps the bar's space in the layout, so
        // nothing shifts.
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Loads one page of listings; every call in this class passes a null key. The response
     * replaces or extends data according to isRefresh.
     */
    private void queryWanted(final String token, final Integer pageNo, final Integer limit, final String key) {
        mSubscription = ApiImp.get()
                .queryWanted(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipWantedListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        // Example: load-more to page 3 fails; false leaves pageNo at 3, and the
                        // retry button requests page 3 again.
                        stopLoading(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                queryWanted(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext,"请检查网络",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipWantedListModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipWantedListModel.DataBean> newData = model.getData();
                            if (newData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            // On refresh data becomes the response's own list, and later load-more
                            // appends to that list.
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                data = newData;
                            } else {
                                data.addAll(newData);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(data);
                        } else {
                            // Any other return code stops the indicator and gives back a
                            // load-more's page, so the next load-more repeats it.
                            stopLoading(true);
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    /**
     * Fetches ship types for the filter popup and adds them to shipService. popFilter is created
     * in the same click, before this response arrives on the main thread.
     */
    private void getShipType(final String token) {
        ApiImp.get().getShipType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                getShipType(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                            for (ShipTypeModel.DataBean dataBean : data
                                    ) {
                                shipService.put(dataBean.getOid(), dataBean.getName());
                            }
                            // The whole accumulated map is passed each time, so the popup shows
                            // every type received so far.
                            popFilter.setItems(shipService, false);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        if (isSearch) {
            //按条件筛选  搜索当前条件的数据
            findAllShipType(token, pageNo, 10, mOid);
        } else {
            queryWanted(token, pageNo, limit, null);
        }
    }

    @Override
    public void onLoadMore() {
        // pageNo is incremented before the request; only a failure path that passes true steps it
        // back.
        isRefresh = false;
        if (isSearch) {
            //按条件筛选  搜索当前条件的数据
            findAllShipType(token, ++pageNo, 10, mOid);
        } else {
            queryWanted(token, ++pageNo, limit, null);
        }
    }

    /**
     * Loads one page of listings of ship type `type`, sending 10 as the page size. Unlike
     * queryWanted, a failure offers no retry button and gives back a load-more's page, so the next
     * load-more repeats it.
     */
    private void findAllShipType(final String token, final Integer pageNo, final Integer pageSize, final Long type) {
        mSubscription = ApiImp.get()
                .findAllShipType(token, pageNo, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipWantedListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopLoading(true);
                        T.mustShow(mContext,"请检查网络",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipWantedListModel shipServiceListModel) {
                        if (shipServiceListModel.getReturnCode() == 200) {
                            List<ShipWantedListModel.DataBean> newData = shipServiceListModel.getData();
                            if (newData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                data = newData;
                            } else {
                                data.addAll(newData);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(data);
                        } else {
                            stopLoading(true);
                            T.mustShow(mContext, shipServiceListModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Stops the running indicator. pageBack gives a load-more's page back; an error whose retry
     * asks for that same page keeps it.
     */
    private void stopLoading(boolean pageBack) {
        // Example: load-more moves pageNo from 2 to 3 and fails; with pageBack true pageNo returns
        // to 2, so the next load-more asks for 3 again.
        if (isRefresh) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadingMore();
            if (pageBack) {
                pageNo--;
            }
        }
    }

}

/*
 * Shows a paged list of ship-rent entries, fed either by a plain list query or by a query filtered
 * by tonnage and route IDs. init wires the list, the search and filter buttons and item clicks,
 * then requests the first page. onRefresh, onLoadMore and the filter popup's dismiss callback pick
 * one of the two queries from isSearch, while the detail event always reloads the plain list. Both
 * queries share pageNo, isRefresh and data: isRefresh decides whether a response replaces the list
 * and stops the refresh indicator, or appends and stops load-more. mSubscription holds the latest
 * request so onDestroyView can cancel it.
 */
package melraria.haiyunyihao.features.shiplease;

import android.content.Context;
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
import melraria.haiyunyihao.features.shipsale.SellFilterPop;
import melraria.haiyunyihao.features.shipsale.adapter.ShipSaledAdapter;
import melraria.haiyunyihao.model.ShipRentListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 船舶出租
 */
public class ShipRentFrag extends BaseFragment implements MultiRecycleView.OnMutilRecyclerViewListener, View.OnClickListener {


    /**
     * Filled by ShipRentFrag$$ViewBinder, which assigns the field directly, so it must not be
     * private.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    /**
     * The 1-based page sent to the server. It is reset to 1 for every refresh or new filter and
     * pre-incremented for load-more. After page 1, two load-mores send 2, then 3.
     */
    private int pageNo = 1;
    private int limit = 10;
    /**
     * True while the pending request is a first-page load. The response handlers then replace the
     * list and stop the refresh indicator instead of appending and stopping load-more.
     */
    private boolean isRefresh;
    /**
     * The rows item clicks read from. Plain-query responses replace or extend it, and filtered
     * responses copy mList into it, so it matches what the adapter shows.
     */
    private List<ShipRentListModel.DataBean> data;
    private ShipSaledAdapter adapter;

    /**
     * Accumulates pages of the filtered query only. findAllSellByType replaces it on refresh and
     * appends to it on load-more.
     */
    private List<ShipRentListModel.DataBean> mList;
    private String token;
    private Subscription mSubscription;
    private Context mContext;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * True while a tonnage or route filter is active, so refresh and load-more go to
     * findAllSellByType instead of the plain query.
     */
    private boolean isSearch;
    private SellFilterPop filterPop;
    private List<String> mPopList;
    /**
     * Route and tonnage IDs from the last filter choice, kept so that later refresh and load-more
     * pages repeat the same filter. Either one may be null.
     */
    private Long mTouteId;
    private Long mTonnageId;

    /**
     * 获取到activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved because init, the click handlers and the network callbacks all use mContext for
        // toasts, preference reads and starting activities.
        mContext = context;
    }

    /**
     * Labels handed to SellFilterPop when onClick builds the popup for the first time.
     */
    private void initPopList() {
        mPopList = new ArrayList<>();
        mPopList.add("装载吨位");
        mPopList.add("船舶类型");
    }

    @Override
    protected int getViewId() {
        return R.layout.frag_ship_rent;
    }

    @Override
    protected void init() {
        initViewController(recyclerView);
        recyclerView.setOnMutilRecyclerViewListener(this);
        recyclerView.setValue();
        // Read from shared preferences with an empty-string default, then reused by every later
        // request.
        token = (String) SPUtils.get(mContext, "token", "");
        initPopList();
        isRefresh = true;
        showDialog("正在加载");
        pageNo = 1;
        // The first request goes out before data and adapter are created below. Its result is
        // delivered through the main-thread scheduler after init returns, so both exist by the
        // time onNext runs.
        queryShipRent(token, pageNo, limit, null);
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ShipRentSeartAct.class));

            }
        });

        // data starts empty and the adapter is given it, so the list shows nothing until the first
        // response resets the items.
        data = new ArrayList<>();
        adapter = new ShipSaledAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addItems(data);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(getContext(), ShipRentDataAct.class);
                // data mirrors the items last handed to the adapter in both query paths, so index
                // maps to the clicked row. With an empty list, no ID extra is added.
                if (data != null && data.size() != 0) {
                    intent.putExtra("rent_detals_position", data.get(index).getOid());
                }
                startActivity(intent);
            }
        });
        llFilter.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Only action DETAIL_ACT with message "detail_msg" reloads. It always fetches the first page of
        // the plain list with no keyword.
        if (event.getAction() == Constant.DETAIL_ACT && event.getMsg().equals("detail_msg")) {
            isSearch = false;
            isRefresh = true;
            showDialog("正在加载");
            pageNo = 1;
            queryShipRent(token, pageNo, limit, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills llSearch, recyclerView and llFilter from the inflated root through the generated
        // view binder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels the last request so its callbacks stop reaching this view. Only the most recent
        // subscription is tracked, because each query overwrites mSubscription.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Requests one page of the plain list, optionally narrowed by key, on the IO scheduler and
     * delivers the result on the main thread. The parameters are final so the retry button in
     * onError can repeat exactly this page and key.
     */
    private void queryShipRent(final String token, final Integer pageNo, final Integer limit, final String key) {
        mSubscription = ApiImp.get().queryShipRent(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipRentListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops whichever indicator isRefresh says is running, then shows an error
                        // view whose retry repeats the captured arguments.
                        dissmissDialog();
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                queryShipRent(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipRentListModel model) {
                        dissmissDialog();
                        showContent();
                        // A returnCode of 200 is success. Any other code goes to stopLoading,
                        // which stops the indicator and gives back a load-more page.
                        if (model.getReturnCode() == 200) {
                            if (model.getReturnCode() == 200) {
                                List<ShipRentListModel.DataBean> data = model.getData();
                                // An empty page only adds a toast. The list is still replaced or
                                // extended, so a refresh that returns no rows clears the list.
                                if (data.size() == 0) {
                                    T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);

                                }
                                if (isRefresh) {
                                    recyclerView.stopRefresh();
                                    // On refresh, the field takes the response list itself, so
                                    // later load-more pages append into that same list.
                                    ShipRentFrag.this.data = data;
                                } else {
                                    ShipRentFrag.this.data.addAll(data);
                                    recyclerView.stopLoadingMore();
                                }
                                adapter.resetItems(ShipRentFrag.this.data);
                            } else {
                                T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                            }

                        } else {
                            stopLoading();
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }


    @Override
    public void onRefresh() {
        // Always restarts at page 1, using whichever query matches the current filter state.
        isRefresh = true;
        pageNo = 1;
        if (isSearch) {
            findAllSellByType(token, pageNo, limit, mTonnageId, mTouteId);
        } else {
            queryShipRent(token, pageNo, limit, null);
        }
    }

    @Override
    public void onLoadMore() {
        // Cleared before the request so the response appends instead of replacing.
        isRefresh = false;
        if (isSearch) {
            // pageNo stays advanced if this request errors. The retry button then re-requests
            // that same page.
            findAllSellByType(token, ++pageNo, limit, mTonnageId, mTouteId);
        } else {
            queryShipRent(token, ++pageNo, limit, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the filter button is handled. The popup is built once and reused, but the dismiss
        // listener is passed again on each click, and it reloads page 1 of the chosen query.
        switch (v.getId()) {
            case R.id.ll_filter:
                // llFilter is toggled once here and once more in onDismiss. Starting VISIBLE, it
                // goes INVISIBLE while the popup is open and back to VISIBLE after it closes.
                changeFilterStatic();
                if (filterPop == null) {
                    filterPop = new SellFilterPop(mContext, mPopList);
                }
                filterPop.show(v);

                filterPop.setOnDismissListener(new SellFilterPop.OnDismissListener() {
                    @Override
                    public void onDismiss(Long tonnageId, Long routeId) {
                        showDialog("正在加载");
                        mTonnageId = tonnageId;
                        mTouteId = routeId;
                        isRefresh = true;
                        pageNo = 1;
                        // Both IDs null means no filter was chosen, so the plain list returns and
                        // isSearch turns off. Otherwise the filtered query runs with these IDs and
                        // later refreshes follow it.
                        if (tonnageId == null && routeId == null) {
                            isSearch = false;
                            queryShipRent(token, pageNo, limit, null);
                        } else {
                            findAllSellByType(token, pageNo, limit, tonnageId, routeId);
                            isSearch = true;
                        }
                        changeFilterStatic();
                    }
                });

                break;
        }

    }

    /**
     * 条换过滤的可视状态
     */
    private void changeFilterStatic() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so nearby views do
        // not shift while the popup is open.
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }

    //    船舶出售信息多条件查询
    private void findAllSellByType(final String token, final Integer pageNo, final Integer limit, final Long tonnageId, final Long routeId) {
        // Requests one page filtered by tonnage and route IDs, one of which may be null. It shares
        // isRefresh and pageNo with the plain query, and its retry repeats the captured arguments.
        mSubscription = ApiImp.get().findAllSellByType(token, pageNo, limit, tonnageId, routeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipRentListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                findAllSellByType(token, pageNo, limit, tonnageId, routeId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipRentListModel sellListModel) {
                        dissmissDialog();
                        showContent();
                        if (sellListModel.getReturnCode() == 200) {
                            List<ShipRentListModel.DataBean> data = sellListModel.getData();
                            if (data.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);

                            }
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                mList = data;
                            } else {
                                mList.addAll(data);
                                recyclerView.stopLoadingMore();
                            }
                            // Pages build up in mList, then data is cleared and refilled from it
                            // so item clicks read the rows the adapter shows. Page 1 with 10 rows
                            // sets mList to 10, page 2 with 4 more makes 14, and data is rebuilt
                            // to the same 14.
                            ShipRentFrag.this.data.clear();
                            ShipRentFrag.this.data.addAll(mList);
                            adapter.resetItems(mList);
                        } else {
                            stopLoading();
                            T.mustShow(mContext, sellListModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    /** Stops the running indicator; a refused load-more gives its page back. */
    private void stopLoading() {
        // A load-more raises pageNo from 2 to 3. If page 3 is refused, pageNo goes back to 2, so
        // the next load-more asks for page 3 again.
        if (isRefresh) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadingMore();
            pageNo--;
        }
    }
}

/*
 * Shows a paged list of ship-sale rows in a MultiRecycleView, loaded through ApiImp either
 * unfiltered (shipSaleList) or by tonnage and route ids (findShipSellByType). The shared fields
 * pageNo, isRefresh and isSearch pick the request, the page, and whether a response replaces or
 * extends the list. onRefresh, onLoadMore, the filter popup's dismiss callback and a DETAIL_ACT
 * event set these fields and then call the matching loader. Responses are observed on the main
 * thread, where onNext updates the adapter and onError offers a retry with the same arguments.
 * Tapping a row opens ShipSaledDataAct with that row's oid.
 */
package melraria.haiyunyihao.features.shipsale.fragment;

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
import melraria.haiyunyihao.features.shipsale.ShipSaledDataAct;
import melraria.haiyunyihao.features.shipsale.ShipSaledSearchAct;
import melraria.haiyunyihao.features.shipsale.adapter.ShipSaledAdapter;
import melraria.haiyunyihao.model.ShipRentListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class ShipSaledFrag extends BaseFragment implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Kept from onAttach and used for SPUtils, toasts, the popup and starting the search screen.
     */
    Context mContext;

    private String token;
    /**
     * One-based page index; onLoadMore increments it before its request, and stopLoading
     * decrements it when the server refuses a load-more.
     */
    private int pageNo = 1;
    private int limit = 10;
    /**
     * Rows behind the adapter; item clicks index into this list, so both loaders keep it matching
     * what the adapter shows.
     */
    private List<ShipRentListModel.DataBean> data;
    private ShipSaledAdapter adapter;
    /**
     * True while the pending request loads page 1; it decides replace versus append and which
     * indicator gets stopped.
     */
    private boolean isRefresh;
    private boolean isHaveData;

    private SellFilterPop filterPop;
    private List<String> mPopList;
    /**
     * True after the popup was dismissed with at least one id, so refresh and load-more use the
     * filtered request.
     */
    private boolean isSearch;

    /**
     * Filtered rows gathered across pages; data is refilled from it after each filtered response.
     */
    private List<ShipRentListModel.DataBean> mList;
    /**
     * Last filter ids from the popup, reused by onRefresh and onLoadMore; either may be null.
     */
    private Long mTonnageId;
    private Long mTouteId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so later callbacks can use the context without asking the fragment for it.
        mContext = context;
    }

    @Override
    protected int getViewId() {
        return R.layout.frag_ship_saled;
    }

    @Override
    protected void init() {

        initViewController(recyclerView);
        recyclerView.setLoadMoreable(true);
        recyclerView.setOnMutilRecyclerViewListener(this);
        recyclerView.setValue();

        // Falls back to an empty string when no token is stored.
        token = (String) SPUtils.get(mContext, "token", "");
        isRefresh = true;
        pageNo = 1;
        showDialog("正在加载");
        // Callbacks are observed on the main thread, so onNext runs only after init returns and
        // finds data and adapter already created.
        shipSaleList(token, pageNo + "", limit + "", null);

        data = new ArrayList<>();
        adapter = new ShipSaledAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addItems(data);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(getContext(), ShipSaledDataAct.class);
                // index is the clicked adapter position, which matches data because each loader
                // resets data and the adapter together.
                intent.putExtra("sale_position", data.get(index).getOid());
                startActivity(intent);
            }
        });
        llSearch.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        initPopList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Only action DETAIL_ACT with message "detail_msg" reloads the first page of the unfiltered list.
        if (event.getAction() == Constant.DETAIL_ACT && event.getMsg().equals("detail_msg")) {
            // Dropping the filter mode makes later refresh and load-more calls unfiltered as well.
            isSearch = false;
            isRefresh = true;
            pageNo = 1;
            showDialog("正在加载");
            shipSaleList(token, pageNo + "", limit + "", null);
        }
    }

    private void initPopList() {
        mPopList = new ArrayList<>();
        mPopList.add("装载吨位");
        mPopList.add("船舶类型");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                // Hides the filter bar while the popup is open; onDismiss toggles it visible
                // again.
                changeFilterStatic();
                // The popup is built on the first tap and reused after that.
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
                        // Only when both ids are null does the list go back to unfiltered; for
                        // example tonnageId 3 with routeId null still runs the filtered request.
                        if (tonnageId == null && routeId == null) {
                            isSearch = false;
                            shipSaleList(token, pageNo + "", limit + "", null);
                        } else {
                            findShipSellByType(token, pageNo, limit, tonnageId, routeId);
                            isSearch = true;
                        }
                        changeFilterStatic();
                    }
                });
                break;
            case R.id.ll_search:
                mContext.startActivity(new Intent(mContext, ShipSaledSearchAct.class));
                break;
        }
    }

    // Toggles the filter bar between visible and invisible
    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches one unfiltered page; pageNo and limit travel as decimal strings, and every caller
     * passes a null key.
     */
    private void shipSaleList(final String token, final String pageNo, final String limit, final String key) {
        ApiImp.get().shipSaleList(token, pageNo, limit, key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipRentListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        // Reads isRefresh at callback time to stop whichever indicator the current
                        // request started.
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                // Retries with the captured arguments, so the same page is asked
                                // for again.
                                shipSaleList(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipRentListModel model) {
                        dissmissDialog();
                        showContent();
                        // Only return code 200 counts as success; any other code stops the
                        // indicator and shows the server's message.
                        if (model.getReturnCode() == 200) {
                            List<ShipRentListModel.DataBean> newData = model.getData();
                            if (newData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            // A refresh replaces data with the response list; a load-more appends,
                            // so page 2 of 10 rows after page 1 leaves 20 rows.
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                data = newData;
                            } else {
                                data.addAll(newData);
                                recyclerView.stopLoadingMore();
                            }
                            // The adapter is reset with the whole list each time, not just the new
                            // rows.
                            adapter.resetItems(data);
                        } else {
                            stopLoading();
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    /**
     * Same flow as shipSaleList but sends the page as an Integer together with the tonnage and
     * route ids, and keeps its rows in mList.
     */
    private void findShipSellByType(final String token, final Integer pageNo, final Integer limit, final Long tonnageId, final Long routeId) {
        ApiImp.get().findShipSellByType(token, pageNo, limit, tonnageId, routeId).subscribeOn(Schedulers.io())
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
                                findShipSellByType(token, pageNo, limit, tonnageId, routeId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipRentListModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipRentListModel.DataBean> newData = model.getData();
                            if (newData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            // data is emptied here and refilled from mList below, so item clicks
                            // index the filtered rows.
                            data.clear();
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                mList = newData;
                            } else {
                                // Extends the mList set by the filtered refresh that came before
                                // this load-more.
                                mList.addAll(newData);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(mList);
                            // Copies mList into data so data holds the same rows the adapter was
                            // just given.
                            data.clear();
                            data.addAll(mList);
                        } else {
                            stopLoading();
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /** Stops the running indicator; a refused load-more gives its page back. */
    private void stopLoading() {
        if (isRefresh) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadingMore();
            // Example: a load-more moved pageNo from 2 to 3; a refused response sets it back to 2,
            // so the next load-more asks for page 3 again.
            pageNo--;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        if (isSearch) {
            findShipSellByType(token, pageNo, limit, mTonnageId, mTouteId);
        } else {
            shipSaleList(token, pageNo + "", limit + "", null);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (isSearch) {
            findShipSellByType(token, ++pageNo, limit, mTonnageId, mTouteId);
        } else {
            shipSaleList(token, (++pageNo) + "", limit + "", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment builds the root view; ButterKnife then fills the annotated fields and fails
        // if any required view is missing.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}

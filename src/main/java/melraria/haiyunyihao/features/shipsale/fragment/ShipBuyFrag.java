/*
 * Shows a paged list of ship-purchase entries that MultiRecycleView extends through its refresh
 * and load-more callbacks. Two request methods share the same reply handling: shipBuyList fetches
 * the unfiltered list, and findShipBuyByShipType fetches the entries of one ship type, with
 * isSearch choosing which one refresh and load-more call. Both read the shared pageNo and
 * isRefresh to decide whether a reply replaces data or is appended to it, and then hand the whole
 * list to the adapter. The filter button opens a WantedPopFilter filled with ship types from
 * getShipType, and its callback either returns to the plain list or switches to filter mode for
 * the chosen type.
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
import melraria.haiyunyihao.features.shipsale.ShipBuyDataAct;
import melraria.haiyunyihao.features.shipsale.ShipBuySearchAct;
import melraria.haiyunyihao.features.shipsale.WantedPopFilter;
import melraria.haiyunyihao.features.shipsale.adapter.ShipBuyAdapter;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * Serves as its own listener both for the list's refresh and load-more events and for the filter
 * button's click.
 */
public class ShipBuyFrag extends BaseFragment implements MultiRecycleView.OnMutilRecyclerViewListener, View.OnClickListener {


    /**
     * Set in onAttach; the toasts, the token lookup and the search screen launch all go through
     * it.
     */
    Context mContext;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;


    /**
     * 1-based page for the next request; refresh and filter choices reset it to 1, load-more
     * increments it before sending, and stopLoading can step it back.
     */
    private int pageNo = 1;
    private int limit = 10;
    private String token;
    /**
     * true makes the next successful reply replace data, false makes it append; refresh sets it
     * true and load-more sets it false.
     */
    private boolean isRefresh;
    private boolean isHaveData;
    /**
     * Rows behind the adapter; item clicks read an entry's oid from it by position, so it has to
     * match what the adapter shows.
     */
    private List<ShipBuyListModel.DataBean> data;
    private ShipBuyAdapter adapter;
    /**
     * Ship type oid to name, kept in the order getShipType receives them and handed to the popup.
     */
    private Map<Long, String> shipService;
    private WantedPopFilter popFilter;
    /**
     * Ship type id that findShipBuyByShipType queries while isSearch is true; set from the popup's
     * selection.
     */
    private Long mOid;
    /**
     * Chooses the endpoint for refresh and load-more: true means the ship-type search, false means
     * the plain list.
     */
    private boolean isSearch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int getViewId() {
        return R.layout.frag_ship_buy;
    }

    @Override
    protected void init() {
        // 初始化列表
        initViewController(recyclerView);

        recyclerView.setOnMutilRecyclerViewListener(this);
        recyclerView.setValue();
        // The token stored under "token" is read once here, defaulting to an empty string, and
        // every later request reuses it.
        token = (String) SPUtils.get(mContext, "token", "");
        isRefresh = true;
        pageNo = 1;
        showDialog("正在加载");
        // The request goes out before data and adapter are created below; its reply is delivered
        // through the main-thread scheduler, so it runs only after this method has finished and
        // finds both already set.
        shipBuyList(token, "" + pageNo, "" + limit, null);

        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ShipBuySearchAct.class));
            }
        });
        llFilter.setOnClickListener(this);
        data = new ArrayList<>();
        shipService = new LinkedHashMap<>();
        adapter = new ShipBuyAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(getContext(), ShipBuyDataAct.class);
                // The extra carries the entry's oid under the key ship_buy_positon, not the row
                // index.
                intent.putExtra("ship_buy_positon", data.get(index).getOid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Action DETAIL_ACT with "detail_msg" reloads the plain list from page 1 and leaves filter mode.
        if (event.getAction() == Constant.DETAIL_ACT && event.getMsg().equals("detail_msg")) {
            isSearch = false;
            isRefresh = true;
            pageNo = 1;
            showDialog("正在加载");
            shipBuyList(token, "" + pageNo, "" + limit, null);
        }
    }

    /**
     * 网络请求
     */
    private void shipBuyList(final String token, final String pageNo, final String limit, final String key) {

        // key is passed as null by every caller here. The parameters are final so the retry button
        // in onError can resend exactly the same page string.
        ApiImp.get().shipBuyList(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipBuyListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        // The retry below resends the captured page string, for example "2" after
                        // a failed load-more to page 2.
                        stopLoading(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                shipBuyList(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ShipBuyListModel model) {
                        dissmissDialog();
                        showContent();
                        // Only return code 200 counts as success. Other codes stop the refresh or
                        // loading indicator, give a load-more's page back, show the server message
                        // and leave the list unchanged.
                        if (model.getReturnCode() == 200) {
                            List<ShipBuyListModel.DataBean> dataList = model.getData();

                            // An empty page still goes through the branches below, so a refresh
                            // that returns nothing empties the list.
                            if (dataList.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                // The reply's own list object becomes data, so later appends and
                                // clears act on that list.
                                data = dataList;
                            } else {
                                recyclerView.stopLoadingMore();
                                data.addAll(dataList);
                            }
                            // The whole accumulated list is passed each time; after pages 1 and 2
                            // of 10 rows each, the adapter gets 20 rows.
                            adapter.resetItems(data);

                        } else {
                            stopLoading(true);
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        // Page 1 is requested from whichever endpoint isSearch selects.
        if (isSearch) {
            findShipBuyByShipType(token, pageNo, 10, mOid);
        } else {
            shipBuyList(token, "" + pageNo, "" + limit, null);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (isSearch) {
            // The page is incremented before the call, so from page 1 this asks for page 2, and a
            // failed reply steps it back through stopLoading. The search path passes a fixed 10
            // instead of limit.
            findShipBuyByShipType(token, ++pageNo, 10, mOid);
        } else {
            shipBuyList(token, "" + ++pageNo, "" + limit, null);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills llFilter, llSearch and recyclerView from rootView before the view is returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                initPopWindow(v);
                break;
        }
    }


    private void initPopWindow(View v) {
        // Toggles llFilter as the popup opens, and onDismiss toggles it again, so a VISIBLE bar is
        // INVISIBLE while the popup shows and VISIBLE again afterwards.
        changeFilterStatic();
        showDialog("正在加载");
        // The ship-type request goes out before popFilter may be created below; its reply is
        // posted to the main thread and runs only after this method returns, by which time
        // popFilter exists.
        getShipType(token);
        // The popup is built on the first click and reused on later ones.
        if (popFilter == null) {
            popFilter = new WantedPopFilter(mContext, null, true);
        }
        popFilter.show(v);
        popFilter.setDismiss(new WantedPopFilter.Dismiss() {
            @Override
            public void onDismiss() {
                changeFilterStatic();
            }


            @Override
            public void getData(boolean isNoSelect, Long oid, List<ShipBuyListModel.DataBean> dataBeen, List<ShipWantedListModel.DataBean> data) {
                // No selection goes back to the plain list from page 1, the same way as a
                // DETAIL_ACT reload.
                if (isNoSelect) {
                    isSearch = false;
                    pageNo = 1;
                    isRefresh = true;

                    showDialog("正在加载");
                    shipBuyList(token, "" + pageNo, "" + limit, null);
                } else {
                    // The popup supplies the filtered rows itself, so no request is made here;
                    // mOid lets later refreshes and load-mores query the same type.
                    isSearch = true;
                    mOid = oid;
                    pageNo = 1;
                    if (dataBeen == null || dataBeen.size() == 0) {
                        adapter.clear();
                        // data is emptied in place together with the adapter, so positions clicked
                        // later still match the rows shown.
                        ShipBuyFrag.this.data.clear();
                    } else {
                        adapter.resetItems(dataBeen);
                        ShipBuyFrag.this.data.clear();
                        ShipBuyFrag.this.data.addAll(dataBeen);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }


    private void changeFilterStatic() {
        // Any state other than VISIBLE, including GONE, becomes VISIBLE.
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Handles a successful reply the same way as shipBuyList, using isRefresh to replace or
     * append, but takes numbers and a ship type id and shows no error screen.
     */
    private void findShipBuyByShipType(String token, Integer pageNo, Integer limit, Long shipTypeId) {

        ApiImp.get().findShipBuyByShipType(token, pageNo, limit, shipTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipBuyListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no retry button to resend the page, a failed load-more gives its
                        // page back; if page 3 fails, pageNo returns to 2.
                        stopLoading(true);
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipBuyListModel model) {
                        if (model.getReturnCode() == 200) {
                            List<ShipBuyListModel.DataBean> dataList = model.getData();

                            if (dataList.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                data = dataList;
                            } else {
                                recyclerView.stopLoadingMore();
                                data.addAll(dataList);
                            }
                            adapter.resetItems(data);

                        } else {
                            stopLoading(true);
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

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
                            for (ShipTypeModel.DataBean dataBean : data) {
                                // put overwrites the name of an oid that is already present and
                                // keeps its position; the map is never cleared, so types from
                                // earlier openings stay in it.
                                shipService.put(dataBean.getOid(), dataBean.getName());
                            }
                            popFilter.setItems(shipService, true);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Stops the running indicator. pageBack gives a load-more's page back; an error whose retry
     * asks for that same page keeps it.
     */
    private void stopLoading(boolean pageBack) {
        // The indicator to stop is read from isRefresh, so isRefresh has to still hold the value
        // set by the call that started the request.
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

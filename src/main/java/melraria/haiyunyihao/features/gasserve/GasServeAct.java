/*
 * Shows a paged list of gas service entries and lets the user reload, page through, search, filter
 * and publish them. initEvent wires the views and fetches page one. onRefresh, onLoadMore, the
 * DETAIL_ACT event and the filter popup all go through getGasShipList, where isRefresh decides
 * whether the response replaces or extends itemList and oidPrice. Those two lists, together with
 * pageNo and mKey, are shared state: mKey carries the current filter key into every later refresh
 * and load-more. The adapter is always handed both lists together.
 */
package melraria.haiyunyihao.features.gasserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.gasserve.adapter.GasServeAdapter;
import melraria.haiyunyihao.model.GasServeListModel;
import melraria.haiyunyihao.model.ShipAccessoriesListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class GasServeAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.title)
    TextView title;    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    /**
     * Read from SPUtils in initEvent with an empty-string default and passed to every list
     * request.
     */
    private String token;
    private GasServeAdapter adapter;
    private List<GasServeListModel.DataBean> data;
    /**
     * True when the pending request should replace the list from page 1, false when it appends a
     * further page. The response and error handlers read it after the call returns, so it must be
     * set before getGasShipList is called.
     */
    private boolean isRefresh;
    /**
     * Page of the latest request. onLoadMore increments it before requesting, and a non-200
     * load-more response steps it back.
     */
    private int pageNo=1;
    private int limit=10;
    private List<GasServeListModel.DataBean> itemList;
    private GasServeAdapter gasServeAdapter;
    private GasPopFilter popFilter;
    private Map<Long,String> shipService;
    /**
     * First-three gas prices of every row in itemList, flattened in row order, each tagged with
     * its row index through setItemId.
     */
    private List<GasServeListModel.DataBean.GasListBean> oidPrice;
    private List<String> mGrewGradeNameList;
    /**
     * Scratch list rebuilt from each response before it is copied into oidPrice.
     */
    private List<GasServeListModel.DataBean.GasListBean> priceList;
    private List<ShipAccessoriesListModel.DataBean> dataa;
    /**
     * Filter key from the popup. It is null until a filter is applied and is reused by refresh,
     * load-more and the detail event.
     */
    private String mKey = null;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @Override
    protected int getViewId() {
        return R.layout.act_gas_serce;
    }

    @Override
    protected void initEvent() {
        initViewController(recyclerView);
        recyclerView.setOnMutilRecyclerViewListener(this);
        title.setText(R.string.gas_serce);
        addAddress.setText(R.string.publish);
        oidPrice = new ArrayList<>();
        itemList = new ArrayList<>();
        priceList = new ArrayList<>();
        token = (String) SPUtils.get(mContext, "token", "");
        isRefresh=true;
        pageNo=1;
        showProgressDialog("正在加载");
        // observeOn(mainThread) delivers the result after initEvent has returned, so adapter is
        // already set by the time onNext uses it.
        getGasShipList(token,pageNo,limit,mKey);
        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNewAty(GasServePublishAct.class);
            }
        });
        toolbar.setNavigationIcon(R.mipmap.back_left);//设置导航栏图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter = new GasServeAdapter();
        recyclerView.setAdapter(adapter);
        llSearch.setOnClickListener(this);
        llFilter.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Action DETAIL_ACT with message "detail_msg" reloads page 1 with the current filter key and
        // replaces the list.
        if (event.getAction() == Constant.DETAIL_ACT) {
            if (event.getMsg().equals("detail_msg")) {
                isRefresh=true;
                pageNo=1;
                showProgressDialog("正在加载");
                getGasShipList(token,pageNo,limit,mKey);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Filter opens the popup anchored to the tapped view, and search starts GasServeSearchAct.
        switch (v.getId()){
            case R.id.ll_filter:
                initPopWindow(v);
                break;
            case R.id.ll_search:
                startActivity(new Intent(mContext, GasServeSearchAct.class));
                break;
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        if(event!=null){
            // Only action codes 14 and 15 are handled here, showing and dismissing the progress
            // dialog; any other event only reaches the base class.
            if(event.action==14){
                showProgressDialog("正在加载中...");
            }else if(event.action==15){
                dissmisProgressDialog();
            }
        }
    }
    /**
     * The popup is created once and then reused. Its area items are rebuilt by setAreaService on
     * every open, and a fresh Dismiss callback is set each time.
     */
    private void initPopWindow(View v) {
        if (popFilter == null) {
            popFilter = new GasPopFilter(mContext,shipService,true);
        }
        setAreaService();
        // Flips llFilter's visibility; the matching flip in onDismiss returns it to its state from
        // before the popup opened.
        changeFilterStatic();
        popFilter.show(v);
        popFilter.setDismiss(new GasPopFilter.Dismiss() {
            @Override
            public void onDismiss() {
                changeFilterStatic();
            }

            @Override
            public void getData(boolean isNoSelect, String key, List<GasServeListModel.DataBean> itemList,List<GasServeListModel.DataBean.GasListBean> oidPrice) {
                // The filter result goes into the list's adapter, which refresh and load-more update too.
                gasServeAdapter = adapter;
                // With isNoSelect the list is reloaded from the server using key as the filter,
                // and the literal 10 equals the default limit. Otherwise the popup supplies rows
                // and prices itself, and they are shown directly without a request.
                if (isNoSelect) {
                    mKey = key;
                    pageNo=1;
                    isRefresh=true;
                    showProgressDialog("正在加载");
                    getGasShipList(token,pageNo,10, key);
                } else {
                    mKey = key;
                    pageNo=1;
                    isRefresh=true;
                    if (itemList != null && itemList.size() != 0) {
                        GasServeAct.this.itemList = itemList;
                        GasServeAct.this.oidPrice=oidPrice;
                        gasServeAdapter.setData(itemList,oidPrice);
                        // Fewer than 10 rows means there is no further page, so load-more is
                        // turned off. A null or empty result leaves the current rows in place and
                        // only redraws them.
                        if(itemList.size()<10){
                            recyclerView.setLoadMoreable(false);
                        }
                    }
                    gasServeAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    //设置过滤按钮是否显示
    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Runs the request on the io scheduler and handles the result on the main thread. The
     * parameters are final so the retry listener in onError can resend the exact same page and
     * key.
     */
    private void getGasShipList(final String token, final Integer pageNo, final Integer limit, final String key) {
        ApiImp.get().getGasShipList(token, pageNo, limit,key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GasServeListModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext,"hehe",Toast.LENGTH_SHORT);
            }
            @Override
            public void onError(Throwable e) {
                dissmisProgressDialog();
                // isRefresh tells which spinner to stop: the pull-to-refresh indicator or the
                // load-more footer.
                if (isRefresh) {
                    recyclerView.stopRefresh();
                } else {
                    recyclerView.stopLoadingMore();
                }
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog("正在加载");
                        getGasShipList(token, pageNo, limit, key);
                    }
                });
                T.mustShow(mContext,"请检查网络",Toast.LENGTH_SHORT);
            }
            @Override
            public void onNext(GasServeListModel shipAuctionListModel) {
                dissmisProgressDialog();
                showContent();
                // A non-200 returnCode is handled as a failed request in the else branch, which
                // shows the server's message.
                if (shipAuctionListModel.getReturnCode() == 200) {
                    data = shipAuctionListModel.getData();
                    int index = 0;
                    // index is the position the first new row will take in itemList: 0 on refresh,
                    // or the current size when appending. For example, with 10 rows loaded, the
                    // third row of page two gets item id 2 + 10 = 12.
                    if (isRefresh) {
                        index = 0;
                        itemList.clear();
                    } else {
                        index = itemList.size();
                    }
                    priceList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        List<GasServeListModel.DataBean.GasListBean> gasList = shipAuctionListModel.getData().get(i).getGasList();
                        List<GasServeListModel.DataBean.GasListBean> gasListNew = new ArrayList<>();
                        // Only the first three gas prices of a row are kept, and more marks rows
                        // that had extra prices. A row with 5 prices contributes 3 entries flagged
                        // true; a row with 2 contributes 2 entries flagged false.
                        if (gasList.size() > 3) {
                            for (int j = 0; j < 3; j++) {
                                gasList.get(j).setItemId(i + index);
                                gasList.get(j).setMore(true);
                                gasListNew.add(gasList.get(j));
                            }
                        } else {
                            for (int j = 0; j < gasList.size(); j++) {
                                gasList.get(j).setItemId(i + index);
                                gasList.get(j).setMore(false);
                                gasListNew.add(gasList.get(j));
                            }
                        }
                        priceList.addAll(gasListNew);
                    }
                    // On refresh the response list becomes itemList and oidPrice is replaced. On
                    // load-more both are appended, so the prices stay aligned with the row indices
                    // set above. Load-more is re-enabled on refresh, undoing any earlier
                    // switch-off by the filter.
                    if (isRefresh) {
                        recyclerView.stopRefresh();
                        recyclerView.setLoadMoreable(true);
                        itemList = data;
                        oidPrice.clear();
                        oidPrice.addAll(priceList);
                    } else {
                        itemList.addAll(data);
                        recyclerView.stopLoadingMore();
                        oidPrice.addAll(priceList);
                    }
                    adapter.setData(itemList, oidPrice);
                } else {
                    if (isRefresh) {
                        recyclerView.stopRefresh();
                    } else {
                        recyclerView.stopLoadingMore();
                        // Stepping pageNo back lets the next load-more request the same page
                        // again.
                        GasServeAct.this.pageNo--;
                    }
                    T.mustShow(mContext, shipAuctionListModel.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        isRefresh=true;
        pageNo=1;
        getGasShipList(token,pageNo,limit,mKey);
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        // Pre-increment requests the page after the last one, for example page 2 after the initial
        // load.
        getGasShipList(token,++pageNo,limit,mKey);
    }
    /**
     * Rebuilds the five area choices, keyed 0 to 4 in list order, and pushes them into the popup.
     * It dereferences popFilter, so it is called only after initPopWindow has created it.
     */
    private void setAreaService() {
        mGrewGradeNameList = new ArrayList<>();
        mGrewGradeNameList.add("渤海区");
        mGrewGradeNameList.add("黄海区");
        mGrewGradeNameList.add("东海区");
        mGrewGradeNameList.add("南海区");
        mGrewGradeNameList.add("长江");
        shipService = new HashMap<>();
        shipService.put(0l, mGrewGradeNameList.get(0));
        shipService.put(1l, mGrewGradeNameList.get(1));
        shipService.put(2l, mGrewGradeNameList.get(2));
        shipService.put(3l, mGrewGradeNameList.get(3));
        shipService.put(4l, mGrewGradeNameList.get(4));
        popFilter.setItems(shipService,true);
    }
}

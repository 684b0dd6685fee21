/*
 * Shows a paged list of ship dynamics fetched from the server, with a filter popup, a search entry
 * and a publish button. Two loaders, the plain list and the tonnage/route filter, share pageNo,
 * isRefresh and isSearch. isRefresh decides whether a page replaces mList or is appended to it,
 * and which indicator stops. isSearch decides which loader pull-to-refresh and load-more call. The
 * filter popup's dismiss callback and a DETAIL_ACT event both restart paging at page 1.
 */
package melraria.haiyunyihao.features.shipdynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.publicgoods.pop.FilterPop;
import melraria.haiyunyihao.features.shipdynamic.adapter.ShipdynamicAdapter;
import melraria.haiyunyihao.model.ShipDynamicListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;
import util.ToolbarHelper;

/**
 * 船讯界面
 */

public class ShipdynamicAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    //发布
    @BindView(R.id.add_address)
    TextView right;

    /**
     * Displays mList; it gets the whole list again after every successful page.
     */
    private ShipdynamicAdapter adapter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Rows in the order the adapter shows them; item clicks read the oid at the clicked index from
     * here, so this must stay the list last given to the adapter.
     */
    private List<ShipDynamicListModel.DataBean> mList;
    /**
     * One-based page last requested; load-more increments it before the request, and a refused
     * load-more decrements it back.
     */
    private int pageNo;
    private String token;
    /**
     * True for a page-one load (first load, refresh, filter change, event) and false for
     * load-more; it chooses between replacing and appending rows.
     */
    private boolean isRefresh;
    /**
     * Filter last picked in the popup; both null means the unfiltered list.
     */
    private Long tonnageId, routeId;
    /**
     * True while a filter is active, so refresh and load-more go to shipDynamicFilter instead of
     * getShip.
     */
    private boolean isSearch;

    @Override
    protected int getViewId() {
        return R.layout.act_ship_dynamic;
    }

    @Override
    protected void initEvent() {

        initViewController(R.id.recyclerView);
        recyclerView.setOnMutilRecyclerViewListener(this);
        recyclerView.setValue();

        ToolbarHelper.setToolBarRight(this, getString(R.string.ship_dynamic),
                getResources().getString(R.string.publish));

        right.setOnClickListener(this);

        // Read once here and reused by every later request, including retries from the error view.
        token = (String) SPUtils.get(this, "token", "");

        isRefresh = true;
        pageNo = 1;
        showProgressDialog("正在加载");
        // The response arrives later on the main thread, after this method returns, so mList and
        // the adapter created below already exist when onNext runs.
        getShip(token, pageNo, null);

        mList = new ArrayList<>();
        adapter = new ShipdynamicAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addItems(mList);
        //跳转到详情页面
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(ShipdynamicAct.this, ShipDataAct.class);
                // Passes the row's oid under this key; index is looked up in mList, which mirrors
                // the adapter's rows.
                intent.putExtra("dynamic_details_position", mList.get(index).getOid());
                startActivity(intent);
            }
        });

        llFilter.setOnClickListener(this);
        llSearch.setOnClickListener(this);


        // Labels for the popup's two filter categories; the popup is built from this list on the
        // first filter click.
        mPopList = new ArrayList<>();
        initPopList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Action DETAIL_ACT with "detail_msg" reloads page 1 of the unfiltered list.
        if (event.getAction() == Constant.DETAIL_ACT) {
            if (event.getMsg().equals("detail_msg")) {
                isSearch = false;
                isRefresh = true;
                pageNo = 1;
                showProgressDialog("正在加载");
                getShip(token, pageNo, null);
            }
        }
    }

    private void initPopList() {
        mPopList.add("装载吨位");
        mPopList.add("航线");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发布
            case R.id.add_address:
                Intent intent = new Intent(ShipdynamicAct.this, PublishShipAct.class);
                startActivity(intent);
                break;
            //弹出框
            case R.id.ll_filter:
                // Toggles llFilter's visibility when the popup opens; the dismiss callback toggles
                // it again.
                changeFilterStatic();
                if (filterPop == null) {
                    filterPop = new FilterPop(this, mPopList);
                }
                filterPop.show(v);
                // On dismiss the chosen ids are stored for later refresh and load-more, and page
                // one is loaded: for example tonnageId 3 with routeId null takes the filter branch
                // and sets isSearch.
                filterPop.setOnDismissListener(new FilterPop.OnDismissListener() {
                    @Override
                    public void onDismiss(Long tonnageId, Long routeId) {

                        showProgressDialog("正在加载");

                        ShipdynamicAct.this.tonnageId = tonnageId;
                        ShipdynamicAct.this.routeId = routeId;

                        isRefresh = true;
                        /**
                         * 分两种情况：
                         * 1.刷新全部数据：此时tonnageId == null && routeId == null 都成立
                         * 2.按筛选条件刷新数据
                         */
                        if (tonnageId == null && routeId == null) {
                            //获得搜到全部数据的分页
                            isSearch = false;
                            pageNo = 1;
                            showProgressDialog("正在加载");
                            getShip(token, pageNo, null);
                        } else {
                            //搜索状态的跟多数据列表
                            pageNo = 1;
                            showProgressDialog("正在加载");
                            shipDynamicFilter(token, pageNo, 10, tonnageId, routeId);
                            isSearch = true;
                        }
                        changeFilterStatic();
                    }
                });
                break;
            //搜索框
            case R.id.ll_search:
                //跳转到船讯搜索页面
                startActivity(new Intent(ShipdynamicAct.this, ShipDynamicSearch.class));
                break;
        }
    }

    /**
     * Flips llFilter between VISIBLE and INVISIBLE; INVISIBLE keeps its layout space, and GONE
     * counts as not visible, so it becomes VISIBLE.
     */
    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取船讯列表
     *
     * @param token
     * @param pageNo
     * @param key
     */
    private void getShip(final String token, final Integer pageNo, String key) {

        // Requests ten rows per page on the io scheduler and runs the observer on the main thread,
        // where it may touch views; the subscription replaces whatever mSubscription held.
        mSubscription = ApiImp.get().shipDynamicList(token, pageNo, 10, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipDynamicListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(ShipdynamicAct.this, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // Stops whichever indicator this load started, chosen by isRefresh.
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        // The retry repeats the plain list request for the same page number this
                        // call received.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getShip(token, pageNo, null);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipDynamicListModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 counts as success; any other code goes through
                        // stopLoading and shows the server's message.
                        if (model.getReturnCode() == 200) {
                                List<ShipDynamicListModel.DataBean> data = model.getData();
                                // An empty page is still applied as usual, so a refresh that
                                // returns no rows empties the list.
                                if (data.size() == 0) {
                                    T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                                }
                                if (isRefresh) {
                                    recyclerView.stopRefresh();
                                    // On refresh mList becomes the response list itself, so later
                                    // load-more pages are appended into that list.
                                    mList = data;
                                } else {
                                    mList.addAll(data);
                                    recyclerView.stopLoadingMore();
                                }
                                // The adapter receives the whole accumulated list, not only the
                                // new page.
                                adapter.resetItems(mList);
                        } else {
                            stopLoading();
                            T.mustShow(ShipdynamicAct.this, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 条件筛选。。。
     *  @param token
     * @param pageNo
     * @param limit
     * @param tonnageId
     * @param routeId
     */
    private void shipDynamicFilter(final String token, final Integer pageNo, Integer limit, final Long tonnageId, final Long routeId) {

        // Same flow as getShip but with a caller-given page size and the two filter ids; the retry
        // re-sends the same ids, page and size.
        mSubscription = ApiImp.get().shipDynamicFilter(token, pageNo, limit, tonnageId, routeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipDynamicListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(ShipdynamicAct.this.mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                shipDynamicFilter(token, pageNo, limit, tonnageId, routeId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipDynamicListModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                                List<ShipDynamicListModel.DataBean> data = model.getData();
                                if (data.size() == 0)
                                    T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                                if (isRefresh) {
                                    recyclerView.stopRefresh();
                                    mList = data;
                                } else {
                                    mList.addAll(data);
                                    recyclerView.stopLoadingMore();
                                }
                                adapter.resetItems(mList);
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
            // For example, load-more raised pageNo from 2 to 3 and the server refused; it goes
            // back to 2, so the next load-more asks for page 3 again.
            pageNo--;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page one in whichever mode, filtered or plain, is active.
        isRefresh = true;
        pageNo = 1;
        if (isSearch) {
            shipDynamicFilter(token, pageNo, 10, tonnageId, routeId);
        } else {
            getShip(token, pageNo, null);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (isSearch) {
            // The stored pageNo advances before the request, for example from 1 to 2, and page 2
            // is fetched.
            shipDynamicFilter(token, ++pageNo, 10, tonnageId, routeId);
        } else {
            getShip(token, ++pageNo, null);
        }
    }

    /**
     * Created on the first filter click and reused on later clicks.
     */
    FilterPop filterPop = null;
    private List<String> mPopList;
}

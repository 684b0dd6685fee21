/*
 * Shows a paged list of pallets fetched through ApiImp, either as the plain list or as a search
 * filtered by tonnage and route. initEvent wires the list view, adapter and click listeners and
 * starts loading the first page. Refresh and load-more rerun whichever query isSearch selects, and
 * they share pageNo and isRefresh with the reply handlers. Each successful reply either replaces
 * or extends mList and hands the whole list to the adapter. The filter popup sets tonnageId and
 * routeId and switches between the two queries.
 */
package melraria.haiyunyihao.features.publicgoods;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.publicgoods.adapter.GoodsAdp;
import melraria.haiyunyihao.features.publicgoods.pop.FilterPop;
import melraria.haiyunyihao.model.PalletListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.ToolbarHelper;

/**
 * 公共货盘列表
 */

public class PublicGoodsAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    @BindView(R.id.add_address)
    TextView right;
    @BindView(R.id.rv_public_goods)
    MultiRecycleView rvPublicGoods;
    private GoodsAdp goodsAdp;
    /**
     * True while the pending request is a page-1 refresh; reply handlers use it to choose between
     * replacing and appending and to pick which indicator to stop.
     */
    private boolean isRefresh;
    private boolean isDetail;
    /**
     * Makes refresh and load-more call palletSearch instead of palletList; set by the filter popup
     * when either filter id is non-null.
     */
    private boolean isSearch;
    /**
     * Last page requested, starting at 1; every caller here asks for 10 items per page.
     */
    private int pageNo = 1;
    private String token;
    /**
     * Items shown so far, replaced on refresh and extended on load-more; the item click handler
     * indexes into it to find the oid.
     */
    private List<PalletListModel.DataBean> mList;
    /**
     * Created on the first filter tap and reused for every later one.
     */
    FilterPop filterPop = null;

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_search)
    LinearLayout llSerch;

    /**
     * Category labels handed to FilterPop; filled by initPopList before the popup can be created.
     */
    private List<String> mPopList;

    @Override
    protected int getViewId() {
        return R.layout.activity_public_goods;
    }

    /**
     * Filter ids from the last popup dismissal, where null means that filter is unset; refresh and
     * load-more read them again while isSearch is true.
     */
    private Long tonnageId;
    private Long routeId;

    @Override
    protected void initEvent() {
        initViewController(rvPublicGoods);
        rvPublicGoods.setOnMutilRecyclerViewListener(this);
        ToolbarHelper.setToolBarRight(this, "公共货盘",
                getResources().getString(R.string.publish));
        // Token read from shared preferences, defaulting to an empty string, and reused by every
        // request on this screen.
        token = (String) SPUtils.get(PublicGoodsAct.this, "token", "");
        showProgressDialog("正在加载");
        pageNo = 1;
        isRefresh = true;
        // Started before mList and goodsAdp exist; the reply is delivered on the main thread,
        // which is busy running initEvent, so it cannot arrive until both are created.
        palletList(token, pageNo, 10, null);
        isDetail = false;
        right.setTextColor(0xff3950cf);
        mList = new ArrayList<>();
        goodsAdp = new GoodsAdp();
        rvPublicGoods.setLinearLayout();
        rvPublicGoods.setAdapter(goodsAdp);
        right.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llSerch.setOnClickListener(this);

        goodsAdp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(PublicGoodsAct.this, GoodsDetailAct.class);
                // The index comes from the adapter and is looked up in mList, so the two must hold
                // the same items in the same order.
                intent.putExtra("pallet_position", mList.get(index).getOid());
                startActivity(intent);
            }
        });
        mPopList = new ArrayList<>();
        initPopList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onEvent(EventMessage msg) {
        super.onEvent(msg);
        // Only action DETAIL_ACT carrying "detail_msg" reloads; it fetches page 1 of the unfiltered list.
        if (msg.getAction() == Constant.DETAIL_ACT && msg.getMsg().equals("detail_msg")) {
            showProgressDialog("正在加载");
            pageNo = 1;
            isRefresh = true;
            palletList(token, pageNo, 10, null);
        }

    }

    private void initPopList() {
        mPopList.add("装载吨位");
        mPopList.add("航线");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                Intent intent = new Intent(PublicGoodsAct.this, PublishAct.class);
                startActivity(intent);
                break;
            case R.id.ll_filter:

                // The bar goes invisible when the popup opens and is toggled back in onDismiss.
                changeFilterStatic();


                if (filterPop == null)
                    filterPop = new FilterPop(PublicGoodsAct.this, mPopList);
                filterPop.show(v);
                filterPop.setOnDismissListener(new FilterPop.OnDismissListener() {
                    @Override
                    public void onDismiss(Long tonnageID, Long routeID) {
                        showProgressDialog("正在加载");
                        tonnageId = tonnageID;
                        routeId = routeID;
                        isRefresh = true;
                        // With both ids null the filter is cleared and the plain list reloads;
                        // otherwise search mode is set, so later refreshes and pages keep the same
                        // filter.
                        if (tonnageID == null && routeID == null) {
                            isSearch = false;
                            pageNo = 1;
                            palletList(token, pageNo, 10, null);
                        } else {
                            pageNo = 1;
                            palletSearch(token, pageNo, 10, tonnageID, routeID);
                            isSearch = true;
                        }
                        changeFilterStatic();
                    }
                });
                break;
            case R.id.ll_search:
                startActivity(new Intent(PublicGoodsAct.this, SerchAct.class));
                break;
            default:
                break;
        }
    }

    /**
     * Toggles between VISIBLE and INVISIBLE; a GONE view counts as not visible and becomes
     * VISIBLE.
     */
    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE)
            llFilter.setVisibility(View.INVISIBLE);
        else
            llFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one page of filtered pallets on the io scheduler and handles the reply on the main
     * thread. On returnCode 200 it replaces mList during a refresh and appends otherwise; any
     * other code goes to stopLoading.
     */
    private void palletSearch(String token, Integer pageNo, Integer limit, Long tonnageId, Long routeId) {
        mSubscription = ApiImp.get().palletSearch(token, pageNo, limit, tonnageId, routeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PalletListModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        if (isRefresh)
                            rvPublicGoods.stopRefresh();
                        else
                            rvPublicGoods.stopLoadingMore();
                        // The retry button repeats this request with the same page, size and
                        // filter ids, so a failed load-more asks again for the page it had already
                        // advanced to.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                palletSearch(token, pageNo, limit, tonnageId, routeId);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(PalletListModel palletListModel) {
                        dissmisProgressDialog();
                        showContent();

                        // Only returnCode 200 counts as success; any other code shows the server's
                        // message.
                        if (palletListModel.getReturnCode() == 200) {
                            List<PalletListModel.DataBean> items = palletListModel
                                    .getData();
                            // An empty page still goes through the replace or append below, so an
                            // empty refresh leaves the list empty.
                            if (items.size() == 0)
                                util.T.mustShow(mContext,
                                        "没有更多数据",
                                        Toast.LENGTH_SHORT);
                            if (isRefresh) {
                                rvPublicGoods.stopRefresh();
                                mList = items;
                            } else {
                                mList.addAll(items);
                                rvPublicGoods.stopLoadingMore();
                            }
                            // The adapter is always given the whole accumulated list, not just the
                            // new page.
                            goodsAdp.resetItems(mList);

                        } else {
                            stopLoading();
                            util.T.mustShow(
                                    mContext,
                                    palletListModel.getMsg(),
                                    Toast.LENGTH_SHORT);
                        }


                    }
                });

    }

    /**
     * Same flow as palletSearch for the unfiltered list; key is passed straight through to the
     * API, and every caller here passes null.
     */
    private void palletList(String token, Integer pageNo, Integer limit, String key) {
        mSubscription = ApiImp.get().palletList(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PalletListModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        if (isRefresh)
                            rvPublicGoods.stopRefresh();
                        else
                            rvPublicGoods.stopLoadingMore();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // Retries with the same page, size and key that failed.
                                palletList(token, pageNo, limit, key);
                            }
                        });
                        util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(PalletListModel palletListModel) {
                        dissmisProgressDialog();
                        showContent();

                        if (palletListModel.getReturnCode() == 200) {
                            List<PalletListModel.DataBean> items = palletListModel
                                    .getData();

                            // The load-more indicator stops on every successful reply, and the
                            // refresh indicator on every successful refresh. An empty refresh
                            // page empties the list.
                            rvPublicGoods.stopLoadingMore();
                            if (items.size() == 0)
                                util.T.mustShow(mContext,
                                        "没有更多数据",
                                        Toast.LENGTH_SHORT);
                            if (isRefresh) {
                                rvPublicGoods.stopRefresh();
                                mList = items;
                            } else {
                                mList.addAll(items);
                            }
                            goodsAdp.resetItems(mList);


                        } else {
                            // A refused load-more steps pageNo back here, so the next scroll asks
                            // for the same page again.
                            stopLoading();
                            util.T.mustShow(
                                    mContext,
                                    palletListModel.getMsg(),
                                    Toast.LENGTH_SHORT);

                        }


                    }
                });
    }

    /** Stops the running indicator; a refused load-more gives its page back. */
    private void stopLoading() {
        if (isRefresh) {
            rvPublicGoods.stopRefresh();
        } else {
            rvPublicGoods.stopLoadingMore();
            // Example: a load-more from page 2 requests page 3, and if that reply is refused
            // pageNo returns to 2, so the next load-more requests 3 again.
            pageNo--;
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with whichever query is active, so a filter that is set survives a
        // pull-to-refresh.
        isRefresh = true;
        pageNo = 1;
        if (isSearch)
            palletSearch(token, pageNo, 10, tonnageId, routeId);
        else
            palletList(token, pageNo, 10, null);

    }

    @Override
    public void onLoadMore() {
        // With isRefresh false, the reply appends to mList instead of replacing it.
        isRefresh = false;
        // pageNo advances before the call. A refused reply steps it back; after an error it stays
        // advanced and the error retry asks for that same page.
        if (isSearch)
            palletSearch(token, ++pageNo, 10, tonnageId, routeId);
        else
            palletList(token, ++pageNo, 10, null);
    }
}

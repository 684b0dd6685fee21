/*
 * Shows one cargo pallet passed in by the launching intent and pages through the ship entries the
 * server matches to it. initEvent reads the token, fills the header from the pallet and attaches
 * an adapter over mList. onResume and onRefresh request page 1, and onLoadMore requests the next
 * page, all through productMatching with a limit of 10 and the pallet's oid. The reply replaces
 * mList on a refresh or is appended to it on load more; isRefresh and pageNo are fields shared
 * between each request and its callback. Tapping an entry opens ShipDataAct with its oid, and
 * tapping the pallet block opens GoodsDetailAct.
 */
package melraria.haiyunyihao.features.mypublic.activity;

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
import melraria.haiyunyihao.features.mypublic.adapter.MacthShipAdp;
import melraria.haiyunyihao.features.publicgoods.GoodsDetailAct;
import melraria.haiyunyihao.features.shipdynamic.ShipDataAct;
import melraria.haiyunyihao.model.PublicPalletModel;
import melraria.haiyunyihao.model.ShipDynamicModel;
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
 * 货盘自动匹配船舶动态
 */
public class MatchShipAct extends BaseActivity implements MultiRecycleView.OnMutilRecyclerViewListener, View.OnClickListener {

    @BindView(R.id.rv_match_ship)
    MultiRecycleView rvMatchShip;
    @BindView(R.id.tv_publish_portOfLoading)
    TextView tvPublishPortOfLoading;
    @BindView(R.id.tv_publish_weight)
    TextView tvPublishWeight;
    @BindView(R.id.tv_publish_date)
    TextView tvPublishDate;
    @BindView(R.id.tv_publish_portOfDischange)
    TextView tvPublishPortOfDischange;
    @BindView(R.id.tv_goodsName)
    TextView tvGoodsName;
    @BindView(R.id.tv_publish_price)
    TextView tvPublishPrice;
    @BindView(R.id.ll_pallet)
    LinearLayout llPallet;
    /**
     * True while the pending request is a page-1 reload; onNext and onError read it to choose
     * between replacing and appending, and which indicator to stop.
     */
    private boolean isRefresh;
    /**
     * Last page requested, counting from 1; onLoadMore pre-increments it, and a refused load-more
     * reply decrements it.
     */
    private int pageNo;
    /**
     * Backs the adapter and item clicks; a refresh replaces it with the server's list object, and
     * load more appends into that object.
     */
    private List<ShipDynamicModel.DataBean> mList;
    private MacthShipAdp macthshipAdapter;
    /**
     * Read once in initEvent and sent with every request.
     */
    private String token;
    /**
     * The pallet taken from the intent extra "auto_match_ship" by initView; every request and the
     * pallet click read its oid, so the activity needs this extra.
     */
    private PublicPalletModel.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields from the activity's content view; they are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_match_ship;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this, "匹配船舶动态");
        initViewController(rvMatchShip);
        rvMatchShip.setOnMutilRecyclerViewListener(this);
        token = (String) SPUtils.get(mContext, "token", "");

        // initView sets dataBean, which the requests in onResume, onRefresh and onLoadMore depend
        // on.
        initView();

        mList = new ArrayList<>();
        macthshipAdapter = new MacthShipAdp(true);
        rvMatchShip.setAdapter(macthshipAdapter);
        // The list is empty at this point; rows arrive through resetItems in onNext.
        macthshipAdapter.addItems(mList);

        //item点击监听
        macthshipAdapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, ShipDataAct.class);
                // The index is valid in mList because onNext calls resetItems(mList) after every
                // change. The extra carries the item's oid as a Long, not the position.
                intent.putExtra("dynamic_details_position", Long.valueOf(mList.get(index).getOid()));
                startActivity(intent);
            }
        });

        llPallet.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 whenever the activity comes to the front, including on return from
        // ShipDataAct or GoodsDetailAct.
        isRefresh = true;
        pageNo = 1;
        showProgressDialog("正在加载");
        productMatching(token, pageNo, 10, Long.valueOf(dataBean.getOid()));
    }

    /***
     * 加载布局
     */
    private void initView() {
        //获取货运发布数据实体类
        dataBean = getIntent().getParcelableExtra("auto_match_ship");
        tvPublishPortOfLoading.setText("装货港：" + dataBean.getLoadingPort());
        tvPublishPortOfDischange.setText("卸货港：" + dataBean.getDischargePort());
        tvPublishWeight.setText("装货重量 " + dataBean.getTonnage() + "±" + dataBean.getFloatTonnage() + "吨");
        tvGoodsName.setText("货名 " + dataBean.getProductName());

        // Splitting "05-23" on "-" gives data[0]="05" and data[1]="23", so the text becomes "装货日期
        // 05月23±N号" with N the float days. With fewer than two parts, the date view is left as it
        // is.
        String[] data = dataBean.getLoadingDate().split("-");
        if (data.length > 1) {
            tvPublishDate.setText("装货日期 " + data[0] + "月" + data[1] + "±" + dataBean.getFloatLoadingDate() + "号");
        }

        // The price is shown as given, with no label.
        tvPublishPrice.setText(dataBean.getPrice());
    }

    //船舶动态搜索
    public void productMatching(String token, final int pageNo, int limit, Long oid) {
        // The request runs on the IO scheduler, and the callbacks run on the main thread, so they
        // can update the views directly.
        ApiImp.get().productMatching(token, pageNo, limit, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipDynamicModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // Stops whichever indicator matches the kind of request that failed.
                        if (isRefresh) rvMatchShip.stopRefresh(); else rvMatchShip.stopLoadingMore();
                        // Retry requests the failed page again with the same token, oid and
                        // limit. isRefresh is untouched, so the result merges the same way.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                productMatching(token, pageNo, limit, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipDynamicModel shipDynamicModel) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 counts as success; any other code shows the
                        // server's message.
                        if (shipDynamicModel.getReturnCode() == 200) {
                            List<ShipDynamicModel.DataBean> data = shipDynamicModel.getData();
                            // An empty page only triggers the toast; processing continues, so an
                            // empty refresh clears the list.
                            if (data.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                rvMatchShip.stopRefresh();
                                // The server's list becomes mList itself, so later load-more pages
                                // are appended into that same object.
                                mList = data;
                            } else {
                                mList.addAll(data);
                                rvMatchShip.stopLoadingMore();
                            }
                            // The adapter gets the whole list every time, not just the new page.
                            macthshipAdapter.resetItems(mList);
                        } else {
                            // The parameter pageNo shadows the field, so the rollback goes through
                            // MatchShipAct.this. Example: the field is 2 after a load more; a
                            // refusal sets it back to 1, and the next load more asks for page 2
                            // again.
                            if (isRefresh) rvMatchShip.stopRefresh(); else { rvMatchShip.stopLoadingMore(); MatchShipAct.this.pageNo--; }
                            //错误提示消息
                            T.mustShow(mContext, shipDynamicModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh starts over at page 1 and marks the reply to replace the list.
        isRefresh = true;
        pageNo = 1;
        showProgressDialog("正在加载");
        productMatching(token, pageNo, 10, Long.valueOf(dataBean.getOid()));
    }

    @Override
    public void onLoadMore() {
        // Set before the call so the reply is appended rather than replacing the list.
        isRefresh = false;
        showProgressDialog("正在加载");
        // pageNo is incremented before the call. A refused reply rolls it back; a failed request
        // keeps it, since its retry asks for that same page.
        productMatching(token, ++pageNo, 10, Long.valueOf(dataBean.getOid()));
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the pallet block registers this activity as its click listener.
        switch (v.getId()) {
            case R.id.ll_pallet://货盘详情
                Intent intent = new Intent(mContext, GoodsDetailAct.class);
                // The "pallet_position" extra carries the pallet's oid.
                intent.putExtra("pallet_position", Long.valueOf(dataBean.getOid()));
                startActivity(intent);
                break;
        }
    }
}

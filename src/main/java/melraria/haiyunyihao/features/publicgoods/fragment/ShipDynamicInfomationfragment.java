/*
 * Shows a paged list of ShipDynamicListModel entries for the id given in the arguments, and opens
 * ShipDataAct with a tapped row's oid. init reads the stored token and id, sets up the list view,
 * sends the page-1 request with 10 items, and attaches an adapter that gets rows only from
 * replies. onRefresh and onLoadMore send the same request with pageNo reset or moved on. The reply
 * handler reads isRefresh to pick replace or append, and which indicator to stop.
 */
package melraria.haiyunyihao.features.publicgoods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.shipdynamic.ShipDataAct;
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

/**
 * 航运动态
 */
public class ShipDynamicInfomationfragment extends BaseFragment implements MultiRecycleView.OnMutilRecyclerViewListener {
    /**
     * Page most recently requested, from 1 upward. Raised before each load-more request and
     * lowered again when that request gets a non-200 code.
     */
    private int pageNo = 1;
    @BindView(R.id.rv_public_goods)
    MultiRecycleView rvPublicGoods;
    private List<ShipDynamicListModel.DataBean> mList;
    /**
     * Starts false, so the answer to init's page-1 request is appended to the empty list and stops
     * the load-more indicator.
     */
    private boolean isRefresh;
    private long oid;
    private ShipdynamicAdapter goodsAdp;
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.frg_pallet_infomation;
    }

    @Override
    protected void init() {
        token = (String) SPUtils.get(mContext, "token", "");
        // Yields 0 if FRAGMENT_OID was not put into the arguments.
        oid = getArguments().getLong("FRAGMENT_OID");

        //初始化RecycleView
        initViewController(rvPublicGoods);
        rvPublicGoods.setOnMutilRecyclerViewListener(this);
        //RecycleView网络请求
        rvPublicGoods.setValue();
        getBussinessShipDynamic(token, oid, pageNo, 10);
        // Created after the request is sent; since observeOn posts the reply to the main thread,
        // with init running there this list is ready before onNext adds to it.
        mList = new ArrayList<>();
        goodsAdp = new ShipdynamicAdapter();
        rvPublicGoods.setLinearLayout();
        // The adapter is given no list here; rows reach it only through resetItems when a reply
        // arrives.
        rvPublicGoods.setAdapter(goodsAdp);
        goodsAdp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, ShipDataAct.class);
                // Indexes the mList field at tap time, so it follows the list the latest reply
                // left.
                intent.putExtra("dynamic_details_position", mList.get(index).getOid());
                intent.putExtra("dynamic_bussiness", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        getBussinessShipDynamic(token, oid, pageNo, 10);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The field is bumped before the call, so from page 1 it is already 2 while page 2 is
        // being fetched.
        getBussinessShipDynamic(token, oid, ++pageNo, 10);
    }

    /**
     * Sends the page request on the io scheduler and handles the reply on the main thread. Because
     * the pageNo parameter shadows the field, the callbacks test the page this call sent and
     * change the field via ShipDynamicInfomationfragment.this.
     */
    private void getBussinessShipDynamic(String token, Long oid, Integer pageNo, Integer limit) {
        ApiImp.get().getBussinessShipDynamic(token, oid, pageNo, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipDynamicListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        if (isRefresh) {
                            rvPublicGoods.stopRefresh();
                        } else {
                            rvPublicGoods.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                // Retries with the page and limit of the failed call, leaving the
                                // pageNo field unchanged.
                                getBussinessShipDynamic(token, oid, pageNo, limit);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipDynamicListModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipDynamicListModel.DataBean> data = model.getData();
                            // Only a notice results: resetItems still runs, so a refresh with no
                            // rows clears the list, and a load-more keeps its raised pageNo.
                            if (data.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                rvPublicGoods.stopRefresh();
                                // Holds the returned list itself, and later load-more pages are
                                // appended into it.
                                mList = data;
                            } else {
                                mList.addAll(data);
                                rvPublicGoods.stopLoadingMore();
                            }
                            goodsAdp.resetItems(mList);
                        } else {
                            if (isRefresh) {
                                rvPublicGoods.stopRefresh();
                            } else {
                                rvPublicGoods.stopLoadingMore();
                                // Worked case: load-more from page 4 requests 5; a non-200 reply
                                // sets the field back to 4, so the next attempt asks for 5 again.
                                if (pageNo > 1)
                                    ShipDynamicInfomationfragment.this.pageNo--;
                            }
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns rvPublicGoods from the view built by the base class; binding throws if that view
        // lacks rv_public_goods.
        ButterKnife.bind(this, view);
        return view;
    }
}

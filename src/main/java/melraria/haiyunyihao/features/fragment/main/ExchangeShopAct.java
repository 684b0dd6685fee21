/*
 * Shows a paged list of exchange records for the stored token in a MultiRecycleView with
 * pull-to-refresh and load-more. initEvent sets up the toolbar, adapter and listener, then
 * requests page 1 behind a progress dialog. onRefresh and onLoadMore set isRefresh and pageNo
 * before calling exchangeShop. Its observer runs on the main thread, replaces or extends mList and
 * hands it to the adapter. stopIndicator ends whichever indicator isRefresh says is running.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.fragment.main.adapter.ShopExchangeAdapter;
import melraria.haiyunyihao.model.ExchangeShopDetailsModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class ExchangeShopAct extends BaseActivity implements MultiRecycleView.OnMutilRecyclerViewListener {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    private ShopExchangeAdapter adapter;

    /**
     * Rows gathered across all loaded pages. It is created in initEvent and replaced by the first
     * page on refresh.
     */
    private List<ExchangeShopDetailsModel.DataBean> mList;
    private int pageNo = 1;
    private String token;
    /**
     * Set by onRefresh and onLoadMore and read when the response returns, to pick which indicator
     * to stop and whether to replace or append. The initial load runs with false, so page 1 is
     * appended to the empty list.
     */
    private boolean isRefresh;

    @Override
    protected int getViewId() {
        return R.layout.activity_exchange_shop;
    }

    @Override
    protected void initEvent() {
        titleTv.setText("兑换记录");
        toolbar.setNavigationIcon(R.mipmap.left_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initViewController(recyclerView);

        adapter = new ShopExchangeAdapter(this);
        recyclerView.setAdapter(adapter);
        token = (String) SPUtils.get(mContext, "token", "");
        recyclerView.setOnMutilRecyclerViewListener(this);
        mList = new ArrayList<>();
        showProgressDialog("正在加载");
        exchangeShop(token, pageNo, 10);
    }

    private void exchangeShop(String token, Integer pageNo, Integer limit) {

        mSubscription = ApiImp.get().exchangeShop(token, pageNo, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExchangeShopDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        stopIndicator();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // The retry reuses the page number this call was made with, not
                                // the current field value.
                                exchangeShop(token, pageNo, limit);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ExchangeShopDetailsModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ExchangeShopDetailsModel.DataBean> data = model.getData();
                            // A null or empty page leaves mList unchanged and only stops the
                            // indicator.
                            if (data == null || data.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                                stopIndicator();
                            } else {
                                if (isRefresh) {
                                    recyclerView.stopRefresh();
                                    // Refresh replaces the list with the returned page, so later
                                    // load-more pages append to that same list object.
                                    mList = data;
                                } else {
                                    mList.addAll(data);
                                    recyclerView.stopLoadingMore();
                                }
                                adapter.resetItems(mList);
                            }
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                            stopIndicator();
                            if (!isRefresh) {
                                // For example, a failed load of page 3 leaves pageNo at 2, so the
                                // next onLoadMore asks for page 3 again.
                                ExchangeShopAct.this.pageNo--;
                            }

                        }
                    }
                });
    }

    /**
     * Stops the refresh spinner or the load-more footer, depending on which kind of request was
     * last started.
     */
    private void stopIndicator() {
        if (isRefresh) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadingMore();
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting to 1 means the next onLoadMore requests page 2.
        pageNo = 1;
        exchangeShop(token, pageNo, 10);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // pageNo advances before the request and stays advanced after an error or an empty page.
        // A non-200 code steps it back.
        exchangeShop(token, ++pageNo, 10);
    }
}

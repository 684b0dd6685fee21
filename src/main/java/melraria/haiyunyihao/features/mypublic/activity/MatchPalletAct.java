/*
 * Shows the ship-dynamic entry passed in the intent as a header and, below it, a paged list of
 * pallets matched to that entry. initEvent reads the token, wires the list listener, reads the
 * header from the intent and creates an adapter that starts empty. onResume and pull-to-refresh
 * load page 1, and load-more asks for the next page. isRefresh decides whether a result replaces
 * mList or is appended to it. Item clicks open goods detail with the pallet oid, and the header
 * opens ship data for the dynamic entry.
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
import melraria.haiyunyihao.features.publicgoods.GoodsDetailAct;
import melraria.haiyunyihao.features.publicgoods.adapter.GoodsAdp;
import melraria.haiyunyihao.features.shipdynamic.ShipDataAct;
import melraria.haiyunyihao.model.PalletListModel;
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

public class MatchPalletAct extends BaseActivity implements MultiRecycleView.OnMutilRecyclerViewListener, View.OnClickListener {
    @BindView(R.id.mv_match_pallet)
    MultiRecycleView mvMatchPallet;
    /**
     * After each successful load the adapter is reset from this list, so list positions match
     * adapter positions.
     */
    private List<PalletListModel.DataBean> mList;
    private GoodsAdp goodsAdp;
    private String token;
    /**
     * Set before every request; it chooses replace or append and which loading indicator to stop.
     */
    private boolean isRefresh;
    /**
     * The 1-based page to request. It is reset to 1 on refresh, increased on load-more, and
     * decreased again when a load-more reply has a non-200 code.
     */
    private int pageNo;
    /**
     * Read from the intent extra auto_match_pallet. Its oid is the match key for every request and
     * the id handed to the ship data screen.
     */
    private ShipDynamicModel.DataBean dataBean;
    @BindView(R.id.tv_publish_portOfLoading)
    TextView tvPublishPortOfLoading;
    @BindView(R.id.tv_publish_weight)
    TextView tvPublishWeight;
    @BindView(R.id.tv_publish_date)
    TextView tvPublishDate;
    @BindView(R.id.ll_ship_dyn)
    LinearLayout llShipDyn;

    @Override
    protected int getViewId() {
        return R.layout.activity_match_pallet;
    }

    @Override

    protected void initEvent() {
        ToolbarHelper.setToolBar(this, "匹配公共货盘");
        // The empty-string default means a missing token is still sent with each request.
        token = (String) SPUtils.get(mContext, "token", "");
        mvMatchPallet.setOnMutilRecyclerViewListener(this);
        initViewController(mvMatchPallet);
        // init reads dataBean from the intent, which onResume, onRefresh, onLoadMore and onClick
        // all dereference.
        init();
        llShipDyn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads page 1 with a limit of 10, replacing whatever was
        // listed.
        isRefresh = true;
        pageNo = 1;
        palletMatching(token, pageNo, 10, (long) dataBean.getOid());
    }

    private void init() {
        mList = new ArrayList<>();
        initData();
        goodsAdp = new GoodsAdp();
        mvMatchPallet.setLinearLayout();
        mvMatchPallet.setAdapter(goodsAdp);
        goodsAdp.addItems(mList);
        goodsAdp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int pos) {
                Intent intent = new Intent(mContext, GoodsDetailAct.class);
                intent.putExtra("pallet_position", mList.get(pos).getOid());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        dataBean = getIntent().getParcelableExtra("auto_match_pallet");
        tvPublishPortOfLoading.setText("装货港：" + dataBean.getEmptyLoadPort());
        tvPublishWeight.setText("装货重量 " + dataBean.getTonnage() + "吨");
        // For example, 05-23 splits into 05 and 23 and is shown as 05月23号. Without a dash there is
        // only one part, so the date text is left unchanged.
        String[] data = dataBean.getEmptyLoadTime().split("-");
        // month and day are needed to show the date
        if (data.length > 1) {
            tvPublishDate.setText(data[0] + "月" + data[1] + "号");
        }
    }

    /**
     * The request runs on the io scheduler and its results are delivered on the main thread. The
     * subscription is kept in mSubscription.
     */
    private void palletMatching(final String token, final Integer pageNo, final Integer limit, final Long oid) {
        mSubscription = ApiImp.get().palletMatching(token, pageNo, limit, oid).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PalletListModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);

            }

            @Override
            public void onError(Throwable e) {
                dissmisProgressDialog();
                if (isRefresh) {
                    mvMatchPallet.stopRefresh();
                } else {
                    mvMatchPallet.stopLoadingMore();
                }
                // The retry button repeats the request with the same captured arguments, including
                // the same page number.
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgressDialog("正在加载");
                        palletMatching(token, pageNo, limit, oid);
                    }
                });

                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(PalletListModel palletListModel) {
                dissmisProgressDialog();
                showContent();
                if (palletListModel.getReturnCode() == 200) {
                    List<PalletListModel.DataBean> data = palletListModel.getData();
                    // An empty page only shows a notice; processing continues, so a refresh still
                    // clears the list.
                    if (data.size() == 0) {
                        T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                    }
                    if (isRefresh) {
                        mvMatchPallet.stopRefresh();
                        // On refresh, mList becomes the returned list itself, and later load-more
                        // pages are appended to it.
                        mList = data;
                    } else {
                        mList.addAll(data);
                        mvMatchPallet.stopLoadingMore();
                    }
                    goodsAdp.resetItems(mList);
                } else {
                    if (isRefresh) {
                        mvMatchPallet.stopRefresh();
                    } else {
                        mvMatchPallet.stopLoadingMore();
                        // Undoes the increment from onLoadMore. For example, a failed page 2 sets
                        // pageNo back to 1, so the next load-more asks for page 2 again.
                        MatchPalletAct.this.pageNo--;
                    }
                    T.mustShow(mContext, palletListModel.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        palletMatching(token, pageNo, 10, (long) dataBean.getOid());
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page is advanced before the request, for example from 1 to 2.
        ++pageNo;
        palletMatching(token, pageNo, 10, (long) dataBean.getOid());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_ship_dyn:
                Intent intent = new Intent(mContext, ShipDataAct.class);
                // Passes the dynamic entry's oid as a Long extra for the ship data screen.
                intent.putExtra("dynamic_details_position", Long.valueOf(dataBean.getOid()));
                startActivity(intent);
                break;
        }
    }
}

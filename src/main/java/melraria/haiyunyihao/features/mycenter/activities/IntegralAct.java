/*
 * Shows the user's points total, passed in by the launching intent, and a paged list of point
 * records loaded from the server, with pull-to-refresh and load-more. initEvent sets up the
 * toolbar, starts loading page 1 behind a progress dialog and attaches the adapter. onRefresh and
 * onLoadMore set isRefresh and pageNo and then call getIntegralRecord. Its callbacks use that flag
 * to decide whether to replace or extend mList and which list indicator to stop. The exchange
 * button closes the screen and posts an EventBus message, and the add_address text opens
 * ExchangeShopAct.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.fragment.main.ExchangeShopAct;
import melraria.haiyunyihao.features.mycenter.activities.adapter.IntegralAdapter;
import melraria.haiyunyihao.model.IntegralRecordModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class IntegralAct extends BaseActivity implements MultiRecycleView.OnMutilRecyclerViewListener, View.OnClickListener {
    /**
     * 积分是数字
     */
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    /**
     * 积分兑换
     */
    @BindView(R.id.btn_integral)
    Button btnIntegral;
    /**
     * 积分兑换记录
     */
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    /**
     * 当前页，默认是从第一页
     */
    private int pageNo = 1;
    /**
     * Tells the next response whether it came from a refresh. It starts false, so the first load
     * of page 1 is appended to the empty mList and ends with stopLoadingMore.
     */
    private boolean isRefresh;
    private IntegralAdapter adapter;
    private String token;
    /**
     * Records handed to the adapter. A refresh replaces the list with the returned page, and a
     * load-more appends to it.
     */
    List<IntegralRecordModel.DataBean> mList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;

    @Override
    protected int getViewId() {
        return R.layout.act_integral;
    }

    /**
     * The points total comes from the intent extra "intergral", or 0 if it is absent. It is shown
     * once and never reloaded on this screen.
     */
    @Override
    protected void initEvent() {
        //获取积分
        int integral = getIntent().getIntExtra("intergral", 0);
        // 取出登录数据
        token = (String) SPUtils.get(mContext, "token", "");
        toolbar.setNavigationIcon(R.mipmap.left_back_white);
        title.setText(getString(R.string.iv_integral));
        addAddress.setText("兑换记录");
        title.setTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //初始化控制器
        initViewController(recyclerView);
        //加载标示
        showProgressDialog("正在加载");
        //获取积分记录
        getIntegralRecord(token, pageNo, 10);
        //刷新和加载监听
        recyclerView.setOnMutilRecyclerViewListener(this);
        mList = new ArrayList<>();
        adapter = new IntegralAdapter(this);
        recyclerView.setAdapter(adapter);
        // Appending an empty string turns the int into text. Passing the int alone to setText
        // would treat it as a string resource id.
        tvIntegralNum.setText(integral + "");
        //积分兑换
        btnIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen first, then posts EventMessage(TO_SHOP, "integral") for whichever
                // subscriber handles it.
                IntegralAct.this.finish();
                EventBus.getDefault().post(new EventMessage(Constant.TO_SHOP, "integral"));
            }
        });
        addAddress.setOnClickListener(this);
    }

    /**
     * 获取操作记录
     *
     * @param token    会话标示
     * @param pageNo   当前页
     * @param pageSize 每页记录数
     */
    private void getIntegralRecord(final String token, final Integer pageNo, Integer pageSize) {
        // The mode is copied here, so this request's callbacks keep it even if another refresh or
        // load-more changes isRefresh before the response arrives.
        final boolean refresh = isRefresh;
        mSubscription = ApiImp.get().getIntegralRecord(token, pageNo, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<IntegralRecordModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        if (refresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //添加标示
                                showProgressDialog("正在加载");
                                // The retry asks for the same page number, but it reads isRefresh
                                // again, so its mode follows the latest refresh or load-more.
                                getIntegralRecord(token, pageNo, 10);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(IntegralRecordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<IntegralRecordModel.DataBean> mList1 = model.getData();
                            if (mList1.size() == 0)
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            //判断
                            if (refresh) {
                                recyclerView.stopRefresh();
                                // For example, after pages 1 and 2 have loaded 20 records, a
                                // refresh that returns 10 replaces the list with those 10. A
                                // load-more of page 3 that returns 10 grows the list to 30
                                // instead.
                                mList = mList1;
                            } else {
                                mList.addAll(mList1);
                                recyclerView.stopLoadingMore();
                            }
                            //赋值
                            adapter.resetItems(mList);
                        } else {
                            if (refresh) {
                                recyclerView.stopRefresh();
                            } else {
                                recyclerView.stopLoadingMore();
                                // Steps back from the page this request asked for. If a load-more
                                // raised pageNo to 3 and page 3 is rejected, pageNo returns to 2,
                                // and the next load-more asks for page 3 again.
                                IntegralAct.this.pageNo = pageNo - 1;
                            }
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // A refresh always restarts from page 1, whatever page was loaded last.
        pageNo = 1;
        getIntegralRecord(token, pageNo, 10);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The pre-increment raises the field before the call, so from page 1 this request asks for
        // page 2.
        getIntegralRecord(token, ++pageNo, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are filled here, after super.onCreate, and are null before this point.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                startActivity(new Intent(mContext, ExchangeShopAct.class));
                break;
        }
    }
}

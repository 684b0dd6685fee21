/*
 * Screen showing a paged list of weather notices, ten per page, with pull-to-refresh and
 * load-more. initEvent sets up the toolbar and SwipeRefreshHelper, then requests page 1.
 * findWeatherList runs each request on the io scheduler and handles its result on the main thread.
 * onNext either replaces the contents of mList (refresh) or extends it (load-more), copies mList
 * into date and hands that copy to the adapter. Item clicks read the notice oid from date at the
 * clicked position. pageNo, isRefresh, mList and date are shared between the listeners and the
 * response callback.
 */
package melraria.haiyunyihao.features.weather;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.shipauction.ShipAuctionAct;
import melraria.haiyunyihao.features.weather.adapter.WeatherNoticeAdapter;
import melraria.haiyunyihao.model.WeatherServiceModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.view.AutoHeightListView;
import melraria.haiyunyihao.widget.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class MoreWeatherAct extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.auto_list_content)
    AutoHeightListView autoListContent;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    List<WeatherServiceModel.DataBean> mList;
    @Override
    protected int getViewId() {
        return R.layout.activity_more_weather;
    }

    private String token;
    /**
     * Page last requested; it is rewound by one when a page comes back empty, so the next load
     * asks for that page again.
     */
    private int pageNo = 1;
    WeatherNoticeAdapter adapter;
    private SwipeRefreshHelper mRefreshHelper;
    /**
     * Tells onNext whether a response replaces the list (true, set by pull-to-refresh) or is
     * appended (false, for load-more and the first load).
     */
    private boolean isRefresh;
    /**
     * Copy of mList given to the adapter; item clicks index into it, so its order matches the rows
     * shown.
     */
    private List<WeatherServiceModel.DataBean> date;

    @Override
    protected void initEvent() {
        toolbar.setNavigationIcon(R.mipmap.left_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        token = (String) SPUtils.get(mContext, "token", "");
        mRefreshHelper = new SwipeRefreshHelper(refresh, autoListContent, new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1. isRefresh is set after the call but still before
                // the response, because onNext is delivered later on the main thread.
                pageNo = 1;
                findWeatherList(token, pageNo, 10);
                isRefresh = true;
            }

            @Override
            public void onLoad() {
                Log.d(ShipAuctionAct.class.getName(), "onLoad");
                isRefresh = false;
                // Pre-increment so the request asks for the next page, e.g. page 1 becomes 2.
                findWeatherList(token, ++pageNo, 10);
            }
        });
        mRefreshHelper.setFootEmpty();
        initViewController(appBar);
        showProgressDialog("正在加载");
        // The response is posted to the main thread after initEvent returns, so mList and adapter
        // below already exist when onNext uses them.
        findWeatherList(token, pageNo, 10);

        mList = new ArrayList<>();
        adapter = new WeatherNoticeAdapter(this, mList);
        autoListContent.setAdapter(adapter);
        autoListContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, WeatherStateDetailsAct.class);
                intent.putExtra("weather_oid", Long.valueOf(date.get(position).getOid()));
                startActivity(intent);
            }
        });
    }

    /**
     * Holds only the latest request; each call overwrites it, and onDestroy cancels only this one.
     */
    private Subscription mSubscription;//天气列表

    private void findWeatherList(final String token, final Integer pagaNo, Integer limit) {
        mSubscription = ApiImp.get().findWeatherList(token, pagaNo, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<WeatherServiceModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // Retry repeats the same page and limit that failed.
                                findWeatherList(token, pagaNo, limit);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(WeatherServiceModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<WeatherServiceModel.DataBean> data = model.getData();
                            if (data == null || data.size() == 0) {
                                // An empty page undoes the increment from onLoad: at page 2 a load
                                // requests 3, gets nothing, and pageNo returns to 2.
                                pageNo--;
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            // A null page is treated as empty so the addAll calls below have a
                            // list to add.
                            if (data == null) {
                                data = new ArrayList<WeatherServiceModel.DataBean>();
                            }
                            mRefreshHelper.setFootEmpty();
                            // Refresh clears the old items and stops the spinner; otherwise the
                            // page is appended after the items already shown.
                            if (isRefresh) {
                                if (mList != null) {
                                    mList.clear();
                                }
                                mList.addAll(data);
                                refresh.setRefreshing(false);
                            } else {
                                mList.addAll(data);
                            }
                            date = new ArrayList<WeatherServiceModel.DataBean>();
                            if (date != null) {
                                date.clear();
                            }
                            date.addAll(mList);
                            adapter.setItems(date);
                        } else {
                            // Any return code other than 200 leaves the list untouched and shows
                            // the server's message.
                            T.mustShow(mContext, "" + model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            // Cancels the pending request so its callbacks do not touch views after the activity
            // is gone.
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}

/*
 * Lists system messages in pages of 10 with pull to refresh and load more. initEvent sets up the
 * adapter, shows a progress dialog and requests page 1. The swipe helper's callbacks move pageNo
 * and set isRefresh before they request another page. Each response runs on the main thread: a
 * refresh replaces the shown list, a later page is appended to it, and the result is handed to the
 * adapter.
 */
package melraria.haiyunyihao.features.fragment.main.systemmessage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.model.SystemMessageModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;
import util.ToolbarHelper;

/**
 * @Description 系统消息
 */

public class SystemMessage extends BaseActivity {
    @BindView(R.id.lv_system_message)
    ListView lvSystemMessage;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Holds the messages shown so far. After setItems the adapter shows this same list, so the two
     * stay in step.
     */
    private List<SystemMessageModel.DataBean> data;
    /**
     * Never assigned here, so the adapter starts with a null list and shows no rows until the
     * first setItems.
     */
    List<SystemMessageModel.DataBean> mList;
    private SystemMessageAdp adpter;
    private SwipeRefreshHelper mRefreshHelper;
    /**
     * Page to request next, kept as the last page asked for. It is stepped back when a page comes
     * back empty or a load-more request fails.
     */
    private int pageNo = 1;
    private String token;
    /**
     * Picks replace or append in onNext. It starts false, so the first page is appended to the
     * empty list.
     */
    private boolean isRefresh;

    @Override
    protected int getViewId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this,"系统消息");
        EventBus.getDefault().post(new EventMessage(Constant.DISSSMIS, "dismiss"));

        data = new ArrayList<>();

        //设置Adapter
        adpter = new SystemMessageAdp(this, mList);
        lvSystemMessage.setAdapter(adpter);

        token = (String) SPUtils.get(mContext, "token", "");
        showProgressDialog("正在加载");
        // The first request of page 1 happens before the swipe helper exists. onNext calls
        // mRefreshHelper, so it relies on the response arriving only after this method has
        // returned.
        getSystemNews(token, pageNo, 10);
        mRefreshHelper = new SwipeRefreshHelper(refresh, lvSystemMessage, new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set after the request starts. That is early enough, because the
                // response is delivered on the main thread, which is busy running this callback
                // until it returns.
                pageNo = 1;
                getSystemNews(token, pageNo, 10);
                isRefresh = true;
                // The spinner is hidden at once, without waiting for the response.
                refresh.setRefreshing(false);
            }

            @Override
            public void onLoad() {
                isRefresh = false;
                // For example, after page 2 this asks for page 3, and an empty or failed reply
                // puts pageNo back to 2 so the next pull asks for 3 again.
                pageNo += 1;
                getSystemNews(token, pageNo, 10);
            }
        });

    }

    private void getSystemNews(String token, Integer pagaNo, Integer limit) {
        // Runs on the IO scheduler and delivers on the main thread, and the subscription is stored
        // in mSubscription. The request uses the field pageNo, not the pagaNo argument.
        mSubscription = ApiImp.get().getSystemNews(token, pageNo, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SystemMessageModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls back only a failed load-more past page 1. A failed refresh keeps
                        // pageNo at 1.
                        if (!isRefresh && pageNo > 1) {
                            pageNo--;
                        }
                        dissmisProgressDialog();
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(SystemMessageModel systemMessageModel) {
                        dissmisProgressDialog();
                        if (systemMessageModel.getReturnCode() == 200) {
                            // Runs on every 200 reply, whether or not the page holds items.
                            mRefreshHelper.setFootEmpty();
                            List<SystemMessageModel.DataBean> systemNews = systemMessageModel.getData();
                            if (systemNews == null || systemNews.size() == 0) {
                                // An empty page steps pageNo back, also on a refresh, where page 1
                                // becomes 0 and the next load-more asks for page 1.
                                pageNo--;
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            // 服务端可能返回空数据
                            if (systemNews == null) {
                                // This keeps the replace and append below from working on null.
                                systemNews = new ArrayList<>();
                            }
                            if (isRefresh) {
                                data = systemNews;
                            } else {
                                // Appending is what makes a message deleted in the adapter stay
                                // gone. The list keeps earlier pages, and new pages are added on
                                // top.
                                data.addAll(systemNews);
                            }
                            adpter.setItems(data);
                        } else {
                            T.mustShow(mContext, systemMessageModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}

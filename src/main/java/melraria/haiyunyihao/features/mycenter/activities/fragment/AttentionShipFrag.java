/*
 * Shows the entries returned by getMyFollowBusiness, ten per page, and tapping a row opens
 * MyBusinessInfoAct with that row's oid. A SwipeRefreshHelper around the list calls onRefresh for
 * page 1 and onLoad for the next page. An EventMessage with action 18 whose message is not -1 also
 * reloads page 1. Every request goes through getMyFollowBusiness, whose reply uses the shared
 * isRefresh flag to replace or extend data before handing it to the adapter.
 */
package melraria.haiyunyihao.features.mycenter.activities.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.fragment.main.MyBusinessInfoAct;
import melraria.haiyunyihao.features.mycenter.activities.adapter.AttentionShipAdapter;
import melraria.haiyunyihao.features.mycenter.activities.fragment.model.AttentionShipModel;
import melraria.haiyunyihao.features.shipauction.ShipAuctionAct;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class AttentionShipFrag extends BaseFragment implements View.OnClickListener {
    private AttentionShipAdapter                adapter;
    private List<AttentionShipModel.DataBean> data;
    private boolean                             isRefresh;
    @BindView (R.id.listView)
    ListView           listView;
    private SwipeRefreshHelper mRefreshHelper;
    @BindView (R.id.refresh)
    SwipeRefreshLayout refresh;
    private String             token;
    /**
     * The last page asked for, starting at 1; an empty reply moves it back by one.
     */
    private int                pagaNo = 1;
    private int                limit  = 10;
    /**
     * Holds the parsed message of the last event with action 18; -1, the start value, makes the
     * event do nothing.
     */
    private int                pos    = -1;

    @Override
    protected int getViewId () {
        return R.layout.frag_attention_ship;
    }

    @Override
    protected void init () {
        initViewController(refresh);
        token = (String) SPUtils.get(mContext, "token", "");
        mRefreshHelper = new SwipeRefreshHelper(refresh, listView, new SwipeRefreshHelper
                .OnSwipeRefreshListener() {
            @Override
            public void onRefresh () {
                pagaNo = 1;
                isRefresh = true;
                getMyFollowBusiness(token, pagaNo, limit);
                // The refresh spinner is stopped at once, before the reply comes.
                mRefreshHelper.setStatus(2);
                refresh.setRefreshing(false);
            }

            @Override
            public void onLoad () {
                Log.d(ShipAuctionAct.class.getName(), "onLoad");
                isRefresh = false;
                mRefreshHelper.setStatus(1);
                // The page counter is advanced before the request; an empty reply steps it back,
                // while an error or a refused reply leaves it advanced.
                getMyFollowBusiness(token, ++pagaNo, limit);
            }
        });
        showDialog("正在加载");
        // This first load starts before data and the adapter exist; its reply is delivered through
        // the main thread's queue after init returns, so both are set by then.
        getMyFollowBusiness(token, pagaNo, limit);
        data = new ArrayList<>();
        adapter = new AttentionShipAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyBusinessInfoAct.class);
                // The row's oid, not its list position, is sent under the key bussiness_position.
                int    oid    = data.get(position).getOid();
                Bundle bundle = new Bundle();
                bundle.putInt("bussiness_position",oid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onEventMainThread (EventMessage event) {
        super.onEventMainThread(event);
        if (event != null) {
            if (event.action == 18) {
                // parseInt throws if the message is not a whole number; any value other than -1
                // reloads page 1 behind a loading dialog.
                pos = Integer.parseInt(event.getMsg());
                if (pos != -1) {
                    showDialog("正在加载...");
                    pagaNo=1;
                    isRefresh=true;
                    getMyFollowBusiness(token, pagaNo, limit);
                }
            }
        }
    }

    /**
     * pageNo and limit are captured by the retry handler, so a retry resends the page this call
     * asked for.
     */
    private void getMyFollowBusiness (String token, final Integer pageNo, Integer limit) {
        ApiImp.get().getMyFollowBusiness(token, pageNo, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AttentionShipModel>() {
            @Override
            public void onCompleted () {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError (Throwable e) {
                dissmissDialog();
                // Only the dialog is closed and the error view shown; the page counter keeps its
                // value.
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick (View v) {
                        showDialog("正在加载");
                        getMyFollowBusiness(token, pageNo, limit);
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext (AttentionShipModel model) {
                dissmissDialog();
                showContent();
                if (model.getReturnCode() == 200) {
                    // A missing list is treated as an empty page, so mdata is never null below.
                    List<AttentionShipModel.DataBean> mdata = model.getData() != null ? model.getData()
                            : new ArrayList<AttentionShipModel.DataBean>();
                    if (mdata == null || mdata.size() == 0) {
                        // For example, a refresh with no results moves the counter from 1 to 0, so
                        // the next onLoad asks for page 1 again; an empty load of page 3 returns
                        // it to 2.
                        pagaNo--;
                        mRefreshHelper.setFootEmpty();
                        T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                    }
                    if (isRefresh) {
                        // The field now refers to the list from the reply; later pages are
                        // appended to that object, and item clicks read from it.
                        data = mdata;
                        mRefreshHelper.hasLoadComplete(true);
                        refresh.setRefreshing(false);
                    } else {
                        data.addAll(mdata);
                        mRefreshHelper.setFootEmpty();
                        mRefreshHelper.hasLoadComplete(true);
                    }
                    adapter.setItems(data);
                } else {
                    // A refused reply only shows the server's message; the rows and the page
                    // counter stay as they are.
                    T.mustShow(mContext, model.getMsg() + "", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the BindView fields from the root view made by the base class; the returned
        // unbinder is not kept.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onClick (View v) {
        switch (v.getId()) {
        }
    }
}

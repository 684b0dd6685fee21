/*
 * Shows a paged list of job-wanted entries fetched through ApiImp, with a filter popup and a
 * button that opens a search screen. init loads page 1 of the unfiltered list. MultiRecycleView's
 * refresh and load-more callbacks then request either the unfiltered or the filtered list, chosen
 * by isSelect, which the popup's dismiss callback sets. Both request methods share pageNo,
 * isRefresh and data. isRefresh decides whether a reply replaces the list and stops the refresh
 * indicator, or is appended and stops the load-more indicator.
 */
package melraria.haiyunyihao.features.job.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.job.JobDataAct;
import melraria.haiyunyihao.features.job.PublishJobSearchAct;
import melraria.haiyunyihao.features.job.adapter.FindJobAdapter;
import melraria.haiyunyihao.features.publicgoods.pop.FilterPop;
import melraria.haiyunyihao.model.JobFindListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;

public class JobfindFrag extends BaseFragment implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;

    /**
     * Read from SPUtils in init and sent with every request.
     */
    private String token;
    /**
     * The 1-based page being shown, sent as a string. Refresh and filter changes reset it to 1,
     * and load-more pre-increments it.
     */
    private int pageNo=1;
    private int limit=10;
    /**
     * True means the next reply replaces data and ends a refresh. False means the reply is
     * appended and ends a load-more.
     */
    private boolean isRefresh;
    /**
     * Created on the first filter click and reused on later clicks.
     */
    FilterPop filterPop = null;
    /**
     * Labels handed to FilterPop, filled by initPopData.
     */
    private List<String> mList;
    /**
     * Backs the adapter. A refresh reply replaces it with the reply's own list, and a load-more
     * reply is appended to it.
     */
    private List<JobFindListModel.DataBean> data;
    private FindJobAdapter adapter;
    /**
     * True while a filter is active, so refresh and load-more call wantedFilter with mTonnageId
     * and mRouteId.
     */
    private boolean isSelect;
    /**
     * The ids last chosen in the popup. Either one may be null.
     */
    private Long mTonnageId;
    private Long mRouteId;

    @Override
    protected int getViewId() {
        return R.layout.frag_job_find;
    }

    @Override
    protected void init() {
        // The first request is started before the listener and adapter are set. Its reply is
        // delivered on the main thread after init returns, so the adapter already exists by then.
        initViewController(recyclerView);

        token = (String) SPUtils.get(mContext, "token", "");
        showDialog("正在加载");
        isRefresh=true;
        pageNo=1;
        // A null key asks for the list with no search keyword.
        jobWantedListModel(token, pageNo + "", limit + "", null);

        recyclerView.setOnMutilRecyclerViewListener(this);
        recyclerView.setValue();

        mList = new ArrayList<>();
        initPopData();

        data = new ArrayList<>();
        adapter =new FindJobAdapter();
        recyclerView.setAdapter(adapter);
        // The adapter starts empty, and the first reply fills it through resetItems.
        adapter.addItems(data);

        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(getContext(), JobDataAct.class);
                // index is looked up in data, the same list last passed to resetItems. The entry's
                // oid travels to JobDataAct as the "job_position" extra.
                intent.putExtra("job_position", data.get(index).getOid());
                startActivity(intent);
            }
        });

        llFilter.setOnClickListener(this);
        llSearch.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // This event drops any active filter and reloads the unfiltered first page.
        if (event.getAction() == Constant.DETAIL_ACT && event.getMsg().equals("detail_msg")) {
            showDialog("正在加载");
            isRefresh=true;
            isSelect = false;
            pageNo=1;
            jobWantedListModel(token, pageNo + "", limit + "", null);
        }
    }

    /**
     * FilterPop receives these two labels in this order.
     */
    private void initPopData() {
        mList.add("船员等级");
        mList.add("岗位");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The three view fields stay null until this bind runs on the inflated root.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                // The filter row is toggled here and toggled again on dismiss. It goes VISIBLE to
                // INVISIBLE while the popup shows, then back to VISIBLE.
                changeFilterStatic();

                if (filterPop == null)
                    filterPop = new FilterPop(getContext(), mList);
                filterPop.show(v);
                filterPop.setOnDismissListener(new FilterPop.OnDismissListener() {
                    @Override
                    public void onDismiss(Long tonnageId, Long routeId) {
                        mTonnageId = tonnageId;
                        mRouteId = routeId;
                        changeFilterStatic();
                        showDialog("正在加载");
                        pageNo=1;
                        isRefresh=true;
                        // Both ids null means the filter was cleared, so the unfiltered list
                        // loads. Otherwise the filtered request is sent, even if only one id is
                        // set.
                        if (tonnageId == null && routeId == null) {
                            isSelect = false;
                            jobWantedListModel(token, pageNo + "", limit + "", null);
                        } else {
                            pageNo=1;
                            wantedFilter(token, tonnageId, routeId, pageNo + "", limit + "");
                            // The request is asynchronous, so isSelect is already true before its
                            // reply arrives.
                            isSelect = true;
                        }
                    }
                });
                break;
            case R.id.ll_search:
                mContext.startActivity(new Intent(mContext, PublishJobSearchAct.class));
                break;
        }
    }

    /**
     * GONE is not tested, so a GONE row also becomes VISIBLE. INVISIBLE keeps the row's layout
     * space.
     */
    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else
            llFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches one page of the filtered list on an io thread and handles it on the main thread. The
     * parameters are final so that the retry listener can resend the same page.
     */
    public void wantedFilter(final String token, final Long tonnageId, final Long routeId, final String pageNo, final String limit) {
        ApiImp.get().wantedFilter(token, tonnageId, routeId, pageNo, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JobFindListModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext,"hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        util.T.mustShow(mContext,"请检查网络",Toast.LENGTH_SHORT);
                        dissmissDialog();
                        // isRefresh selects which of the two indicators was started, and so which
                        // one to stop.
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        // The retry button resends the exact arguments of the failed call,
                        // including the same page string.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                wantedFilter(token, tonnageId, routeId, pageNo, limit);
                            }
                        });
                    }

                    @Override
                    public void onNext(JobFindListModel model) {
                        dissmissDialog();
                        showContent();
                        // Only 200 counts as success. Any other code stops the running indicator
                        // through stopLoading and shows the server's msg.
                        if (model.getReturnCode() == 200) {
                            List<JobFindListModel.DataBean> dataList = model.getData();
                            // An empty page still goes through. On refresh the list becomes empty,
                            // and on load-more nothing is added.
                            if (dataList.size() == 0) {
                                util.T.mustShow(mContext,"没有更多数据",Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                // The reply's list becomes data itself, so later load-more replies
                                // are appended into it.
                                data = dataList;
                            } else {
                                data.addAll(dataList);
                                recyclerView.stopLoadingMore();
                            }
                            // The whole list is handed to the adapter each time, not only the new
                            // page.
                            adapter.resetItems(data);
                        } else {
                            stopLoading();
                            util.T.mustShow(mContext,model.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Handles replies exactly as wantedFilter does, but fetches the unfiltered list with an
     * optional search key. Every caller in this class passes null for the key.
     */
    public void jobWantedListModel(final String token, final String pageNo, final String limit, final String key) {
        ApiImp.get().jobWantedListModel(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JobFindListModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext,"hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                       util.T.mustShow(mContext,"请检查网络",Toast.LENGTH_SHORT);
                        dissmissDialog();
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                // The retry resends the same page string and key that failed.
                                jobWantedListModel(token, pageNo, limit, key);
                            }
                        });
                    }

                    @Override
                    public void onNext(JobFindListModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<JobFindListModel.DataBean> dataList = model.getData();
                            if (dataList.size() == 0) {
                                util.T.mustShow(mContext,"没有更多数据",Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                data = dataList;
                            } else {
                                data.addAll(dataList);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(data);
                        } else {
                            stopLoading();
                            util.T.mustShow(mContext,model.getMsg(),Toast.LENGTH_SHORT);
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
            // For example, if a load-more asked for page 3 and the reply was not 200, pageNo goes
            // from 3 to 2. The next load-more then asks for page 3 again.
            pageNo--;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo=1;
        // The stored popup ids are reused, so a refresh keeps the current filter.
        if (isSelect){
            wantedFilter(token,mTonnageId,mRouteId,pageNo + "", limit + "");
        }else {
            jobWantedListModel(token, pageNo + "", limit + "", null);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (isSelect){
            // Pre-increment: after page 1 has loaded this requests page 2. pageNo stays forward
            // if the request errors, and steps back if the reply is not 200.
            wantedFilter(token,mTonnageId,mRouteId,++pageNo + "", limit + "");
        }else {
            // Both branches share one counter. A refresh or filter change resets it to 1 before
            // the next load-more.
            jobWantedListModel(token, ++pageNo + "", limit + "", null);
        }
    }


}

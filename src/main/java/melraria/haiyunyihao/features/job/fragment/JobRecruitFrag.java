/*
 * Shows a paged list of recruitment entries with pull-to-refresh, load-more, a search shortcut and
 * a filter popup. Two request paths feed one shared list: recruitList pages through the plain list
 * using pageNoList, and recruitFilter pages through filtered results using pageNo. isSelect
 * records which path refresh and load-more follow. isRefresh is set before each request and tells
 * the response handlers whether to replace the list and stop the refresh indicator, or to append
 * and stop the load-more indicator. A DETAIL_ACT event or a cleared filter returns to page one of
 * the plain list.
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
import melraria.haiyunyihao.features.job.JobRecruitDataAct;
import melraria.haiyunyihao.features.job.JobRecruitSearchAct;
import melraria.haiyunyihao.features.job.adapter.JobRecruitAdapter;
import melraria.haiyunyihao.features.publicgoods.pop.FilterPop;
import melraria.haiyunyihao.model.RecruitListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class JobRecruitFrag extends BaseFragment implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;

    /**
     * Read from SPUtils under "token" with an empty default in init, then passed to every request.
     */
    private String token;
    /**
     * True makes the response handlers replace data; false makes them append to it.
     */
    private boolean isRefresh;
    /**
     * Backs the adapter and the item-click lookup; a refresh swaps in the response's own list
     * object, so clicks always index into the latest list.
     */
    private List<RecruitListModel.DataBean> data;
    private JobRecruitAdapter adapter;
    /**
     * Page of the filtered path; it is restarted at 1 whenever a filter is applied or refreshed.
     */
    private int pageNo = 1;
    private int limit = 10;
    /**
     * Page of the plain path; a load-more answered with a code other than 200 steps it back so the
     * same page is asked again.
     */
    private int pageNoList = 1;
    private int limitList = 10;
    /**
     * Filter ids kept from the last popup dismissal so that refresh and load-more repeat the same
     * filter; null means that part is unset.
     */
    private Long mTonnageId;
    private Long mRouteId;
    /**
     * True while a filter is active, which routes refresh and load-more to recruitFilter.
     */
    private boolean isSelect;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    /**
     * Category labels handed to FilterPop when it is first created.
     */
    List<String> mList;

    @Override
    protected int getViewId() {
        return R.layout.frag_job_recruit;
    }

    @Override
    protected void init() {
        initViewController(recyclerView);
        token = (String) SPUtils.get(mContext, "token", "");
        isRefresh = true;
        pageNo = 1;
        showDialog("正在加载");
        // Starts the first plain-list request; the adapter is created below, and the response
        // handlers use it when the result arrives.
        recruitList(token, pageNoList + "", limitList + "", null);
        recyclerView.setOnMutilRecyclerViewListener(this);
        recyclerView.setValue();
        mList = new ArrayList<>();
        initPopData();

        data = new ArrayList<RecruitListModel.DataBean>();
        adapter = new JobRecruitAdapter();
        llSearch.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        // The adapter starts on the empty list; the response handlers later call resetItems with
        // the loaded data.
        adapter.addItems(data);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {

            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(getContext(), JobRecruitDataAct.class);
                // index comes from the adapter and is looked up in the data field, which the
                // handlers keep equal to what the adapter shows.
                intent.putExtra("recruit_position", data.get(index).getOid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Action DETAIL_ACT with message "detail_msg" reloads the plain list from page one and drops any
        // pages loaded so far.
        if (event.getAction() == Constant.DETAIL_ACT) {
            if (event.getMsg().equals("detail_msg")) {
                isRefresh = true;
                // Clearing isSelect sends later refresh and load-more to the plain list, even
                // though mTonnageId and mRouteId keep their old values.
                isSelect = false;
                pageNo = 1;
                pageNoList = 1;
                showDialog("正在加载");
                recruitList(token, pageNoList + "", limitList + "", null);
            }
        }
    }

    /**
     * Fills the two labels before any filter click can create the popup that uses them.
     */
    private void initPopData() {
        mList.add("船舶等级");
        mList.add("岗位");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the inflated root view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Created on the first filter click and reused afterwards, so the popup keeps the labels it
     * was given then.
     */
    FilterPop filterPop = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                // Toggles the filter row off while the popup shows; the matching toggle in
                // onDismiss turns it back on.
                changeFilterStatic();
                if (filterPop == null) {
                    filterPop = new FilterPop(getContext(), mList);
                }
                filterPop.show(v);
                // The listener is set again on each click, replacing the previous one on the
                // reused popup.
                filterPop.setOnDismissListener(new FilterPop.OnDismissListener() {
                    @Override
                    public void onDismiss(Long tonnageId, Long routeId) {
                        mTonnageId = tonnageId;
                        mRouteId = routeId;
                        changeFilterStatic();
                        showDialog("正在加载");
                        isRefresh = true;
                        // Both ids null means the filter was cleared, so the plain list reloads
                        // from page one; otherwise filtered page one is requested with a page size
                        // of 10.
                        if (tonnageId == null && routeId == null) {
                            isSelect = false;
                            pageNoList = 1;
                            recruitList(token, pageNoList + "", limitList + "", null);
                        } else {
                            pageNo = 1;
                            recruitFilter(token, tonnageId, routeId, pageNo + "", "10");
                            isSelect = true;
                        }
                    }
                });
                break;
            case R.id.ll_search:
                mContext.startActivity(new Intent(mContext, JobRecruitSearchAct.class));
                break;
        }
    }

    /**
     * Switches between VISIBLE and INVISIBLE, so the row keeps its layout space; any state other
     * than VISIBLE, such as GONE, becomes VISIBLE.
     */
    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the filtered request on the io scheduler and delivers the result on the main thread.
     * The handlers then update data, the adapter and the list indicators.
     */
    public void recruitFilter(final String token, final Long tonnageId, final Long routeId, final String pageNo, final String limit) {
        ApiImp.get()
                .recruitFilter(token, tonnageId, routeId, pageNo, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecruitListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                        dissmissDialog();
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        // The retry view repeats the same request with the same ids and page that
                        // failed.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                recruitFilter(token, tonnageId, routeId, pageNo, limit);
                            }
                        });
                    }

                    @Override
                    public void onNext(RecruitListModel model) {
                        dissmissDialog();
                        showContent();
                        List<RecruitListModel.DataBean> data1 = model.getData();
                        // An empty page still goes through the replace-or-append step below, so a
                        // refresh that returns nothing empties the list.
                        if (data1.size() == 0) {
                            T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                        }
                        // 刷新时直接替换数据，加载更多时追加到原有数据
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                            // data becomes the response's list itself, and later load-more pages
                            // are appended into that object.
                            data = data1;
                        }
                        else {
                            data.addAll(data1);
                            recyclerView.stopLoadingMore();
                        }
                        // The whole list is handed over each time, both after a replace and after
                        // an append.
                        adapter.resetItems(data);

                    }
                });
    }

    /**
     * 获取招聘信息列表
     *
     * @param token
     * @param pageNoList
     * @param limitList
     * @param key
     */
    public void recruitList(final String token, final String pageNoList, final String limitList, final String key) {
        // key is null in every call made from this fragment.
        ApiImp.get().recruitList(token, pageNoList, limitList, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecruitListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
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
                                recruitList(token, pageNoList, limitList, key);
                            }
                        });
                    }

                    @Override
                    public void onNext(final RecruitListModel model) {
                        dissmissDialog();
                        showContent();
                        // Only code 200 touches the list; any other code leaves data as it was and
                        // shows the server's message.
                        if (model.getReturnCode() == 200) {
                            List<RecruitListModel.DataBean> data1 = model.getData();
                            if (data1.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            // 刷新时直接替换数据，加载更多时追加到原有数据
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                data = data1;
                            }
                            else {
                                data.addAll(data1);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(data);

                        } else {
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                            } else {
                                recyclerView.stopLoadingMore();
                                // Example: load-more raised pageNoList from 2 to 3, and the server
                                // answered with a code other than 200; it drops back to 2, so the
                                // next load-more asks for page 3 again.
                                JobRecruitFrag.this.pageNoList--;
                            }
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * pageNoList is reset to 1 on either path, so switching back to the plain list later starts at
     * page one.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNoList = 1;
        if (isSelect) {
            pageNo = 1;
            recruitFilter(token, mTonnageId, mRouteId, pageNo + "", "10");
        } else {
            recruitList(token, pageNoList + "", limitList + "", null);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (isSelect) {
            // Pre-increment inside the call: pageNo 1 requests page "2" and stays at 2 afterwards.
            recruitFilter(token, mTonnageId, mRouteId, ++pageNo + "", "10");
        } else {
            // Raised before the request; the non-200 branch in recruitList steps it back down.
            pageNoList = pageNoList + 1;
            recruitList(token, pageNoList + "", limitList + "", null);
        }
    }
}

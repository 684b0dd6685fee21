/*
 * Shows a paged list of engineering projects and lets the user refresh it, load more, filter it by
 * project type, or open the search and detail screens. init wires SwipeRefreshHelper so that
 * pull-to-refresh reloads page 1 and load-more fetches the next page. Each of these calls
 * engineerProjectList, or findProjectByType while a type filter is active. The shared fields
 * pageNo, isRefresh, isSearch and mOid decide which request runs and whether its result replaces
 * or extends data, the list the adapter and item clicks read. Requests run on the io scheduler and
 * report on the main thread, where a failure shows a retry view.
 */
package melraria.haiyunyihao.features.engineerproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.engineerproject.EngineerPopFilter;
import melraria.haiyunyihao.features.engineerproject.EngineerProjectDetailsAct;
import melraria.haiyunyihao.features.engineerproject.EngineerProjectSearchAct;
import melraria.haiyunyihao.features.engineerproject.adapter.EngineerProjectListAdp;
import melraria.haiyunyihao.model.EngineerProjectModel;
import melraria.haiyunyihao.model.EngineerShipListModel;
import melraria.haiyunyihao.model.ShipAccessoriesListModel;
import melraria.haiyunyihao.model.ShipAccessoryModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class EngineerProjectFrg extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.lv_engineer_project)   ListView lvEngineerProject;
    Context mContext;
    @BindView(R.id.ll_filter)    LinearLayout llFilter;

    private String token;
    /**
     * Number of the last requested page, starting at 1; load-more pre-increments it, so from page
     * 1 the next request asks for page 2.
     */
    private int pageNo = 1;
    /**
     * Page size for the unfiltered list; the findProjectByType calls pass a literal 10 instead.
     */
    private int limit = 10;
    /**
     * Rows behind the adapter and item clicks; a refresh result replaces this reference, while a
     * load-more result is appended to it.
     */
    private List<EngineerProjectModel.DataBean> data;
    /**
     * Read by the response callbacks: true replaces data with the response, false appends the
     * response to it.
     */
    private boolean isRefresh;
    private EngineerProjectListAdp shipAuctionAdp;
    @BindView(R.id.ll_search)    LinearLayout llSearch;
    @BindView(R.id.refresh)   SwipeRefreshLayout refresh;
    private SwipeRefreshHelper mRefreshHelper;
    /**
     * Maps a type oid to its name and feeds the filter popup; responses only add entries, so a
     * repeated oid just overwrites its name.
     */
    private Map<Long, String> shipService;
    private List<ShipAccessoriesListModel.DataBean> dataa;
    private EngineerPopFilter engineerPopFilter;
    /**
     * True while a type filter is applied, so refresh and load-more call findProjectByType with
     * mOid instead of loading the full list.
     */
    private boolean isSearch;
    private Long mOid;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_project_frg;
    }

    @Override
    protected void init() {

        initViewController(refresh);
        mRefreshHelper = new SwipeRefreshHelper(refresh, lvEngineerProject, new SwipeRefreshHelper.OnSwipeRefreshListener() {

            @Override
            public void onRefresh() {
                pageNo = 1;
                if (isSearch) {
                    findProjectByType(token, mOid, pageNo, 10);
                }else {
                    engineerProjectList(token, pageNo, limit, null);
                }
                // Setting the flag after starting the request is enough, because the response is
                // posted to the main thread and runs only after this callback returns.
                isRefresh = true;
                // The spinner stops at once rather than when the response arrives.
                refresh.setRefreshing(false);
            }

            @Override
            public void onLoad() {
                // Append mode: the next page's rows are added to data instead of replacing it.
                isRefresh = false;
                if (isSearch) {
                    findProjectByType(token, mOid, ++pageNo, 10);
                }else {
                    engineerProjectList(token, ++pageNo, limit, null);
                }
            }
        });
        token = (String) SPUtils.get(mContext, "token", "");
        pageNo = 1;
        isRefresh = true;

        showDialog("正在加载");
        // The request starts before data and the adapter exist, but its result is delivered on the
        // main thread only after init returns, so both are set up by then.
        engineerProjectList(token, pageNo, limit, null);
        data = new ArrayList();


        // The adapter starts with the empty list; each response later hands it the current data
        // through reset.
        shipAuctionAdp = new EngineerProjectListAdp(mContext, data);
        lvEngineerProject.setAdapter(shipAuctionAdp);
        lvEngineerProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, EngineerProjectDetailsAct.class);
                // position indexes data, which the callbacks keep equal to the rows last given to
                // the adapter; the chosen row's oid is sent under the key
                // engineerproject_position.
                intent.putExtra("engineerproject_position", data.get(position).getOid());
                startActivity(intent);
            }
        });

        llSearch.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        // Created within init, before any click can open the filter, because initPopWindow and
        // getAllProjectType write into this map.
        shipService = new ArrayMap<>();
        dataa = new ArrayList<>();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Only action DETAIL_ACT with message "detail_msg" reloads the list, from page 1.
        if (event.getAction() == Constant.DETAIL_ACT && event.getMsg().equals("detail_msg")) {
            // Clearing isSearch drops any type filter, so later refresh and load-more also use the
            // full list.
            isSearch = false;
            pageNo = 1;
            isRefresh = true;
            showDialog("正在加载");
            engineerProjectList(token, pageNo, limit, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the filter and search views register this listener.
        switch (v.getId()) {

            case R.id.ll_filter:
                initPopWindow(v);
                break;

            case R.id.ll_search:
                mContext.startActivity(new Intent(mContext, EngineerProjectSearchAct.class));
                break;
        }
    }

    private void initPopWindow(View v) {
        showDialog("正在加载");
        // On first use the types request starts before the popup exists, but its result is posted
        // to the main thread after this method returns, and by then engineerPopFilter has been
        // created.
        getAllProjectType(token);

        // The bar is flipped here on open and again in onDismiss, so it is hidden while the popup
        // shows and returns to its earlier state when the popup closes.
        changeFilterStatic();
        // One popup is created and reused, and its dismiss callback is replaced on every open.
        if (engineerPopFilter == null) {
            engineerPopFilter = new EngineerPopFilter(mContext, shipService, true);
        }

        engineerPopFilter.show(v);
        engineerPopFilter.setDismiss(new EngineerPopFilter.Dismiss() {
            @Override
            public void onDismiss() {
                changeFilterStatic();
            }

            @Override
            public void getData(boolean isNoSelect, Long oid, List<EngineerShipListModel.DataBean> dataBeen, List<EngineerProjectModel.DataBean> data1) {
                // isNoSelect means no type was chosen, so the unfiltered list is reloaded from
                // page 1.
                if (isNoSelect) {
                    isSearch = false;
                    pageNo = 1;
                    isRefresh = true;
                    showDialog("正在加载");
                    engineerProjectList(token, pageNo, limit, null);
                } else {
                    // Filtered rows come straight from the popup, so no request is made here;
                    // pageNo is reset to 1, so the next load-more asks findProjectByType for page
                    // 2 with mOid.
                    isSearch = true;
                    mOid = oid;
                    pageNo = 1;
                    // A null or empty result empties both the adapter and data, so item clicks
                    // cannot index rows that are no longer shown.
                    if (data1 == null||data1.size()==0) {
                        shipAuctionAdp.clear();
                        data.clear();
                    } else {
                        shipAuctionAdp.reset(data1);
                        // data is refilled in place rather than replaced, which keeps it equal to
                        // the rows handed to the adapter.
                        data.clear();
                        data.addAll(data1);
                    }
                    shipAuctionAdp.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Flips llFilter between VISIBLE and INVISIBLE; an INVISIBLE view still keeps its layout
     * space.
     */
    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 船舶工程列表
     *
     * @param token
     * @param pageNo
     * @param limit
     */
    private void engineerProjectList(final String token, final Integer pageNo, final Integer limit, final String key) {
        // key is passed through to the request; every call in this class passes null, including
        // the retry call, which passes the captured null.
        ApiImp.get().engineerProjectList(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerProjectModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        // The retry listener captures the same page, limit and key, so a tap
                        // repeats the failed request exactly.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                engineerProjectList(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerProjectModel model) {
                        dissmissDialog();

                        showContent();
                        if (model.getReturnCode() == 200) {
                            // Every 200 response resets the helper's footer, whether or not rows
                            // came back.
                            mRefreshHelper.setFootEmpty();
                            List<EngineerProjectModel.DataBean> data1 = model.getData();
                            if (data1 == null || data1.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            // A null page is treated as empty, so the replace or append below
                            // never receives null.
                            if (data1 == null) {
                                data1 = new ArrayList<>();
                            }
                            // Example: a refresh of page 1 returning 10 rows leaves data at 10,
                            // loading page 2 with 4 rows appends to 14, and a page with 0 rows
                            // leaves it at 14 after the no-more toast.
                            if (isRefresh) {
                                data = data1;
                            } else {
                                data.addAll(data1);
                            }
                            shipAuctionAdp.reset(data);
                        } else {
                            // Any other return code leaves data and the adapter unchanged and
                            // shows the server's message.
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });

    }

    /**
     * 获取所有工程类型
     * @param token
     */
    private void getAllProjectType(final String token) {
        // Loads every project type into shipService and passes the merged map to the filter popup;
        // a failure shows a retry view that repeats this request.
        ApiImp.get().getAllProjectType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                getAllProjectType(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel model) {
                        dissmissDialog();

                        showContent();

                        if (model.getReturnCode() == 200) {

                            List<ShipTypeModel.DataBean> data = model.getData();
                            // Types are merged into the shared map rather than replacing it, and
                            // then the whole map is handed to the popup.
                            for (ShipTypeModel.DataBean dataBean : data) {
                                shipService.put(dataBean.getOid(), dataBean.getName());
                            }
                            engineerPopFilter.setItems(shipService, true);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields against the root view built by the base class, before that
        // view is returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 配件服务
     *
     * @param token
     */
    private void shipPartsService(final String token) {
        // Follows the same flow as getAllProjectType but for accessory services, and merges its
        // entries into the same shipService map, so both kinds share one oid key space.
        ApiImp.get().shipPartsService(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAccessoryModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                shipPartsService(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAccessoryModel model) {
                        dissmissDialog();

                        showContent();

                        if (model.getReturnCode() == 200) {
                            List<ShipAccessoryModel.DataBean> data = model.getData();
                            for (ShipAccessoryModel.DataBean dataBean : data) {
                                shipService.put(dataBean.getOid(), dataBean.getName());
                            }
                            engineerPopFilter.setItems(shipService, true);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 根据工程类型查找
     *
     * @param token
     */
    private void findProjectByType(final String token, final Long oid, final Integer pageNo, final Integer limit) {
        // Fetches one page of projects of the type given by oid; the result is handled as in
        // engineerProjectList, replacing or appending according to isRefresh.
        ApiImp.get().findProjectByType(token, oid, pageNo, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerProjectModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry repeats the request with the captured token, oid, page and
                                // limit.
                                findProjectByType(token, oid, pageNo, limit);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerProjectModel model) {
                        showContent();

                        if (model.getReturnCode() == 200) {
                            mRefreshHelper.setFootEmpty();
                            List<EngineerProjectModel.DataBean> data1 = model.getData();
                            if (data1 == null || data1.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (data1 == null) {
                                data1 = new ArrayList<>();
                            }
                            // isRefresh is true after pull-to-refresh and false after load-more,
                            // so page 1 replaces the rows and later pages append to them.
                            if (isRefresh) {
                                data = data1;
                            } else {
                                data.addAll(data1);
                            }
                            shipAuctionAdp.reset(data);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}

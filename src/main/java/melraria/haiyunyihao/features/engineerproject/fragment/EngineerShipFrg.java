/*
 * Shows a paged list of engineering ships in a MultiRecycleView, with a search screen and a
 * ship-type filter popup. List requests run on an io thread and deliver on the main thread. There
 * they either replace the shared data list (refresh) or append to it (load-more), then hand it to
 * the adapter. The fields isRefresh, pageNo, isSearch and mOid are shared state: each entry point
 * sets them before a request, and the response handlers and stopLoading read them. While isSearch
 * is true, refresh and load-more go to findShipByType with mOid instead of the unfiltered list.
 */
package melraria.haiyunyihao.features.engineerproject.fragment;

import android.content.Context;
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
import melraria.haiyunyihao.features.engineerproject.EngineerPopFilter;
import melraria.haiyunyihao.features.engineerproject.EngineerShipDetailsAct;
import melraria.haiyunyihao.features.engineerproject.EngineerShipSearchAct;
import melraria.haiyunyihao.features.engineerproject.adapter.EngineerShipAdp;
import melraria.haiyunyihao.model.EngineerProjectModel;
import melraria.haiyunyihao.model.EngineerShipListModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class EngineerShipFrg extends BaseFragment implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    @BindView(R.id.mr_engineer_ship)
    MultiRecycleView mrEngineerShip;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    private Context mContext;
    private String token;
    /**
     * Page to request next; it is reset to 1 on each refresh and advanced before a load-more
     * request is sent.
     */
    private int pageNo = 1;
    private int limit = 10;
    /**
     * True when the next response should replace the list and end a refresh; false when it should
     * be appended and end a load-more.
     */
    private boolean isRefresh;
    /**
     * After each response this list is passed to the adapter's resetItems, so a clicked row index
     * i is looked up as data.get(i).
     */
    private List<EngineerShipListModel.DataBean> data;
    private EngineerShipAdp engineerShipAdp;
    private EngineerPopFilter popFilter;

    /**
     * Maps ship type oid to name in first-insertion order; getAllProjectType fills it, and it is
     * shared with the filter popup.
     */
    private Map<Long, String> shipService;
    private Long mOid;
    /**
     * Set while a type filter is active; it makes onRefresh and onLoadMore query findShipByType
     * with mOid.
     */
    private boolean isSearch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the preference read, intents and toasts below.
        mContext = context;
    }

    @Override
    protected int getViewId() {
        return R.layout.frg_engineer_ship;
    }

    @Override
    protected void init() {
        initViewController(mrEngineerShip);
        // The token is read with an empty-string default and reused for every request in this
        // fragment.
        token = (String) SPUtils.get(mContext, "token", "");
        isRefresh = true;
        pageNo = 1;
        showDialog("正在加载");
        engineerShipList(token, pageNo,
                limit, null);
        shipService = new LinkedHashMap<>();
        data = new ArrayList<>();
        engineerShipAdp = new EngineerShipAdp();
        mrEngineerShip.setOnMutilRecyclerViewListener(this);
        mrEngineerShip.setLinearLayout();
        mrEngineerShip.setAdapter(engineerShipAdp);
        engineerShipAdp.addItems(data);
        engineerShipAdp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, EngineerShipDetailsAct.class);
                // The clicked row's oid is passed to the details screen under the key
                // "engineership_position".
                intent.putExtra("engineership_position", data.get(index).getOid());
                startActivity(intent);
            }
        });

        llSearch.setOnClickListener(this);
        llFilter.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Only action DETAIL_ACT with "detail_msg" reloads page 1 of the unfiltered list.
        if (event.getAction() == Constant.DETAIL_ACT) {
            if (event.getMsg().equals("detail_msg")) {
                isSearch = false;
                isRefresh = true;
                pageNo = 1;
                showDialog("正在加载");
                engineerShipList(token, pageNo,
                        limit, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                initPopWindow(v);
                break;
            case R.id.ll_search:
                mContext.startActivity(new Intent(mContext, EngineerShipSearchAct.class));
                break;
        }
    }

    /**
     * Requests the ship types, hides the filter button and shows the popup. The popup is created
     * once and reused, while its dismiss listener is set again on each open.
     */
    private void initPopWindow(View v) {
        showDialog("正在加载");
        getAllProjectType(token);

        changeFilterStatic();

        if (popFilter == null) {
            popFilter = new EngineerPopFilter(mContext, shipService,
                    false);
        }
        popFilter.show(v);
        popFilter.setDismiss(new EngineerPopFilter.Dismiss() {
            @Override
            public void onDismiss() {
                changeFilterStatic();
            }

            @Override
            public void getData(boolean isNoSelect, Long oid, List<EngineerShipListModel.DataBean> dataBeen, List<EngineerProjectModel.DataBean> data) {
                if (isNoSelect) {
                    isSearch = false;
                    pageNo = 1;
                    isRefresh = true;
                    showDialog("正在加载");
                    engineerShipList(token, pageNo, 10, null);
                } else {
                    isSearch = true;
                    pageNo = 1;
                    mOid = oid;
                    // A null or empty result clears both the adapter and the list, so click
                    // indexes stay aligned with data.
                    if (dataBeen == null || dataBeen.size() == 0) {
                        engineerShipAdp.clear();
                        EngineerShipFrg.this.data.clear();
                    } else {
                        engineerShipAdp.resetItems(dataBeen);
                        EngineerShipFrg.this.data.clear();
                        EngineerShipFrg.this.data.addAll(dataBeen);

                    }

                    engineerShipAdp.notifyDataSetChanged();

                }
            }
        });

    }

    /**
     * Toggles the filter button: it is hidden when the popup opens and shown again on dismiss.
     * INVISIBLE keeps its layout space, so the row does not shift.
     */
    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches one page of unfiltered ships; key is passed through unchanged, and every call here
     * passes null.
     */
    private void engineerShipList(final String token, final Integer pageNo, final Integer limit, final String key) {
        ApiImp.get()
                .engineerShipList(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerShipListModel>() {

                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        // false keeps pageNo because the retry below asks again for the same
                        // captured pageNo. For example, a failed load-more of page 2 leaves pageNo
                        // at 2, and a retry fetches page 2.
                        stopLoading(false);
                        showError(true, "检查网络之后，点击重试",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialog("正在加载");
                                        engineerShipList(token, pageNo, limit, key);
                                    }
                                });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerShipListModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<EngineerShipListModel.DataBean> dataList = model.getData();
                            // An empty page still goes through the branch below, so a refresh that
                            // returns no rows leaves an empty list.
                            if (dataList.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                mrEngineerShip.stopRefresh();
                                // A refresh replaces the list reference with the response list; a
                                // load-more appends to the current list.
                                data = dataList;
                            } else {
                                mrEngineerShip.stopLoadingMore();
                                data.addAll(dataList);
                            }

                            engineerShipAdp.resetItems(data);

                        } else {
                            // A non-200 code ends the indicator and, for a load-more, steps pageNo
                            // back. For example, pageNo goes from 3 to 2, so the next load-more
                            // asks for page 3 again.
                            stopLoading(true);
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        if (isSearch) {
            // A filtered refresh uses a fixed page size of 10, equal to the initial value of
            // limit.
            findShipByType(token, pageNo, 10, mOid);
        } else {
            engineerShipList(token, pageNo, limit, null);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;

        if (isSearch) {
            // The page number is advanced before the request is sent; a failed or refused
            // request steps it back.
            findShipByType(token, ++pageNo, 10, mOid);
        } else {
            engineerShipList(token, ++pageNo,
                    limit, null);
        }
    }


    /**
     * Loads all ship types into shipService and hands the map to the popup; on failure the error
     * view offers a retry of the same call.
     */
    private void getAllProjectType(final String token) {
        ApiImp.get()
                .getAllProjectType(token)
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
                        showError(true, "检查网络之后，点击重试",
                                new View.OnClickListener() {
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
                            for (ShipTypeModel.DataBean dataBean : data) {
                                // Entries are added to the existing map, so types from earlier
                                // opens stay, and a repeated oid only updates its name.
                                shipService.put(dataBean.getOid(), dataBean.getName());
                            }
                            popFilter.setItems(shipService, false);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);//在BaseFragment中已经创建了View，此处才能ButterKnife
        // Binding after the base class has created the view fills the three @BindView fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Fetches one page of ships of type oid. Unlike engineerShipList, it neither dismisses the
     * loading dialog nor shows an error view with retry.
     */
    private void findShipByType(final String token, final Integer pageNo, final Integer limit, Long oid) {
        ApiImp.get()
                .findShipByType(token, pageNo, limit, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerShipListModel>() {

                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No retry is offered here, so a failed load-more gives its page back and
                        // the next load-more asks for it again.
                        stopLoading(true);
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerShipListModel shipServiceListModel) {
                        if (shipServiceListModel.getReturnCode() == 200) {
                            List<EngineerShipListModel.DataBean> dataList = shipServiceListModel.getData();
                            if (dataList.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                mrEngineerShip.stopRefresh();
                                data = dataList;
                            } else {
                                mrEngineerShip.stopLoadingMore();
                                data.addAll(dataList);
                            }

                            engineerShipAdp.resetItems(data);

                        } else {
                            stopLoading(true);
                            T.mustShow(mContext, shipServiceListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Stops the running indicator. pageBack gives a load-more's page back; an error whose retry
     * asks for that same page keeps it.
     */
    private void stopLoading(boolean pageBack) {
        if (isRefresh) {
            mrEngineerShip.stopRefresh();
        } else {
            mrEngineerShip.stopLoadingMore();
            if (pageBack) {
                // Only a load-more advances the page, so only that path undoes it; a refresh
                // leaves pageNo at 1.
                pageNo--;
            }
        }
    }
}

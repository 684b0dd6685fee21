/*
 * Shows a paged list of ship maintenance services for one port, with a category filter popup, a
 * search screen, a publish screen and a port picker. Start-up is a chain: queryProvince finds the
 * id of the province named defaultName, then its onCompleted calls queryPort, which finds the port
 * named defaultCity, keeps its id in oid, titles the toolbar and loads page 1. All list loads
 * share pageNo, isRefresh and data: a refresh replaces data and a load-more appends to it. mOid
 * holds the chosen category and portId() the port; isSearch picks which loader refresh and
 * load-more use.
 */
package melraria.haiyunyihao.features.shipmaintenance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.portserve.PortChooseAct;
import melraria.haiyunyihao.features.shipaccessories.PopFilter;
import melraria.haiyunyihao.features.shipmaintenance.adapter.ShipServiceAdp;
import melraria.haiyunyihao.model.PortModel;
import melraria.haiyunyihao.model.SecondPortModel;
import melraria.haiyunyihao.model.ShipAccessoriesListModel;
import melraria.haiyunyihao.model.ShipAccessoryModel;
import melraria.haiyunyihao.model.ShipServiceListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * Acts as its own click listener for the filter, search and publish views, and as the list
 * widget's listener for pull-to-refresh and load-more.
 */
public class ShipServiceAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    @BindView(R.id.tv_right)
    TextView right;
    @BindView(R.id.mv_ship_service)
    MultiRecycleView mvShipService;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * The adapter shown in the list; every list loader hands it the current data through
     * resetItems.
     */
    private ShipServiceAdp portServeAdapter;
    /**
     * Items currently listed, read by the item click handler to get the clicked service's oid. A
     * refresh replaces the whole list object, so code must read this field again rather than keep
     * an old list.
     */
    private List<ShipServiceListModel.DataBean> data;
    /**
     * Page of the last request, starting at 1; onLoadMore increments it before asking, and
     * stopLoading gives the page back when that request fails or is refused.
     */
    private int pageNo = 1;
    /**
     * True when a reply should replace the list and stop the refresh spinner; false when it should
     * be appended and stop the load-more footer.
     */
    private boolean isRefresh;
    /**
     * Set once a category is picked in the filter popup and cleared when the popup returns no
     * selection. It makes onRefresh and onLoadMore use getMaintenanceType instead of
     * getMaintenanceType1.
     */
    private boolean isSearch;
    /**
     * Category id sent with each list request; null means no category.
     */
    private Long mOid;
    private List<String> mPopList;

    /**
     * Category ids mapped to names for the filter popup, filled from getMaintainService; a
     * repeated id keeps the newest name.
     */
    private Map<Long, String> shipService;


    @Override
    protected int getViewId() {
        return R.layout.activity_ship_service;
    }

    @BindView(R.id.lin_toolbar)
    LinearLayout linToolbar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    @Override
    protected void initEvent() {
        initViewController(R.id.mv_ship_service);
        // The token is read once here and reused by every request this screen makes.
        token = (String) SPUtils.get(this, "token", "");
        mvShipService.setOnMutilRecyclerViewListener(this);
        shipService = new ArrayMap<>();
        showProgressDialog("正在加载");
        showProgressDialog("正在加载");
        // A port picked earlier on this screen was saved under these keys. When present, they
        // replace the built-in default port and province names before the start-up chain searches
        // for them.
        String portOidName = (String) SPUtils.get(mContext, Constant.PORT_OID_NAME_SERVICE, "");
        String portOidPro = (String) SPUtils.get(mContext, Constant.PORT_OID_PRO_SERVICE, "");
        if (!TextUtils.isEmpty(portOidName)) {
            defaultCity = portOidName;
        }
        if (!TextUtils.isEmpty(portOidPro)) {
            defaultName = portOidPro;
        }
        // Starts the province, port and first-page chain. The list below is set up while these
        // requests are in flight, because their replies are delivered later on the main thread.
        queryProvince(token);
        right.setText(getResources().getString(R.string.publish));
        right.setTextColor(0xff3950cf);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShipServiceAct.this.finish();
            }
        });
        data = new ArrayList<>();
        mPopList = new ArrayList<>();
        portServeAdapter = new ShipServiceAdp();
        mvShipService.setLinearLayout();
        mvShipService.setAdapter(portServeAdapter);
        // The adapter starts from the empty list; items arrive through resetItems when the first
        // page loads.
        portServeAdapter.addItems(data);
        llFilter.setOnClickListener(this);
        right.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        portServeAdapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(ShipServiceAct.this, ServiceDetailsAct.class);
                // Reads data at click time, so the index must match the list last handed to the
                // adapter.
                intent.putExtra("service_position",data.get(index).getOid());
                startActivity(intent);
            }
        });
        linToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code is kept in a field, but onActivityResult tests for the literal
                // 104, so the two must stay equal.
                requestCode = 104;
                Intent intent = new Intent(mContext, PortChooseAct.class);
                // The picker gets the province ids and names collected by queryProvince; until
                // that reply arrives, both extras are null.
                intent.putExtra("oid_province",oidLists);
                intent.putExtra("port_province",portLists);
                startActivityForResult(intent, requestCode);
            }
        });
    }

    private HashMap<Long, String> mProvinceHashMap;
    /**
     * Port name the start-up chain looks for; initEvent replaces it with a saved choice when there
     * is one.
     */
    String defaultCity = "宁波港";
    /**
     * Province name that queryProvince matches to find ooid.
     */
    private String defaultName = "浙江省";
    /**
     * Province id found by queryProvince and passed to queryPort; it starts at 0 and keeps its
     * value if no name matches.
     */
    private long ooid;
    /**
     * Province ids and names in the same order, so index i of one matches index i of the other;
     * both are handed to the port picker.
     */
    private ArrayList<Long> oidLists;
    private ArrayList<String> portLists;
    private int requestCode;
    private String token;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the port picker is handled. The data parameter here is the
        // returned Intent, not the list field.
        if (resultCode == RESULT_OK && requestCode == 104) {
            // Nothing changes while oid holds "01".
            if(!oid.equals("01")){
                String portName = data.getStringExtra("port_name");
                String portProvince = data.getStringExtra("port_left_pro");
                // A missing portid extra reads as 0, which becomes oid "0" and is sent as port 0,
                // not as null.
                long portId = data.getLongExtra("portid", 0);
                oid = portId + "";
                // The chosen port is saved, so the next start of this screen begins from it.
                SPUtils.put(mContext,Constant.PORT_OID_NAME_SERVICE,portName);
                SPUtils.put(mContext,Constant.PORT_OID_PRO_SERVICE,portProvince);
                titleTv.setText(portName);
                defaultName = portName;
                // The new port starts over from page 1 as a refresh, keeping the current category
                // in mOid.
                isRefresh = true;
                pageNo = 1;
                showProgressDialog("正在加载");
                getMaintenanceType1(token, pageNo, 10, mOid, portId());

            }
        }
    }

    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Reloads page 1 when the detail screen posts its message; both the action and the text
        // must match.
        if (event.getAction() == Constant.DETAIL_ACT && event.getMsg().equals("detail_msg")) {
            showProgressDialog("正在加载");
            pageNo = 1;
            isRefresh = true;
            getMaintenanceType1(token, pageNo, 10, mOid, portId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                initPopWindow(v);
                break;
            case R.id.ll_search:
                startActivity(new Intent(this, ShipServiceSearchAct.class));
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, ServicePublishAct.class));
                break;
        }
    }

    PopFilter popFilter = null;


    /**
     * Toggles the filter bar, fetches the categories and shows the popup, which is created once
     * and reused. getMaintainService fills the popup only when its reply reaches the main thread,
     * so popFilter is already set by then.
     */
    private void initPopWindow(View v) {
        changeFilterStatic();
        showProgressDialog("正在加载");
        getMaintainService(token);
        if (popFilter == null) {
            popFilter = new PopFilter(this, null, false);
        }
        popFilter.show(v);
        popFilter.setDismiss(new PopFilter.Dismiss() {
            @Override
            public void onDismiss() {
                changeFilterStatic();
            }

            @Override
            public void getData(boolean isNoSelect, Long oid, List<ShipAccessoriesListModel.DataBean> dataBeen, List<ShipServiceListModel.DataBean> data) {
                // No category picked: leave search mode, drop the category and load the port's list
                // with no category.
                if (isNoSelect) {
                    isSearch = false;
                    mOid = null;
                    pageNo = 1;
                    isRefresh = true;
                    showProgressDialog("正在加载");
                    getMaintenanceType1(token, pageNo, 10, mOid, portId());
                } else {
                    // A category was picked, and the popup hands over a list it has already
                    // loaded, so that list is shown directly without a request here. Later refresh
                    // and load-more go through getMaintenanceType with this category.
                    isSearch = true ;
                    mOid = oid ;
                    pageNo = 1;
                    // A null or empty list clears the adapter; otherwise the adapter and data get
                    // the same items, so item clicks index correctly.
                    if (data != null && data.size() != 0) {
                        portServeAdapter.resetItems(data);
                        ShipServiceAct.this.data.clear();
                        ShipServiceAct.this.data.addAll(data);
                    } else {
                        portServeAdapter.clear();
                    }
                    portServeAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * Flips llFilter between visible and invisible. Opening the popup and dismissing it each call
     * this, so the bar is back in its first state after each open and close. INVISIBLE keeps the
     * view's space, so the layout does not shift.
     */
    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads one page of services by keyword, using the same replace-or-append handling as the
     * other loaders. On failure it shows an error view whose retry repeats the same request.
     */
    private void getMaintenanceList(String token, final Integer pageNo, Integer limit, String key) {
        mSubscription = ApiImp.get().getMaintenanceList(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())//让Observable在io线程中运行
                .observeOn(AndroidSchedulers.mainThread())//让Observable的onXxx方法在主线程运行
                .subscribe(new Observer<ShipServiceListModel>() {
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
                                // The retry reuses the captured page, limit and key, so it asks
                                // for the same page again.
                                getMaintenanceList(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipServiceListModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipServiceListModel.DataBean> data1 = model.getData();
                            // An empty page only shows a notice; the list logic below still runs,
                            // so a refresh with no items clears the list.
                            if (data1.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                mvShipService.stopRefresh();
                                // The reply list itself becomes data; its items are not copied
                                // into the old list.
                                data = data1;
                            } else {
                                data.addAll(data1);
                                mvShipService.stopLoadingMore();
                            }
                            portServeAdapter.resetItems(data);
                        } else {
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
            getMaintenanceType(token, pageNo, 10, mOid, portId());
        } else {
            getMaintenanceType1(token, pageNo, 10, mOid, portId());
        }
    }

    @Override
    public void onLoadMore() {
        // With isRefresh false, the reply is appended to data and stops the load-more footer
        // instead of the spinner.
        isRefresh = false;
        if(isSearch){
            getMaintenanceType(token, ++pageNo, 10, mOid, portId());
        }else {
            getMaintenanceType1(token, ++pageNo, 10, mOid, portId());
        }
    }

    /**
     * Loads the filter categories into shipService and passes them, with the port id, to the
     * popup. The map is not cleared first, so categories from earlier openings stay.
     */
    private void getMaintainService(final String token) {
        mSubscription = ApiImp.get().getMaintainService(token)
                .subscribeOn(Schedulers.io())//让Observable在io线程中运行
                .observeOn(AndroidSchedulers.mainThread())//让Observable的onXxx方法在主线程运行
                .subscribe(new Observer<ShipAccessoryModel>() {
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
                                showProgressDialog("正在上传");
                                getMaintainService(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAccessoryModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipAccessoryModel.DataBean> data = model.getData();
                            for (ShipAccessoryModel.DataBean dataBean : data) {
                                shipService.put(dataBean.getOid(), dataBean.getName());
                            }
                            popFilter.setItems(shipService, false);
                            popFilter.setPortId(portId());
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                });
    }
    //获取分类下的所有业务
    private void getMaintenanceType(String token, Integer pageNo, Integer limit, Long oid, Long portId) {
        // Category loader for refresh and load-more while a filter is active; unlike
        // getMaintenanceType1, it does not touch the progress dialog.
        mSubscription = ApiImp.get().getMaintenanceType(token, pageNo, limit, oid,portId)
                .subscribeOn(Schedulers.io())//让Observable在io线程中运行
                .observeOn(AndroidSchedulers.mainThread())//让Observable的onXxx方法在主线程运行
                .subscribe(new Observer<ShipServiceListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops whichever indicator is running and, for a load-more, gives the
                        // page number back.
                        stopLoading();
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipServiceListModel  shipServiceListModel) {
                        if (shipServiceListModel.getReturnCode() == 200) {
                            List<ShipServiceListModel.DataBean> data1 = shipServiceListModel.getData();
                            if (data1.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                mvShipService.stopRefresh();
                                data = data1;
                            } else {
                                data.addAll(data1);
                                mvShipService.stopLoadingMore();
                            }
                            portServeAdapter.resetItems(data);
                        } else {
                            stopLoading();
                            T.mustShow(mContext, shipServiceListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                });
    }

    /** Stops the running indicator; a failed or refused load-more gives its page back. */
    private void stopLoading() {
        if (isRefresh) {
            mvShipService.stopRefresh();
        } else {
            mvShipService.stopLoadingMore();
            // For example, a load-more sent pageNo 3; after a failure pageNo is 2 again, so the
            // next load-more asks for page 3 once more.
            pageNo--;
        }
    }

    //获取分类下的所有业务
    private void getMaintenanceType1(String token, Integer pageNo, Integer limit, Long oid, Long portId) {

        // Same request and list handling as getMaintenanceType, plus closing the progress dialog
        // that port changes, the detail event and the filter reset open before calling it.
        mSubscription = ApiImp.get().getMaintenanceType(token, pageNo, limit, oid,portId)
                .subscribeOn(Schedulers.io())//让Observable在io线程中运行
                .observeOn(AndroidSchedulers.mainThread())//让Observable的onXxx方法在主线程运行
                .subscribe(new Observer<ShipServiceListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        stopLoading();
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipServiceListModel  shipServiceListModel) {
                        // The dialog closes before the return code is checked, so a refused reply
                        // also clears it.
                        dissmisProgressDialog();
                        if (shipServiceListModel.getReturnCode() == 200) {
                            List<ShipServiceListModel.DataBean> data1 = shipServiceListModel.getData();
                            if (data1.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                mvShipService.stopRefresh();
                                data = data1;
                            } else {
                                data.addAll(data1);
                                mvShipService.stopLoadingMore();
                            }
                            portServeAdapter.resetItems(data);
                        } else {
                            stopLoading();
                            T.mustShow(mContext, shipServiceListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                });

    }

    //获取省份
    private void queryProvince(String token) {
        // The province list's onCompleted, which follows a successful onNext, starts queryPort.
        // After onError it does not run, and the error view's retry restarts the whole chain.
        mSubscription = ApiImp.get().queryProvince(token)
                .subscribeOn(Schedulers.io())//让Observable在io线程中运行
                .observeOn(AndroidSchedulers.mainThread())//让Observable的onXxx方法在主线程运行
                .subscribe(new Observer<PortModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                        String token = (String) SPUtils.get(mContext, "token", "");
                        queryPort(token, ooid);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                String token = (String) SPUtils.get(mContext, "token", "");
                                queryProvince(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(PortModel registerModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (registerModel.getReturnCode() == 200) {
                            List<PortModel.DataBean> data = registerModel.getData();
                            // The first province named defaultName wins; with no match, ooid keeps
                            // its previous value, which is 0 on the first load.
                            for (int i = 0; i < registerModel.getData().size(); i++) {
                                if (data.get(i).getName().equals(defaultName)) {
                                    ooid = data.get(i).getOid();
                                    break;
                                }
                            }
                            // New lists are built on each reply, so repeated calls do not append
                            // to the old ones.
                            oidLists = new ArrayList<>();
                            portLists = new ArrayList<>();
                            for (int i = 0; i < registerModel.getData().size(); i++) {
                                oidLists.add(data.get(i).getOid());
                                portLists.add(data.get(i).getName());

                            }
                        } else {
                            T.mustShow(mContext, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                });
    }

    /**
     * Port id kept as a string. It stays empty until queryPort finds a port named defaultCity, and
     * every list request parses it through portId().
     */
    private String oid = "";
    /**
     * Name of the matched port, shown as the toolbar title.
     */
    private String oName = "";

    /**
     * The port id for the list requests; null (all ports) while no port name has matched.
     */
    private Long portId() {
        return TextUtils.isEmpty(oid) ? null : Long.valueOf(oid);
    }

    /**
     * Loads the ports of province parentId and picks the one named defaultCity. On a 200 reply it
     * then asks for page 1 with the current category, even when no name matched and portId() is
     * still null.
     */
    public void queryPort(String token, final Long parentId) {
        mSubscription = ApiImp.get().queryPort(token, parentId)
                .subscribeOn(Schedulers.io())//让Observable在io线程中运行
                .observeOn(AndroidSchedulers.mainThread())//让Observable的onXxx方法在主线程运行
                .subscribe(new Observer<SecondPortModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                String token = (String) SPUtils.get(mContext, "token", "");
                                queryPort(token, parentId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(SecondPortModel secondPortModel) {
                        dissmisProgressDialog();
                        if (secondPortModel.getReturnCode() == 200) {
                            List<SecondPortModel.DataBean> data = secondPortModel.getData();
                            for (SecondPortModel.DataBean dataBean : data) {
                                // There is no break here, so if several ports share the name, the
                                // last one wins.
                                if (dataBean.getName().equals(defaultCity)) {
                                    oid = dataBean.getOid() + "";
                                    oName = dataBean.getName();
                                    titleTv.setText(oName);
                                }
                            }
                            // The first page is requested as a refresh, so its reply replaces
                            // data.
                            isRefresh = true;
                            pageNo = 1;
                            showProgressDialog("正在加载");
                            getMaintenanceType1(token, pageNo, 10, mOid, portId());
                        } else {
                            T.mustShow(mContext, secondPortModel.getMsg(), Toast.LENGTH_SHORT);

                        }
                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from the activity's view hierarchy, so it
        // must run once the layout is in place.
        ButterKnife.bind(this);
    }
}

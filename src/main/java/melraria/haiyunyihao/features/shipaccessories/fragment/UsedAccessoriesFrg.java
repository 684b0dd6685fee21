/*
 * Shows a paged list of ship accessories of one type (usedAndNew) and lets the user filter it by
 * category, search it, or open a row's details. init loads page 1, pull-to-refresh resets pageNo
 * to 1, and load-more increments it. isSearch decides whether those requests go to the plain list
 * or to the category filter for mOid. The shared isRefresh flag tells each response handler
 * whether to replace or append to data and which indicator to stop. The filter popup gets its
 * categories from shipPartsService and reports back either "all", which returns to the plain list,
 * or a filtered first page.
 */
package melraria.haiyunyihao.features.shipaccessories.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.shipaccessories.AccessoriesPulishAct;
import melraria.haiyunyihao.features.shipaccessories.AccessoriesSearchAct;
import melraria.haiyunyihao.features.shipaccessories.PopFilter;
import melraria.haiyunyihao.features.shipaccessories.ShipAccessoriesDetailsAct;
import melraria.haiyunyihao.features.shipaccessories.adapter.ShipAccessoriesAdp;
import melraria.haiyunyihao.model.ShipAccessoriesListModel;
import melraria.haiyunyihao.model.ShipAccessoryModel;
import melraria.haiyunyihao.model.ShipServiceListModel;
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

public class UsedAccessoriesFrg extends BaseFragment implements MultiRecycleView.OnMutilRecyclerViewListener, View.OnClickListener {
    @BindView(R.id.mv_ship_accessories)
    MultiRecycleView mvShipAccessories;
    /**
     * Maps category oid to name; shipPartsService fills it and the filter popup reads it.
     * Insertion order is kept, and a repeated fetch overwrites existing keys instead of adding
     * duplicates.
     */
    private Map<Long, String> shipService;
    private ShipAccessoriesAdp shipAccessoriesAdp;
    /**
     * Rows currently shown, which item clicks index into; a refresh replaces it with the response
     * list and a load-more appends to it.
     */
    private List<ShipAccessoriesListModel.DataBean> data;
    private String token;
    /**
     * Set before each request so the shared response handlers know whether to replace or append
     * and whether to stop the refresh or load-more indicator.
     */
    private boolean isRefresh;
    /**
     * 1-based page of the latest request; load-more increments it before asking, and a rejected
     * load-more rolls it back.
     */
    private int pageNo;
    /**
     * True once a category was chosen in the filter popup; it routes refresh and load-more to
     * getAccessoryFilter with mOid.
     */
    private boolean isSearch;
    private Long mOid;
    PopFilter popFilter = null;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Type value passed with every list, filter and search request; it is protected, so a subclass
     * can set another value.
     */
    protected String usedAndNew = "0";

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_accessories;
    }

    @Override
    protected void init() {
        initViewController(mvShipAccessories);
        //2、获取token
        token = (String) SPUtils.get(mContext, "token", "");
        //3、加载船配件列表
        isRefresh = true;
        showDialog("正在加载");
        pageNo = 1;
        // The request starts before data and the adapter exist. This works because
        // observeOn(mainThread) delivers the result only after init, which runs on the main
        // thread, has returned and set them.
        getShipList(token, pageNo, 10, null, usedAndNew);
        //4、控件加载适配器
        mvShipAccessories.setOnMutilRecyclerViewListener(this);
        data = new ArrayList<>();
        //5、船舶类别
        shipService = new LinkedHashMap<>();
        shipAccessoriesAdp = new ShipAccessoriesAdp();
        mvShipAccessories.setLinearLayout();
        mvShipAccessories.setAdapter(shipAccessoriesAdp);
        shipAccessoriesAdp.addItems(data);
        //6、筛选条件
        llFilter.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        //7、点击事件
        shipAccessoriesAdp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, ShipAccessoriesDetailsAct.class);
                // index is the adapter position, so it is valid only while data holds the same
                // rows the adapter was last given.
                intent.putExtra("accessories_position", data.get(index).getOid());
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
        //8、收到刷新事件後刷新
        super.onEventMainThread(event);
        // Reloads page 1 unfiltered and leaves filter mode, so later pull-to-refresh and load-more
        // follow the plain list.
        if (event.getAction() == Constant.DETAIL_ACT) {
            if (event.getMsg().equals("detail_msg")) {
                //2、加载船配件列表
                isSearch = false;
                isRefresh = true;
                showDialog("正在加载");
                pageNo = 1;
                getShipList(token, pageNo, 10, null, usedAndNew);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address: //发布配件
                startActivity(new Intent(mContext, AccessoriesPulishAct.class));
                break;
            case R.id.ll_filter: //筛选
                initPopWindow(v);
                break;
            case R.id.ll_search: //搜索
                Intent intent = new Intent(mContext, AccessoriesSearchAct.class);
                // Passes the type so the search screen queries the same listing as this fragment.
                intent.putExtra("accessories_type", usedAndNew);
                startActivity(intent);
                break;
        }
    }

    //6、筛选弹窗的显示
    private void initPopWindow(View v) {
        showDialog("正在加载");
        // Category loading is asynchronous, and the popup is shown at once; its items arrive later
        // through popFilter.setItems in shipPartsService's onNext.
        shipPartsService(token);
        // Toggles the filter bar when the popup opens and again in onDismiss, so a bar that starts
        // VISIBLE is INVISIBLE while the popup is up and visible again afterwards.
        changeFilterStatic();
        // Created once and reused on later opens; it holds the same shipService map that later
        // fetches update.
        if (popFilter == null) popFilter = new PopFilter(mContext, shipService, true);
        popFilter.show(v);
        popFilter.setDismiss(new PopFilter.Dismiss() {
            @Override
            public void onDismiss() {
                changeFilterStatic();
            }

            @Override
            public void getData(boolean isNoSelect, Long oid, List<ShipAccessoriesListModel.DataBean> dataBeen, List<ShipServiceListModel.DataBean> data) {
                // "All" chosen: leave filter mode and reload page 1 of the plain list.
                if (isNoSelect) {
                    //全部
                    isSearch = false;
                    isRefresh = true;
                    pageNo = 1;
                    showDialog("正在加载");
                    getShipList(token, pageNo, 10, null, usedAndNew);
                } else {
                    //获取筛选后的数据
                    isSearch = true;
                    mOid = oid;
                    if (dataBeen == null || dataBeen.size() == 0) {
                        //没有筛选到数据
                        shipAccessoriesAdp.clear();
                        // Both the adapter and data are emptied, so item-click indexes stay
                        // consistent with what is shown.
                        UsedAccessoriesFrg.this.data.clear();
                    } else {
                        //加载筛选数据
                        shipAccessoriesAdp.resetItems(dataBeen);
                        UsedAccessoriesFrg.this.data.clear();
                        UsedAccessoriesFrg.this.data.addAll(dataBeen);
                    }
                    shipAccessoriesAdp.notifyDataSetChanged();
                }
            }
        });
    }

    private void changeFilterStatic() {
        if (llFilter.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift while
            // the popup is open.
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }

    //3、加载船配件列表的数据
    private void getShipList(String token, Integer pageNo, Integer limit, String key, String usedAndNew) {
        ApiImp.get().getShipList(token, pageNo, limit, null, usedAndNew).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShipAccessoriesListModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("doc_seekbar", e.toString());
                dissmissDialog();
                // isRefresh picks which of the list's two indicators is still running and must be
                // stopped.
                if (isRefresh) {
                    mvShipAccessories.stopRefresh();
                } else {
                    mvShipAccessories.stopLoadingMore();
                }
                // The retry handler repeats the same request with the page and limit captured by
                // this call.
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog("正在加载");
                        getShipList(token, pageNo, limit, null, usedAndNew);
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(ShipAccessoriesListModel model) {
                dissmissDialog();
                showContent();
                if (model.getReturnCode() == 200) {
                    List<ShipAccessoriesListModel.DataBean> data1 = model.getData();
                    // An empty page only adds a notice, and the handler still goes on below; on
                    // load-more it appends nothing.
                    if (data1.size() == 0) {
                        T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                    }
                    if (isRefresh) {
                        mvShipAccessories.stopRefresh();
                        // On a refresh the response list itself becomes data, so a later load-more
                        // appends to that list.
                        data = data1;
                    } else {
                        data.addAll(data1);
                        mvShipAccessories.stopLoadingMore();
                    }
                    // Both the replace and the append path end by handing the whole data list to
                    // the adapter.
                    shipAccessoriesAdp.resetItems(data);
                } else {
                    if (isRefresh) {
                        mvShipAccessories.stopRefresh();
                    } else {
                        // Undoes the increment made in onLoadMore; for example, a rejected request
                        // for page 3 sets pageNo back to 2, so the next load-more asks for page 3
                        // again.
                        --UsedAccessoriesFrg.this.pageNo;
                        mvShipAccessories.stopLoadingMore();
                    }
                    T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    //加载筛选用的船舶配件类别
    private void shipPartsService(String token) {
        ApiImp.get().shipPartsService(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShipAccessoryModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                dissmissDialog();
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                        // Keyed by oid, so reopening the popup refreshes names instead of
                        // duplicating entries.
                        shipService.put(dataBean.getOid(), dataBean.getName());
                    }
                    // popFilter is not null here, because initPopWindow assigns it synchronously
                    // before this main-thread callback can run.
                    popFilter.setItems(shipService, true);
                    popFilter.setAccessoryType(usedAndNew);

                } else {
                    T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    //刷新与加载更多
    @Override
    public void onRefresh() {
        isRefresh = true;
        // A refresh always restarts at page 1, in filter mode or not.
        pageNo = 1;
        if (isSearch) {
            getAccessoryFilter(token, mOid, pageNo, 10, usedAndNew);
        } else {
            getShipList(token, pageNo, 10, null, usedAndNew);
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (isSearch) {
            // Incrementing before the request means the first load-more after init asks for page
            // 2.
            ++pageNo;
            getAccessoryFilter(token, mOid, pageNo, 10, usedAndNew);
        } else {
            ++pageNo;
            getShipList(token, pageNo, 10, null, usedAndNew);
        }
    }

    //筛选数据--分页
    private void getAccessoryFilter(String token, Long oid, Integer pageNo, Integer limit, String usedAndNew) {
        ApiImp.get().getAccessoryFilter(token, oid, pageNo, limit, usedAndNew).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShipAccessoriesListModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("doc_seekbar", e.toString());
                if (isRefresh) {
                    mvShipAccessories.stopRefresh();
                } else {
                    // A failed filtered load-more rolls pageNo back, so the same page is requested
                    // on the next attempt.
                    --UsedAccessoriesFrg.this.pageNo;
                    mvShipAccessories.stopLoadingMore();
                }
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(ShipAccessoriesListModel model) {
                // No dialog is dismissed here, because onRefresh and onLoadMore, the only callers,
                // never show one.
                if (model.getReturnCode() == 200) {
                    List<ShipAccessoriesListModel.DataBean> data1 = model.getData();
                    if (data1.size() == 0) {
                        T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                    }
                    if (isRefresh) {
                        mvShipAccessories.stopRefresh();
                        data = data1;
                    } else {
                        data.addAll(data1);
                        mvShipAccessories.stopLoadingMore();
                    }
                    shipAccessoriesAdp.resetItems(data);
                } else {
                    if (isRefresh) {
                        mvShipAccessories.stopRefresh();
                    } else {
                        --UsedAccessoriesFrg.this.pageNo;
                        mvShipAccessories.stopLoadingMore();
                    }
                    T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });

    }
}

/*
 * Shows a pull-to-refresh, load-more list of ship auctions, with a publish button, a search entry
 * and a ship-type filter popup. Two loaders fill the shared data list: shipAuctionList for the
 * full list and findBuTypeId for one type id, and isSearch with mOid decides which one refresh,
 * load more and detail events use. pagaNo holds the page last asked for, and isRefresh decides
 * whether a result replaces or extends data. Opening the filter fetches ship types into
 * shipService for a single AuctionPopFilter, whose Dismiss callback switches between the two
 * modes.
 */
package melraria.haiyunyihao.features.shipauction;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.shipauction.adapter.ShipAuctionAdp;
import melraria.haiyunyihao.model.ShipAuctionListModel;
import melraria.haiyunyihao.model.ShipBuyListModel;
import melraria.haiyunyihao.model.ShipTypeModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class ShipAuctionAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.add_address)
    TextView right;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.lv_ship_auction)
    ListView lvShipAuction;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    private ShipAuctionAdp shipAuctionAdp;
    private SwipeRefreshHelper mRefreshHelper;
    private String token;
    /**
     * True when the next result replaces data (first load, refresh, detail event); false for load
     * more, which appends.
     */
    private boolean isRefresh;
    /**
     * Page of the last request; raised before load more asks, and lowered again when a page comes
     * back empty so the next pull asks for that page once more.
     */
    private int pagaNo = 1;
    private int limit = 10;
    private List<ShipAuctionListModel.DataBean> data;
    /**
     * Type id to name for the filter popup; a LinkedHashMap keeps the server's order, and put on a
     * known id only replaces the name, so reopening the filter adds no duplicate rows.
     */
    private   Map<Long, String> shipService;
    private  AuctionPopFilter popFilter;
    /**
     * Set once a type is confirmed in the filter; while true, refresh, load more and detail events
     * page through findBuTypeId with mOid.
     */
    private boolean isSearch;
    private Long mOid;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_auction;
    }

    @Override
    protected void initEvent() {
        initViewController(refresh);
        shipService = new LinkedHashMap<>();
        mRefreshHelper = new SwipeRefreshHelper(refresh, lvShipAuction, new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                pagaNo = 1;
                isRefresh = true;
                if (isSearch){
                    findBuTypeId(token,pagaNo,10,mOid);
                }else {
                shipAuctionList(token, pagaNo, limit, null);
                }
            }

            @Override
            public void onLoad() {
                Log.d(ShipAuctionAct.class.getName(), "onLoad");
                isRefresh = false;
                if (isSearch){
                    // Example: two pages shown, pagaNo 2; a pull up asks for page 3, and if it
                    // comes back empty pagaNo drops back to 2.
                    findBuTypeId(token,++pagaNo,10,mOid);
                }else {
                shipAuctionList(token, ++pagaNo, limit, null);
                }
            }
        });
        mRefreshHelper.setFootEmpty();
        token = (String) SPUtils.get(this, "token", "");
        pagaNo = 1;
        isRefresh = true;
        showProgressDialog("正在加载");
        // The result is delivered through the main-thread scheduler after initEvent returns, so
        // data and the adapter created below exist by then.
        shipAuctionList(token, pagaNo, limit, null);
        ToolbarHelper.setToolBarRight(this, "船舶拍卖", getResources().getString(R.string.publish));
        right.setTextColor(0xff3950cf);
        data = new ArrayList<>();
        shipAuctionAdp = new ShipAuctionAdp(this, data);
        lvShipAuction.setAdapter(shipAuctionAdp);
        right.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        lvShipAuction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ShipAuctiondetailsAct.class);
                // Passes the row's oid under the key ship_action_position.
                intent.putExtra("ship_action_position", data.get(i).getOid());
                startActivity(intent);
            }
        });
        llFilter.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onEvent(EventMessage event) {
        super.onEvent(event);
        // Reloads page 1 of the list, through the type filter while one is active, so later
        // pulls follow the same result set.
        if (event.getAction() == Constant.DETAIL_ACT) {
            if (event.getMsg().equals("detail_msg")) {
                pagaNo = 1;
                isRefresh = true;
                if (isSearch) {
                    findBuTypeId(token, pagaNo, 10, mOid);
                } else {
                showProgressDialog("正在加载");
                shipAuctionList(token, pagaNo, limit, null);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:
                startActivity(new Intent(this, ShipAuctionPulishAct.class));
                break;
            case R.id.ll_filter:
                // Paired with onDismiss, which toggles the bar back when the popup closes.
                changeFilterStatic();
                showProgressDialog("正在加载");
                // Types are fetched on every open; the popup first shows whatever items it holds
                // and is refilled through setItems when getShipType returns.
                getShipType(token);
                if (popFilter==null) {
                    // Built once and reused; isSale false makes its confirm use the
                    // auction-by-type endpoint.
                    popFilter = new AuctionPopFilter(mContext,null,false);
                }
                popFilter.show(v);
                // Set again on each open, replacing the previous listener.
                popFilter.setDismiss(new AuctionPopFilter.Dismiss() {
                    @Override
                    public void onDismiss() {
                        changeFilterStatic();
                    }

                    @Override
                    public void getData(boolean isNoSelect, Long oid, List<ShipBuyListModel.DataBean> dataBeen, List<ShipAuctionListModel.DataBean> data) {
                        // Nothing chosen: leave filter mode and reload page 1 of the full list.
                        if (isNoSelect){
                            isSearch=false;
                            isRefresh=true;
                            pagaNo=1;
                            showProgressDialog("正在加载");
                            shipAuctionList(token, pagaNo, limit, null);
                        }else {
                            // Filter mode: remember the type so later refresh and load more page
                            // through it; the popup already fetched page 1, so pagaNo restarts at
                            // 1 and the received rows replace data.
                            isSearch=true;
                            mOid=oid;
                            pagaNo=1;
                            if (data != null&&data.size()!=0) {
                                shipAuctionAdp.setList(data);
                                ShipAuctionAct.this.data.clear();
                                ShipAuctionAct.this.data.addAll(data);
                            }else {
                                shipAuctionAdp.clear();
                            }
                            shipAuctionAdp.notifyDataSetChanged();
                        }
                    }
                });
                break;
            case R.id.ll_search:
                Intent intent=new Intent(ShipAuctionAct.this,ShipAuctionSearchAct.class);
                startActivity(intent);
                break;
        }

    }

    private void changeFilterStatic() {
        // INVISIBLE keeps the bar's space in the layout; any state other than VISIBLE, GONE
        // included, becomes VISIBLE.
        if (llFilter.getVisibility() == View.VISIBLE) {
            llFilter.setVisibility(View.INVISIBLE);
        } else {
            llFilter.setVisibility(View.VISIBLE);
        }
    }


    private void shipAuctionList(final String token, final Integer pageNo, final Integer limit, final String key) {
        mSubscription = ApiImp.get()
                .shipAuctionList(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAuctionListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();

                        // Retry asks again for the same token, page, limit and key captured by
                        // this call.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                shipAuctionList(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ShipAuctionListModel shipAuctionListModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (shipAuctionListModel.getReturnCode() == 200) {
                            List<ShipAuctionListModel.DataBean> data1 = shipAuctionListModel.getData();
                            // Example: a refresh of page 1 that returns nothing leaves pagaNo at
                            // 0, so the next pull up asks for page 1 again.
                            if (data1 == null || data1.size() == 0) {
                                mRefreshHelper.setFootEmpty();
                                pagaNo--;
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            // Refresh replaces the rows and stops the pull spinner; load more
                            // appends and resets the footer.
                            if (isRefresh) {
                                data.clear();
                                if (data1 != null) {
                                    data.addAll(data1);
                                }
                                refresh.setRefreshing(false);
                            } else {
                                if (data1 != null) {
                                    data.addAll(data1);
                                }
                                mRefreshHelper.setFootEmpty();
                            }
                            shipAuctionAdp.setList(data);
                        } else {
                            T.mustShow(mContext, shipAuctionListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    private void getShipType(final String token) {
        ApiImp.get()
                .getShipType(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipTypeModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();

                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                getShipType(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipTypeModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipTypeModel.DataBean> data = model.getData();
                                // Ids already in the map keep their first position and take the
                                // latest name.
                                for (ShipTypeModel.DataBean dataBean : data) {
                                    shipService.put(dataBean.getOid(),dataBean.getName());
                                }
                                // popFilter is already set here, since the click handler creates
                                // it right after starting this request and the result arrives
                                // later on the main thread.
                                popFilter.setItems(shipService,false);
                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    /**
     * Same paging rules as shipAuctionList, but against the type filter endpoint for oid. A failed
     * request stops the loading indicators, shows a toast and gives back a raised page.
     */
    private void findBuTypeId(String token, Integer pageNo, Integer limit, final Long oid) {
        mSubscription = ApiImp.get().
                findBuTypeId(token, pageNo, limit, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAuctionListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // A failed refresh keeps the rows already shown.
                        if (isRefresh) {
                            refresh.setRefreshing(false);
                        } else {
                            pagaNo--;
                            mRefreshHelper.setFootEmpty();
                        }
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAuctionListModel shipServiceListModel) {
                        if (shipServiceListModel.getReturnCode()==200){
                           List<ShipAuctionListModel.DataBean> data1 = shipServiceListModel.getData();
                            // Same empty-page rule as shipAuctionList: under a filter, an empty
                            // page 4 sets pagaNo back to 3.
                            if (data1 == null || data1.size() == 0) {
                                mRefreshHelper.setFootEmpty();
                                pagaNo--;
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                data.clear();
                                if (data1 != null) {
                                    data.addAll(data1);
                                }
                                refresh.setRefreshing(false);
                            } else {
                                if (data1 != null) {
                                    data.addAll(data1);
                                }
                                mRefreshHelper.setFootEmpty();
                            }
                            shipAuctionAdp.setList(data);
                        }   else {
                            T.mustShow(mContext,""+shipServiceListModel.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}

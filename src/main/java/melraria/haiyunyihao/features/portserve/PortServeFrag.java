/*
 * Shows a paged list of port services for one service category and one port, loading 10 items per
 * request from getPortAndService. The hosting activity passes the category id and port oid as
 * arguments, and may later change them through setOid and setServiceId and then call onRefresh.
 * The first init, onRefresh and the DETAIL_ACT event load page 1 and replace the rows; onLoadMore
 * requests the next page and appends. ids records the oid of each loaded row in adapter order, so
 * an item click can open that row's detail by index.
 */
package melraria.haiyunyihao.features.portserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.portserve.adapter.PortServeAdapter;
import melraria.haiyunyihao.model.ServiceListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class PortServeFrag extends BaseFragment implements MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    private PortServeAdapter adapter;
    private Subscription mSubscription;
    /**
     * Last requested page number, kept as a string. A failed load-more response with a non-200
     * code rolls it back.
     */
    private String id = "0";
    private String pageNo = "";
    private String serviceId = "";
    private String token = "";
    private String limit = "10";
    private String oid = "";
    /**
     * Set by setOid, so that an oid given before onCreate is not overwritten by the argument
     * value.
     */
    private boolean hasOid;
    /**
     * True only until the first response or error, so the refresh spinner is shown automatically
     * on the first init only.
     */
    private boolean isFirst = true;//设置Loading启动一次
    /**
     * Oid of each loaded row, in adapter order. It is cleared on every page-1 success and extended
     * on every later page, so the click index maps to the right row.
     */
    private List<Integer> ids = new ArrayList<>();

    public static final String OID = "OID";
    public static final String ID = "ID";

    @Override
    protected int getViewId() {
        return R.layout.frag_port_serve;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasOid)
            oid = getArguments().getString(OID);
        // serviceId is always taken from the arguments here, so setServiceId only takes effect if
        // it is called after onCreate.
        serviceId = getArguments().getString(ID);
    }

    public void setOid(String oid) {
        this.oid = oid;
        this.hasOid = true;
    }

    @Override
    protected void init() {
        initViewController(recyclerView);
        if (isFirst)
            recyclerView.setRefreshing(true);
        adapter = new PortServeAdapter();
        recyclerView.setAdapter(adapter);
        token = (String) SPUtils.get(mContext, "token", "");//getToken
        recyclerView.setOnMutilRecyclerViewListener(this);
        //add item click listener
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(getContext(), PostServeDataAct.class);
                Bundle bundle = new Bundle();
                long oide = ids.get(index);
                bundle.putLong("detail_id", oide);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //send http request first
        pageNo = "1";//init
        // pageNo is set to "1" before the first request, so later onLoadMore calls always parse a
        // number.
        getDataFromServer();
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onEventMainThread(EventMessage event) {//detail_msg for changing the items ,just refresh
        super.onEventMainThread(event);
        // Action DETAIL_ACT with "detail_msg" reloads from page 1.
        if (event.getAction() == Constant.DETAIL_ACT && event.getMsg().equals("detail_msg")) {
            showDialog("正在加载");
            pageNo = "1";
            getDataFromServer();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = "1";
        getDataFromServer();
        recyclerView.setRefreshing(true);
    }

    @Override
    public void onDestroy() {
        if (mSubscription != null)
            mSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Increments the numeric page held in the string; for example, "2" becomes "3" before the
        // request.
        pageNo = 1 + Integer.parseInt(pageNo) + "";
        getDataFromServer();
    }

    public void getDataFromServer() {
        // page keeps the number of this request, so the callbacks can compare it against pageNo
        // even if a newer request has changed pageNo since.
        final String page = pageNo;
        mSubscription = ApiImp.get().getPortAndService(token, page, limit, oid, serviceId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ServiceListModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                recyclerView.setRefreshing(false);
                // A page-1 failure only stops the refresh spinner; a failure on a later page also
                // ends the load-more state.
                if (!page.equals("1"))
                    recyclerView.stopLoadingMore();
                isFirst = false;
                dissmissDialog();
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isFirst = false;
                        getDataFromServer();
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

            }

            @Override
            public void onNext(ServiceListModel model) {
                recyclerView.setRefreshing(false);
                isFirst = false;
                dissmissDialog();
                showContent();//动画取消
                if (model.getReturnCode() == 200) {
                    List<ServiceListModel.DataBean> dataBeens = model.getData();
                    // Page 1 replaces the rows and clears ids before the loop below refills it.
                    // Later pages append and are skipped when the data list is null.
                    if (page.equals("1")) {
                        ids.clear();
                        adapter.resetItems(dataBeens);
                        recyclerView.stopRefresh();
                    } else {
                        if (dataBeens != null)
                            adapter.addItems(dataBeens);
                        recyclerView.stopLoadingMore();
                    }
                    //获取Id
                    if (dataBeens != null) {
                        for (int j = 0; j < dataBeens.size(); j++) {
                            int id = dataBeens.get(j).getOid();
                            ids.add(id);
                        }
                    }
                } else {
                    if (!page.equals("1")) {
                        recyclerView.stopLoadingMore();
                        // Rolls back only if no newer request has moved pageNo since. For example,
                        // a failed page 3 leaves pageNo at "2", so the next load-more asks for
                        // page 3 again.
                        if (pageNo.equals(page))
                            pageNo = Integer.parseInt(page) - 1 + "";
                    }
                    T.mustShow(getContext(), model.getMsg() + "", Toast.LENGTH_SHORT);
                }
            }
        });
    }
}

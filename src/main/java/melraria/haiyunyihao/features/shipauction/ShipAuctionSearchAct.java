/*
 * Searches the ship auction list by a typed keyword and shows the paged results in a
 * pull-to-refresh list. Each text change in the search box restarts the search at page 1, a
 * pull-down reloads page 1, and a pull-up asks for the next page. All three go through
 * shipAuctionList, which cancels any running request and, on success, either replaces or extends
 * the data list depending on isRefresh. Clearing the box nulls the data list, and tapping an item
 * opens the details screen with that item's oid.
 */
package melraria.haiyunyihao.features.shipauction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.shipauction.adapter.ShipAuctionAdp;
import melraria.haiyunyihao.model.ShipAuctionListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class ShipAuctionSearchAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;
    @BindView(R.id.lv_ship_auction)
    ListView lvShipAuction;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private ShipAuctionAdp shipAuctionAdp;
    private List<ShipAuctionListModel.DataBean> data;
    private String token;
    /**
     * This is the page currently shown, starting at 1. onLoad raises it before requesting and an
     * empty reply lowers it again, so an empty page 3 leaves it at 2 and the next load asks for
     * page 3 once more.
     */
    private int pagaNo = 1;
    private int limit = 10;
    private boolean isHaveData;
    /**
     * Read in onNext: true replaces data with the reply, and false appends the reply to data.
     */
    private boolean isRefresh;
    /**
     * This is the trimmed search text. It is null until the first edit and empty after the box is
     * cleared.
     */
    private String key;
    private SwipeRefreshHelper mRefreshHelper;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_auction_search;
    }

    @Override
    protected void initEvent() {
        initViewController(refresh);
        // The token is read from shared preferences, defaults to an empty string, and is sent with
        // every list request.
        token = (String) SPUtils.get(this, "token", "");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        init();

        //下拉刷新监听
        mRefreshHelper = new SwipeRefreshHelper(refresh, lvShipAuction, new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // The request's result comes back later on the main thread, so the isRefresh value
                // set just after the call is already true when onNext reads it.
                pagaNo = 1;
                shipAuctionList(token, pagaNo, limit,key);
                isRefresh = true;
                refresh.setRefreshing(false);
            }

            @Override
            public void onLoad() {
                // Paging only runs while a keyword is present; with no keyword, the list data is
                // dropped instead.
                if (!TextUtils.isEmpty(key)){
                    Log.d(ShipAuctionAct.class.getName(), "onLoad");
                    isRefresh = false;
                    shipAuctionList(token, ++pagaNo, limit, key);
                }else {
                    data = null;
                    shipAuctionAdp.notifyDataSetChanged();
                }
            }
        });

        mRefreshHelper.setFootEmpty();
    }

    /**
     * @method 初始化界面
     */
    private void init() {
        // data starts empty rather than null, so the adapter and the item-click check have a list
        // before the first search.
        data = new ArrayList<>();
        shipAuctionAdp = new ShipAuctionAdp(mContext, data);
        lvShipAuction.setAdapter(shipAuctionAdp);
        lvShipAuction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list may have been cleared while the adapter still shows old rows
                if (data == null || position >= data.size()) {
                    return;
                }
                Intent intent = new Intent(ShipAuctionSearchAct.this, ShipAuctiondetailsAct.class);
                intent.putExtra("ship_action_position", data.get(position).getOid());
                startActivity(intent);
            }
        });
        ivDelete.setOnClickListener(this);
        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit triggers a fresh page-1 search. Because shipAuctionList cancels the
                // previous request, typing quickly leaves only the latest keyword's reply to
                // arrive.
                key = s.toString().trim();
                if (!TextUtils.isEmpty(key)){
                    showProgressDialog("正在加载");
                    pagaNo = 1;
                    isRefresh = true;
                    shipAuctionList(token,pagaNo,limit,key);
                }else {
                    // An empty box nulls data and hands null to the adapter, so onItemClick and
                    // onNext must cope with a null list.
                    data=null;
                    shipAuctionAdp.setList(data);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Emptying the text fires afterTextChanged, which clears the list through its
                // empty-key branch.
                etSearchWord.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * @method 查询船拍列表
     */
    private void shipAuctionList(String token, Integer pageNo, Integer limit, String key) {
        // Any earlier request is cancelled; the new one is stored in mSubscription.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The request runs on an io thread and its callbacks run on the main thread, where the
        // views and data are touched.
        mSubscription = ApiImp.get().shipAuctionList(token, pageNo, limit, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShipAuctionListModel>() {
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
                        // Retries with the same page, limit and key that this call was given,
                        // while isRefresh keeps whatever value it has when the user taps.
                        shipAuctionList(token, pageNo, limit, key);
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(ShipAuctionListModel shipAuctionListModel) {
                dissmisProgressDialog();
                showContent();
                // Any code other than 200 only shows the server message, leaving data and the page
                // counter unchanged.
                if (shipAuctionListModel.getReturnCode() == 200) {
                    mRefreshHelper.setFootEmpty();
                    List<ShipAuctionListModel.DataBean> dataBeans = shipAuctionListModel.getData();
                    if (dataBeans == null || dataBeans.size() == 0) {
                        // Undoes the onLoad increment so the same page number is requested next
                        // time; on a refresh from page 1, this drops the counter to 0.
                        pagaNo--;
                        T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                    }
                    // On refresh, data becomes the reply list itself, which may be null. On
                    // load-more, the reply is appended only when both lists exist, so a null data
                    // list stays null until the next refresh.
                    if (isRefresh) {
                        data = dataBeans;
                    } else if (data != null && dataBeans != null) {
                        data.addAll(dataBeans);
                    }
                    shipAuctionAdp.setList(data);
                } else {
                    T.mustShow(mContext, shipAuctionListModel.getMsg(), Toast.LENGTH_SHORT);
                }

            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ViewBinder, so any code that reads
        // these fields needs this binding to be done first.
        ButterKnife.bind(this);
    }
}

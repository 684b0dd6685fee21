/*
 * Searches engineering projects by keyword and shows the results page by page in a list, with
 * pull-to-refresh and load-more. Each change to non-empty trimmed text cancels the pending request
 * and fetches page 1, a pull-down refetches page 1, and reaching the list's end fetches the next
 * page. The shared fields pageNo, key and isRefresh decide whether a response replaces or extends
 * the list. Tapping a row opens the detail screen with that row's oid, and the delete icon clears
 * the search text.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.content.Intent;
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

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.engineerproject.adapter.EngineerProjectListAdp;
import melraria.haiyunyihao.features.shipauction.ShipAuctionAct;
import melraria.haiyunyihao.model.EngineerProjectModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.SwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 工程项目搜索
 */
public class EngineerProjectSearchAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Read from shared preferences in initEvent, with an empty string as the default, and sent
     * with every list request.
     */
    private String token;//令牌
    // 是否是刷新，用于区分加载更多
    private boolean isRefresh;
    /**
     * Holds the latest list request; a keyword change unsubscribes it so a slower reply for an
     * older keyword cannot overwrite the new results.
     */
    private Subscription searchSubscription;
    private EngineerProjectListAdp shipAuctionAdp;
    /**
     * The list handed to the adapter; a refresh response replaces this field with the new list
     * object, so later appends and row clicks use that object.
     */
    private List<EngineerProjectModel.DataBean> data;
    // 页卡号默认第一页
    private int pageNo = 1;
    // 页最多展示数默认10条
    private int limit = 10;
    //搜索关键字
    private String key;
    private SwipeRefreshHelper mRefreshHelper;

    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_project_search;
    }

    @Override
    protected void initEvent() {
        initViewController(refresh);

        token = (String) SPUtils.get(this, "token", "");

        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The data list and adapter are set up before the refresh helper exists, so no refresh or
        // load callback can reach a response handler that lacks them.
        init();
        mRefreshHelper = new SwipeRefreshHelper(refresh, listview, new
                SwipeRefreshHelper.OnSwipeRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Restarts at page 1 with the current key. isRefresh is set after the call
                        // but still before the reply, because the reply is delivered on a later
                        // turn of the main thread. The spinner is hidden at once, not when the
                        // reply arrives.
                        pageNo = 1;
                        engineerProjectList(token, pageNo, limit, key);
                        isRefresh = true;
                        refresh.setRefreshing(false);
                    }

                    @Override
                    public void onLoad() {
                        Log.d(ShipAuctionAct.class.getName(), "onLoad");
                        isRefresh = false;
                        // The pre-increment asks for the following page, e.g. page 2 after page 1,
                        // and keeps pageNo at that value.
                        engineerProjectList(token, ++pageNo, limit, key);
                    }
                });
        mRefreshHelper.setFootEmpty();
    }

    private void init() {
        data = new ArrayList<>();
        shipAuctionAdp = new EngineerProjectListAdp(this, data);
        listview.setAdapter(shipAuctionAdp);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(mContext, EngineerProjectDetailsAct.class);
                // position indexes data, the list last given to the adapter; its oid travels under
                // the key "engineerproject_position".
                intent.putExtra("engineerproject_position",data.get(position).getOid());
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
                // Empty or blank text sends no request, so clearing the field leaves the previous
                // results on screen.
                key = s.toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    // A request still pending for an older key is cancelled first.
                    if (searchSubscription != null) {
                        searchSubscription.unsubscribe();
                    }
                    showProgressDialog("正在加载");
                    pageNo = 1;
                    // 新的关键字从第一页重新加载，替换原有结果
                    isRefresh = true;
                    // A new keyword always restarts at page 1 with isRefresh true, so typing "a"
                    // then "ab" shows only the first page for "ab".
                    engineerProjectList(token, pageNo, limit, s.toString().trim());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, which ignores the empty key.
                etSearchWord.setText("");
                break;
        }
    }

    /**
     * 工程项目列表接口
     *
     * @param token
     */
    private void engineerProjectList(final String token, final Integer pageNo, final Integer limit, final String key) {

        // The request runs on the io scheduler and its callbacks arrive on the main thread. The
        // subscription is kept so the next keyword can cancel it.
        searchSubscription = ApiImp.get().engineerProjectList(token, pageNo, limit, key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EngineerProjectModel>() {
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
                        // Retry repeats the failed call with its captured token, page, limit and
                        // key.
                        engineerProjectList(token, pageNo, limit, key);
                    }
                });
                T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);

            }

            @Override
            public void onNext(EngineerProjectModel model) {
                dissmisProgressDialog();
                showContent();

                // Only returnCode 200 changes the list; any other code shows the server's message
                // and leaves the rows as they were.
                if (model.getReturnCode() == 200) {
                    mRefreshHelper.setFootEmpty();
                    List<EngineerProjectModel.DataBean> newData = model.getData();

                    // An empty or null page still counts as a success; the notice is shown, and a
                    // refresh then clears the list.
                    if (newData == null || newData.size() == 0) {
                        T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                    }

                    // A refresh replaces the list, with null becoming an empty list, while
                    // load-more appends: a first page of 10 rows plus a second page of 10 gives 20
                    // rows.
                    if (isRefresh) {
                        data = newData != null ? newData : new ArrayList<EngineerProjectModel.DataBean>();
                    } else if (newData != null) {
                        data.addAll(newData);
                    }

                    // The adapter receives the current data object, so a replaced list reaches it
                    // as well.
                    shipAuctionAdp.reset(data);
                } else {
                    T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });

    }
}

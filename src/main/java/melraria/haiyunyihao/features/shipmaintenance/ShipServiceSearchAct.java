/*
 * Searches service listings by keyword as the user types and shows them in a paged list with
 * pull-to-refresh and load-more. initEvent reads the stored token and wires the list, the clear
 * button and the text watcher. Each edit cancels the pending request, and a non-empty key starts a
 * page-1 request. onRefresh and onLoadMore reuse the last key with page 1 or the next page.
 * getMaintenanceList is the single request path: the isRefresh flag set by its caller decides
 * whether a result replaces or extends the list and which loading indicator is stopped.
 */
package melraria.haiyunyihao.features.shipmaintenance;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.shipmaintenance.adapter.ShipServiceAdp;
import melraria.haiyunyihao.model.ShipServiceListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 服务搜索
 */

public class ShipServiceSearchAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    /**
     * Read once in initEvent and sent with every request.
     */
    private String token;
    /**
     * Rows backing the adapter; a refresh replaces it, load-more appends to it, and item clicks
     * index into it by adapter position.
     */
    private List<ShipServiceListModel.DataBean> data;
    private ShipServiceAdp adapter;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;
    /**
     * Last requested page: set to 1 by a refresh, raised by load-more, and lowered again when a
     * load-more gets a non-200 return code.
     */
    private int pageNo;
    /**
     * Set before each request and read when its callbacks run, so it picks the replace-or-append
     * branch and which indicator to stop.
     */
    private boolean isRefresh;
    /**
     * Trimmed search text; onRefresh and onLoadMore send it as it stands, even when empty.
     */
    private String key;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_service_search;
    }

    @Override
    protected void initEvent() {
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Falls back to an empty string when no token is stored.
        token = (String) SPUtils.get(mContext, "token", "");
        initViewController(recyclerView);
        init();

    }


    /**
     * Creates the data list before registering the listeners that read it.
     */
    private void init() {
        data = new ArrayList<>();
        adapter = new ShipServiceAdp();
        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        recyclerView.setOnMutilRecyclerViewListener(this);
        ivDelete.setOnClickListener(this);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, ServiceDetailsAct.class);
                // The clicked position is used as an index into data, so data must match what the
                // adapter shows.
                intent.putExtra("service_position", data.get(index).getOid());
                startActivity(intent);
            }
        });
        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit drops the pending request and its loading state, then triggers a
                // page-1 request. Whitespace-only input trims to empty and only clears the shown
                // items, with no request.
                key = editable.toString().trim();
                // mSubscription comes from the base class and is null until the first request.
                if (mSubscription != null) {
                    mSubscription.unsubscribe();
                    recyclerView.stopRefresh();
                    recyclerView.stopLoadingMore();
                }
                if (!TextUtils.isEmpty(key)) {
                    isRefresh = true;
                    pageNo = 1;
                    showProgressDialog("正在加载");
                    getMaintenanceList(token, pageNo, 10, key);
                } else {
                    dissmisProgressDialog();
                    adapter.clear();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged with an empty key, which clears the
                // shown items without a request.
                etSearchWord.setText("");
                break;
        }
    }

    /**
     * Parameters are captured by the retry listener in onError, so a retry resends the same token,
     * page, limit and key.
     */
    private void getMaintenanceList(final String token, final Integer pageNo, Integer limit, final String key) {

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks may touch views.
        mSubscription = ApiImp.get().getMaintenanceList(token, pageNo, limit, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShipServiceListModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                dissmisProgressDialog();
                // A refresh stops the refresh indicator, a load-more stops the load-more footer.
                if (isRefresh) {
                    recyclerView.stopRefresh();
                } else {
                    recyclerView.stopLoadingMore();
                }
                // The retry keeps the current isRefresh value, so its result is handled like the
                // request that failed.
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog("正在加载");
                        getMaintenanceList(token, pageNo, limit, key);
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(ShipServiceListModel model) {
                dissmisProgressDialog();
                showContent();
                // Only return code 200 counts as success; any other code shows the server's
                // message and leaves the list as it was.
                if (model.getReturnCode() == 200) {
                    List<ShipServiceListModel.DataBean> data1 = model.getData();
                    // An empty page still goes through the branches below, so a refresh with no
                    // results empties the list.
                    if (data1.size() == 0) {
                        T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                    }
                    if (isRefresh) {
                        recyclerView.stopRefresh();
                        // Takes the response list itself, so later load-more pages are appended
                        // into it.
                        data = data1;
                    } else {
                        data.addAll(data1);
                        recyclerView.stopLoadingMore();
                    }
                    // The adapter always gets the whole accumulated list, not just the new page.
                    adapter.resetItems(data);
                } else {
                    if (isRefresh) {
                        recyclerView.stopRefresh();
                    } else {
                        recyclerView.stopLoadingMore();
                        // For example, a load-more for page 3 that returns a non-200 code puts
                        // pageNo back to 2, so the next load-more asks for page 3 again.
                        ShipServiceSearchAct.this.pageNo--;
                    }
                    T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Unlike a typed search, a refresh shows no progress dialog, only the list's own
        // indicator.
        isRefresh = true;
        pageNo = 1;
        getMaintenanceList(token, pageNo, 10, key);

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Pre-increment: after page 1 the first load-more asks for page 2. The field stays
        // advanced if that request errors, and the retry asks for that page again.
        getMaintenanceList(token, ++pageNo, 10, key);

    }
}

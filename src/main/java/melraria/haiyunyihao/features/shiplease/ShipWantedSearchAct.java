/*
 * Searches the wanted listings by keyword and shows them in a paged list. Each non-empty edit of
 * the search field requests page 1 from queryWanted with the trimmed text as key. Pull-to-refresh
 * reloads page 1 and load-more asks for the next page, both with the same key. Every response
 * replaces or extends data according to isRefresh, and pageNo tracks the last page requested.
 * Tapping an item opens ShipWantedDataAct with that item's oid.
 */
package melraria.haiyunyihao.features.shiplease;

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
import melraria.haiyunyihao.model.ShipWantedListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class ShipWantedSearchAct extends BaseActivity implements
        View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;
    private WantedAdapter adapter;
    private String token;
    /**
     * True when the pending request is a page-1 reload, whose result replaces data; false for
     * load-more, whose result is appended.
     */
    private boolean isRefresh;
    /**
     * The trimmed text last typed, null before any typing; refresh and load-more reuse it.
     */
    private String key;
    /**
     * pageNo is the 1-based page last requested; limit is the page size sent with every request.
     */
    private int pageNo=1,limit=10;
    private List<ShipWantedListModel.DataBean> data;


    @Override
    protected int getViewId() {
        return R.layout.activity_ship_wanted_search;
    }

    @Override
    protected void initEvent() {

        initViewController(R.id.recyclerView);
        recyclerView.setOnMutilRecyclerViewListener(this);

        // The saved login token, or an empty string when none is stored; it is sent with every
        // list request.
        token = (String) SPUtils.get(mContext, "token", "");
        data = new ArrayList<>();
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        init();
    }

    private void init() {
        adapter = new WantedAdapter();
        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        recyclerView.setValue();
        // data starts empty, so the list shows nothing until the first search returns.
        adapter.addItems(data);
        ivDelete.setOnClickListener(this);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, ShipWantedDataAct.class);
                // The listing's oid goes to the detail screen under the key wanted_position.
                intent.putExtra("wanted_position", data.get(index).getOid());
                startActivity(intent);
            }
        });
        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                key = s.toString().trim();
                // An empty key, as after the delete icon clears the field, sends no request and
                // leaves the current results on screen.
                if (!TextUtils.isEmpty(key)) {
                    // A pending load-more is dropped with the old search.
                    recyclerView.stopLoadingMore();
                    showProgressDialog("正在加载");
                    pageNo = 1;
                    isRefresh = true;
                    // Each keystroke starts a new request, and the pending one is cancelled so
                    // only the latest response is applied.
                    queryWanted(token,pageNo,limit,key);
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged with an empty key, which sends no
                // request.
                etSearchWord.setText("");
                break;
        }
    }
    private void queryWanted(final String token, final Integer pageNo, final Integer limit, final String key) {
        // Dropping the previous subscription means a slower earlier response can't overwrite the
        // result of this one, whether it came from typing, refresh or load-more.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = ApiImp.get()
                .queryWanted(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipWantedListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        stopLoading(true);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // stopLoading has already stepped pageNo back for a failed
                                // load-more, so the retry restores it to the page being retried: a
                                // failed page 3 leaves pageNo at 2, and retry sets it to 3 again.
                                ShipWantedSearchAct.this.pageNo = pageNo;
                                queryWanted(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext,"请检查网络",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipWantedListModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipWantedListModel.DataBean> newData = model.getData();
                            // A null list is reported and then treated as empty, so the append
                            // below never sees null.
                            if (newData==null||newData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (newData == null) {
                                newData = new ArrayList<>();
                            }
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                data = newData;
                            } else {
                                data.addAll(newData);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(data);
                        } else {
                            // A non-200 return code is handled like a failure: the indicator stops
                            // and a load-more's page is given back.
                            stopLoading(true);
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    /**
     * Stops whichever indicator the current request started. For a failed load-more it also
     * decrements pageNo, so the next load-more asks for the same page again. Example: page 2
     * fails, pageNo returns to 1, and the next load-more requests 2.
     */
    private void stopLoading(boolean failed) {
        if (isRefresh) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadingMore();
            if (failed) {
                pageNo--;
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        queryWanted(token,pageNo,limit,key);
    }

    @Override
    public void onLoadMore() {
        // Without a key there is nothing to page through, so the load-more indicator is just
        // stopped and pageNo is unchanged.
        if (!TextUtils.isEmpty(key)){
            isRefresh = false;
            queryWanted(token,++pageNo,limit,key);
        } else {
            recyclerView.stopLoadingMore();
        }
    }
}

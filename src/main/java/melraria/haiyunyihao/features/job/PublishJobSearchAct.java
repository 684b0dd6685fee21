/*
 * Searches job listings by keyword and shows them in a list that can refresh and load more pages.
 * Typing a non-empty word restarts paging at page 1, pull-to-refresh reloads page 1, and load-more
 * asks for the next page. All three go through jobWantedListModel, which fetches on an IO thread
 * and handles the answer on the main thread. The shared fields pageNo, isRefresh and key tell that
 * handler whether to replace or extend the list and whether the answer still matches the current
 * word.
 */
package melraria.haiyunyihao.features.job;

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
import melraria.haiyunyihao.features.job.adapter.FindJobAdapter;
import melraria.haiyunyihao.model.JobFindListModel;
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

/**
 * 搜索
 */
public class PublishJobSearchAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;
    private FindJobAdapter adapter;
    /**
     * Page number of the latest request; every new search and every refresh set it back to 1.
     */
    private int pageNo = 1;
    private int limit = 10;
    private List<JobFindListModel.DataBean> data;
    /**
     * True while the pending request replaces the list (search or refresh) and false for
     * load-more; stopIndicator also uses it to pick which indicator to stop.
     */
    private boolean isRefresh;
    private String token;
    /**
     * Latest trimmed search word; answers asked for any other word are ignored in onNext.
     */
    private String key;
    /**
     * Only the newest request's subscription is kept, so onDestroy cancels just that one.
     */
    private Subscription subscription;

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_job_search;
    }

    @Override
    protected void initEvent() {
        initViewController(recyclerView);
        recyclerView.setOnMutilRecyclerViewListener(this);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The stored token is read once here, falling back to an empty string when none is saved;
        // every request sends this value.
        token = (String) SPUtils.get(mContext, "token", "");
        init();
    }

    private void init() {
        data = new ArrayList<>();
        adapter = new FindJobAdapter();
        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        adapter.addItems(data);
        ivDelete.setOnClickListener(PublishJobSearchAct.this);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, JobDataAct.class);
                // index points into data, which onNext replaces or extends; rows and data stay in
                // step because resetItems is always given that same list after each change.
                intent.putExtra("job_position", data.get(index).getOid());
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
                // Clearing the field with the delete icon gives an empty key. That sends no
                // request but still stores the empty key, so a later refresh or load-more goes out
                // with it.
                key = s.toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    // A pending load-more is dropped with the old search.
                    recyclerView.stopLoadingMore();
                    showProgressDialog("正在加载");
                    pageNo = 1;
                    isRefresh = true;
                    jobWantedListModel(token, pageNo + "", limit + "", key);
                }
            }
        });
    }

    /**
     * 找工作列表
     */
    public void jobWantedListModel(String token, String pageNo, String limit, String key) {
        // The observer captures the arguments, not the fields, so a retry resends the same page
        // and word, and a late answer is checked against the word it was asked for.
        subscription = ApiImp.get().jobWantedListModel(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JobFindListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog and the running list indicator are stopped, then
                        // an error view offers a retry that shows the dialog again and repeats
                        // this exact request.
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                        dissmisProgressDialog();
                        stopIndicator();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                jobWantedListModel(token, pageNo, limit, key);
                            }
                        });
                    }

                    @Override
                    public void onNext(JobFindListModel model) {
                        // The dialog and error view are cleared before the word check, so even a
                        // stale answer removes them.
                        dissmisProgressDialog();
                        showContent();
                        // Example: typing "cook" and then "cooks" sends two requests; if the
                        // "cook" answer arrives after the field already holds "cooks", it is
                        // dropped here.
                        if (!TextUtils.equals(key, PublishJobSearchAct.this.key)) {
                            return;
                        }
                        if (model.getReturnCode() == 200) {
                            List<JobFindListModel.DataBean> newData = model.getData();
                            if (newData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            // A refresh swaps in the new page's list itself, while load-more
                            // appends to the current list; either way resetItems hands the adapter
                            // whatever list data now holds.
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                data = newData;
                            } else {
                                data.addAll(newData);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(data);
                        } else {
                            stopIndicator();
                            // Only load-more stepped pageNo forward, so only it is rolled back,
                            // e.g. a rejected request for page 3 leaves pageNo at 2 again.
                            if (!isRefresh) {
                                PublishJobSearchAct.this.pageNo--;
                            }
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Stops whichever indicator matches the kind of request in flight.
     */
    private void stopIndicator() {
        if (isRefresh) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadingMore();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the latest request so its callbacks do not run against a destroyed screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, which sends no request for an empty
                // word.
                etSearchWord.setText("");
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        jobWantedListModel(token, pageNo + "", limit + "", key);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Pre-increment sends the next page, e.g. after a search on page 1 this sends "2". A
        // load-more that errors does not step pageNo back; one answered with a code other than
        // 200 does.
        jobWantedListModel(token, ++pageNo + "", limit + "", key);
    }
}

/*
 * Searches recruitment postings as the user types and shows the results in a paged
 * MultiRecycleView with pull-to-refresh and load-more. Each non-empty change to the search box,
 * each refresh and each load-more goes through recruitList. recruitList fetches one page on an IO
 * thread and, on the main thread, either replaces the rows (refresh) or appends to them.
 * isRefresh, pageNo and key are shared by every request, and a reply is dropped if the key it was
 * sent with no longer matches the field. Tapping a row opens JobRecruitDataAct for that posting's
 * oid.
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

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.job.adapter.JobRecruitAdapter;
import melraria.haiyunyihao.model.RecruitListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class JobRecruitSearchAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;

    /**
     * Rows on screen: replaced by a refresh, extended by load-more, and read by index in the row
     * click.
     */
    private List<RecruitListModel.DataBean> data;
    private JobRecruitAdapter adapter;
    /**
     * One-based page of the last request; load-more advances it before sending.
     */
    private int pageNo = 1;
    /**
     * Page size, sent as text like pageNo.
     */
    private int limit = 10;
    /**
     * Trimmed text of the search box. It stays null until the first edit, so a refresh before
     * typing sends null.
     */
    private String key;
    private String token;
    /**
     * Set by whichever request starts last. It tells onNext and onError whether to replace or
     * append, and which spinner to stop.
     */
    private boolean isRefresh;

    @Override
    protected int getViewId() {
        return R.layout.activity_job_recruit_search;
    }

    @Override
    protected void initEvent() {
        initViewController(recyclerView);
        recyclerView.setOnMutilRecyclerViewListener(this);
        // Empty string if no token is stored.
        token = (String) SPUtils.get(this, "token", "");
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
        // Starts empty so the adapter and the row click have a list before any reply.
        data = new ArrayList<>();
        adapter = new JobRecruitAdapter();
        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        adapter.addItems(data);
        ivDelete.setOnClickListener(this);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, JobRecruitDataAct.class);
                // index is looked up in this activity's list, which onNext hands to the adapter
                // after every change.
                intent.putExtra("recruit_position", data.get(index).getOid());
                startActivity(intent);
            }
        });
        //搜索框的输入监听
        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the clear icon's setText(""). An empty or blank
                // query sends nothing and leaves the current rows.
                key = s.toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    // A pending load-more is dropped with the old search.
                    recyclerView.stopLoadingMore();
                    showProgressDialog("正在加载");
                    // A new query always starts from page 1 and replaces the rows.
                    pageNo = 1;
                    isRefresh = true;
                    recruitList(token, "" + pageNo, "" + limit, key);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Triggers afterTextChanged with an empty key, so no request is made and the rows
                // stay.
                etSearchWord.setText("");
                break;
        }
    }

    /**
     * The key parameter is the query this request was sent for; onNext compares it with the field
     * to spot replies to older queries.
     */
    public void recruitList(final String token, final String pageNoList, final String limitList, final String key) {
        ApiImp.get().
                recruitList(token, pageNoList, limitList, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecruitListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", android.widget.Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", android.widget.Toast.LENGTH_SHORT);
                        dissmisProgressDialog();
                        // Stops whichever spinner matches the request type; the retry below
                        // resends the same page and key.
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                recruitList(token, pageNoList, limitList, key);
                            }
                        });
                    }

                    @Override
                    public void onNext(RecruitListModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Example: typing ab then abc sends two requests. If the ab reply comes
                        // last, the field holds abc and the reply is dropped, though the dialog
                        // has already closed.
                        if (!TextUtils.equals(key, JobRecruitSearchAct.this.key)) {
                            return;
                        }
                        if (model.getReturnCode() == 200) {
                            // A null list from the server is treated as empty. An empty page shows
                            // a toast but still runs the replace or append below.
                            List<RecruitListModel.DataBean> data1 = model.getData() == null
                                    ? new ArrayList<RecruitListModel.DataBean>() : model.getData();
                            if (data1 == null || data1.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", android.widget.Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                // A refresh takes the reply list itself, and later load-more pages
                                // are appended to it.
                                data = data1;
                            } else {
                                data.addAll(data1);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(data);
                        } else {
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                            } else {
                                recyclerView.stopLoadingMore();
                                // Steps back so the next load-more asks for the same page again.
                                // With pageNo at 3 after the advance, a non-200 reply returns it
                                // to 2, and the next load-more requests 3.
                                pageNo--;
                            }
                            T.mustShow(mContext, model.getMsg(), android.widget.Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A refresh reuses the current key and restarts at page 1.
        isRefresh = true;
        pageNo = 1;
        recruitList(token, "" + pageNo, "" + limit, key);
    }

    @Override
    public void onLoadMore() {
        // Makes onNext append this page instead of replacing the rows.
        isRefresh = false;
        // Pre-increment asks for the next page. After page 1 the request is for page 2. pageNo stays
        // advanced if the request errors, and steps back if the reply is not 200.
        recruitList(token, "" + (++pageNo), "" + limit, key);
    }

}

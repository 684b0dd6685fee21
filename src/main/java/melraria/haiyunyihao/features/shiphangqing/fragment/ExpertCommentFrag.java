/*
 * Shows a paged, pull-to-refresh list of expert comments, fetched with the saved login token, and
 * opens a detail screen for a tapped entry. Every onResume and every pull-to-refresh reloads page
 * 1 and replaces the list; every load-more requests the next page and appends it. All three go
 * through getSpecialistComment, which sends the request on an io thread and handles the reply on
 * the main thread. There the shared isRefresh flag decides which indicator is stopped and whether
 * the results replace or extend data.
 */
package melraria.haiyunyihao.features.shiphangqing.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.shiphangqing.ExpertDetalsAct;
import melraria.haiyunyihao.features.shiphangqing.adapter.HangqingAdapter;
import melraria.haiyunyihao.model.ExpertCommentModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class ExpertCommentFrag extends BaseFragment implements MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;

    private HangqingAdapter adapter;
    /**
     * This is the list the adapter shows and the list the click handler indexes into. A refresh
     * swaps in the server's list, and a load-more appends to it.
     */
    private List<ExpertCommentModel.DataBean> data;
    private boolean isRefresh;//判断是刷新还是加载更多
    private int pageNo = 1;//页脚标
    /**
     * Page size. It is sent with pageNo as decimal strings, so page 2 with limit 10 sends "2" and
     * "10".
     */
    private int limit = 10;
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.frag_hangqing;
    }

    @Override
    protected void init() {
        data = new ArrayList<>();
        initViewController(recyclerView);
        // Read once here and reused for every request, retries included; it is an empty string
        // when no token was saved.
        token = (String) SPUtils.get(mContext, "token", "");
        recyclerView.setOnMutilRecyclerViewListener(this);
        adapter = new HangqingAdapter();
        adapter.addItems(data);
        recyclerView.setAdapter(adapter);
        recyclerView.setValue();
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int type, int pos) {
                // Reads the current data field, which after each reply is the same list handed to
                // resetItems, so pos points at the row that was tapped.
                Long id = data.get(pos).getOid();
                Intent intent = new Intent(mContext, ExpertDetalsAct.class);
                intent.putExtra("expert_comment", id);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to page 1 on every return to the screen means the reply replaces data, so
        // pages added by load-more are dropped.
        isRefresh = true;
        pageNo = 1;
        showDialog("正在加载");
        getSpecialistComment(token, pageNo + "", limit + "");
    }

    private void getSpecialistComment(final String token, final String pageNo, final String limit) {
        ApiImp.get().getSpecialistComment(token, pageNo, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertCommentModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        // The retry captures the token, page and limit strings of the failed call,
                        // so it repeats exactly that request while isRefresh keeps its current
                        // value.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                getSpecialistComment(token, pageNo, limit);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ExpertCommentModel value) {
                        dissmissDialog();
                        showContent();
                        if (value.getReturnCode() == 200) {
                            List<ExpertCommentModel.DataBean> item = value.getData();
                            // An empty page is still applied: on refresh it empties the list, and
                            // on load-more it appends nothing.
                            if (item.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                data = item;
                            } else {
                                recyclerView.stopLoadingMore();
                                data.addAll(item);
                            }
                            adapter.resetItems(data);
                        } else {
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                            } else {
                                recyclerView.stopLoadingMore();
                                // Steps the page back so the next load-more asks for the same page
                                // again. For example, if page 3 is rejected, pageNo returns to 2
                                // and the next load-more requests 3.
                                ExpertCommentFrag.this.pageNo--;
                            }
                            T.mustShow(mContext, value.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        getSpecialistComment(token, pageNo + "", limit + "");
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Advances before the request is sent; onNext undoes this step when the server rejects the
        // reply.
        pageNo = pageNo + 1;
        getSpecialistComment(token, pageNo + "", limit + "");
    }
}

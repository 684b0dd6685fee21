/*
 * Shows the user's followed projects in a list loaded ten at a time. init builds the list and its
 * adapter. onResume and pull-to-refresh load page 1 and replace the data, while load-more asks for
 * the next page and appends it. The isRefresh field is set before each request and decides, when
 * the reply comes, whether the result replaces or extends the data and which spinner to stop.
 * Replies arrive on the main thread.
 */
package melraria.haiyunyihao.features.mycenter.activities.fragment;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.features.mycenter.activities.adapter.AttentionProjectAdp;
import melraria.haiyunyihao.model.AllMyProjectFollow;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class AttentionProjectFrag extends BaseFragment implements MultiRecycleView
        .OnMutilRecyclerViewListener {
    @BindView (R.id.recyclerView)
    MultiRecycleView recycleView;
    private AttentionProjectAdp            adapter;
    private List<AllMyProjectFollow.DataBean> data;
    private boolean                        isRefresh;
    private String                         token;

    /**
     * Tracks the last page asked for; pages start at 1.
     */
    private int pageNo = 1;

    @Override
    protected int getViewId () {
        return R.layout.frag_attention_project;
    }

    @Override
    protected void init () {
        initViewController(recycleView);
        token = (String) SPUtils.get(mContext, "token", "");
        data=new ArrayList<>();
        adapter=new AttentionProjectAdp(mContext,data);
        recycleView.setLinearLayout();
        recycleView.setValue();
        recycleView.setAdapter(adapter);
        recycleView.setOnMutilRecyclerViewListener(this);
    }

    @Override
    public void onResume () {
        // The list is fetched again from page 1 every time the fragment resumes, not only on first
        // display.
        super.onResume();
        isRefresh = true;
        pageNo = 1;
        getAllMyFollow(token, pageNo, 10);
    }

    @Override
    public void onRefresh () {
        isRefresh = true;
        pageNo = 1;
        getAllMyFollow(token, pageNo, 10);
    }

    @Override
    public void onLoadMore () {
        // The page number is advanced before the request. A refused reply steps it back; an error
        // (whose retry asks for the same page) or an empty page leaves it advanced.
        isRefresh = false;
        getAllMyFollow(token, ++pageNo, 10);
    }


    /**
     * The final pageNo parameter shadows the field, so the retry handler below resends exactly the
     * page this call asked for.
     */
    private void getAllMyFollow (String token, final int pageNo, int limit) {
        ApiImp.get().getAllMyFollow(token, pageNo, limit).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<AllMyProjectFollow>() {
            @Override
            public void onCompleted () {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError (Throwable e) {
                dissmissDialog();
                if (isRefresh) {
                    recycleView.stopRefresh();
                } else {
                    recycleView.stopLoadingMore();
                }
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick (View v) {
                        showDialog("正在加载");
                        getAllMyFollow(token, pageNo, limit);
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext (AllMyProjectFollow model) {
                dissmissDialog();
                showContent();
                if (model.getReturnCode() == 200) {
                    List<AllMyProjectFollow.DataBean> mData = model.getData();
                    // An empty page still goes on below: a refresh then replaces the list with an
                    // empty one, and a load-more adds nothing; getData must not be null here.
                    if (mData.size() == 0) {
                        T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                    }
                    if (isRefresh) {
                        recycleView.stopRefresh();
                        // The field now points at the list from the reply, so later load-more
                        // pages are appended to that object, which resetItems receives below.
                        data=mData;
                    } else {
                        data.addAll(mData);
                        recycleView.stopLoadingMore();
                    }
                    adapter.resetItems(data);
                } else {
                    if (isRefresh) {
                        recycleView.stopRefresh();
                    } else {
                        recycleView.stopLoadingMore();
                        // Qualified with the outer instance because the parameter shadows the
                        // field; for example, a refused page 2 returns the counter to 1, so the
                        // next load-more asks for 2 again.
                        AttentionProjectFrag.this.pageNo--;
                    }
                    // A refused refresh keeps the current rows.
                    T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}

/*
 * Shows a paged list of usage descriptions fetched ten at a time through ApiImp.getUsedDesList,
 * with pull-to-refresh and load-more, and opens ExplainDetailsAct for a tapped item. initEvent
 * requests page 1 and attaches the adapter. onRefresh resets to page 1 and onLoadMore advances
 * pageNo, and both go through getUsedDesList. Its callbacks use isRefresh to choose between
 * replacing and extending the shared data list and to pick which loading indicator to stop. The
 * data list is both what the adapter shows and what item clicks index into.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.mycenter.activities.adapter.ExplainAdapter;
import melraria.haiyunyihao.model.UsedDescModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;
import util.ToolbarHelper;

//说明页
public class ExplainAct extends BaseActivity implements MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;

    private ExplainAdapter adapter;
    private boolean isRefresh;
    private String token;
    /**
     * This is the page to request next. It starts at 1, refresh resets it to 1, and load-more
     * raises it before each request.
     */
    private int pageNo = 1;


    @Override
    protected int getViewId() {

        return R.layout.act_explain;
    }

    @Override
    protected void initEvent() {

        ToolbarHelper.setToolBar(this, getString(R.string.iv_explain));
        initViewController(recyclerView);
        token = (String) SPUtils.get(mContext, "token", "");
        recyclerView.setOnMutilRecyclerViewListener(this);
        // data is assigned only after this request starts, but the response still sees it because
        // callbacks are delivered on the main thread after initEvent returns. isRefresh is still
        // false, so the first page goes through the load-more branch and is appended to data.
        getUsedDesList(token, pageNo,10);
        data = new ArrayList<>();
        adapter = new ExplainAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.addItems(data);

        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, ExplainDetailsAct.class);
                // index is a position in data, which matches the adapter because each successful
                // response passes data to resetItems. The oid travels as the explain_detail extra
                // that ExplainDetailsAct reads.
                intent.putExtra("explain_detail", data.get(index).getOid());
                startActivity(intent);
            }
        });
    }

    List<UsedDescModel.DataBean> data;

    /**
     * The parameters are final so that the retry listener can reuse them. The parameter pageNo
     * hides the field, which is why the field is reached below as ExplainAct.this.pageNo.
     */
    private void getUsedDesList(final String token, final Integer pageNo, final Integer limit) {
        mSubscription = ApiImp.get().getUsedDesList(token, pageNo,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UsedDescModel>() {
                    @Override
                    public void onCompleted() {

                        T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // isRefresh selects which indicator is running: the pull-to-refresh one or
                        // the load-more one, which also covers the first load.
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                // Retry asks again for the exact page that failed: if load-more
                                // raised the field from 1 to 2 and page 2 failed, page 2 is
                                // requested again.
                                getUsedDesList(token, pageNo, limit);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(UsedDescModel usedDescModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (usedDescModel.getReturnCode() == 200) {
                            List<UsedDescModel.DataBean> dataList = usedDescModel.getData();
                            // An empty page only adds a notice. On load-more the list stays
                            // unchanged, while on refresh it becomes empty.
                            if (dataList.size()==0){
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                // Refresh makes data the response's own list, so later load-more
                                // calls append into that list.
                                data = dataList;
                            } else {
                                data.addAll(dataList);
                                recyclerView.stopLoadingMore();
                            }
                            // resetItems is called on both paths, so the adapter always shows
                            // exactly what data holds.
                            adapter.resetItems(data);
                        } else {
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                            } else {
                                recyclerView.stopLoadingMore();
                                // A load-more that the server rejects rolls pageNo back, so the
                                // next load-more asks for the same page again. Refresh needs no
                                // rollback because it always restarts at 1.
                                ExplainAct.this.pageNo--;
                            }
                            T.mustShow(mContext, usedDescModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo=1;
        // The page size of 10 matches the one used by initEvent and onLoadMore.
        getUsedDesList(token,pageNo, 10);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Pre-increment sends the new value: from page 3 this requests page 4 and leaves pageNo at
        // 4.
        getUsedDesList(token, ++pageNo, 10);
    }
}

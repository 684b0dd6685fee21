/*
 * Shows a paged, pull-to-refresh list of ship-state entries fetched with the saved token, and
 * opens ShipStateDetails for a tapped entry. onResume and onRefresh restart at page 1 and replace
 * the list; onLoadMore requests the following page and appends it. Each request goes through
 * getShipDynamic, which fetches on an io thread and handles the reply on the main thread. There
 * the shared isRefresh flag picks which list indicator to stop and whether the results replace or
 * extend data. Rows use the same adapter and reply model as the expert-comment list.
 */
package melraria.haiyunyihao.features.shiphangqing.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.shiphangqing.ShipStateDetails;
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

public class ShipStateFrag extends BaseFragment implements MultiRecycleView.OnMutilRecyclerViewListener{
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;

    private HangqingAdapter adapter;
    /**
     * Shared by the adapter and the click handler. A refresh reply replaces it with the server's
     * list, and a load-more reply appends to it.
     */
    private List<ExpertCommentModel.DataBean> data;
    private boolean isRefresh;//判断是刷新还是加载更多
    private int pageNo = 1;//页脚标
    /**
     * Number of entries requested per page, sent as a string together with pageNo.
     */
    private int limit = 10;
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.frag_hangqing;
    }

    @Override
    protected void init() {
        initViewController(recyclerView);
        data = new ArrayList<>();
        // Read once and reused by every request and retry; it is an empty string when none was
        // saved.
        token = (String) SPUtils.get(mContext, "token", "");
        recyclerView.setOnMutilRecyclerViewListener(this);
        adapter = new HangqingAdapter();
        adapter.addItems(data);
        recyclerView.setAdapter(adapter);
        recyclerView.setValue();
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int type, final int pos) {
                // data always refers to the list last passed to resetItems, so pos selects the
                // tapped entry; its oid is passed under the key ship_state_details.
                Long oid = data.get(pos).getOid();
                Intent intent = new Intent(mContext, ShipStateDetails.class);
                intent.putExtra("ship_state_details", oid);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
        // Restarting at page 1 on each resume makes the reply replace data, so earlier loaded
        // pages disappear.
        pageNo = 1;
        showDialog("正在加载");
        getShipDynamic(token, pageNo + "", limit + "");
    }

    private void getShipDynamic(final String token, final String pageNo, final String limit) {
        ApiImp.get().getShipDynamic(token, pageNo, limit)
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
                        // The retry repeats the failed call with its captured token, page and
                        // limit strings; it does not reset isRefresh or pageNo.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                getShipDynamic(token, pageNo, limit);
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
                            // An empty page still goes through below: a refresh clears the list,
                            // and a load-more adds nothing.
                            if (item.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if(isRefresh){
                                recyclerView.stopRefresh();
                                data = item;
                            }else{
                                data.addAll(item);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(data);
                        } else {
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                            } else {
                                recyclerView.stopLoadingMore();
                                // Undoes the increment from onLoadMore. For example, if page 4 is
                                // rejected, pageNo goes back to 3, so the next load-more asks for
                                // page 4 again.
                                ShipStateFrag.this.pageNo--;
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
        getShipDynamic(token, pageNo + "", limit + "");

    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Incremented before the call; a non-200 reply in onNext decrements it back.
        pageNo = pageNo + 1;
        getShipDynamic(token, pageNo + "", limit + "");
    }
}

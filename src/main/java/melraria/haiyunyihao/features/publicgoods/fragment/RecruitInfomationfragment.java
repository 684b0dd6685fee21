/*
 * Shows a paged list of entries from getBussinessRecruit for the id in the fragment's arguments,
 * and opens JobRecruitDataAct for a tapped row. init reads the stored token and id, prepares the
 * list view, asks for page 1 of 10, and attaches the adapter. Pull-to-refresh restarts at page 1,
 * while load-more asks for the next page. The fields pageNo, isRefresh and data are shared between
 * these entry points and the reply handler. onCreateView binds rvPublicGoods through ButterKnife.
 */
package melraria.haiyunyihao.features.publicgoods.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.job.JobRecruitDataAct;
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

/**
 * 招聘信息
 */
public class RecruitInfomationfragment extends BaseFragment implements MultiRecycleView.OnMutilRecyclerViewListener {
    /**
     * One-based page last asked for; load-more advances it first, and a failed-code load-more
     * reply steps it back.
     */
    private int pageNo = 1;
    @BindView(R.id.rv_public_goods)
    MultiRecycleView rvPublicGoods;
    private List<RecruitListModel.DataBean> data;
    /**
     * False until the first pull-to-refresh, so the reply to init's first request takes the append
     * path and stops the load-more indicator.
     */
    private boolean isRefresh;
    private long oid;
    private JobRecruitAdapter goodsAdp;
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.frg_pallet_infomation;
    }

    @Override
    protected void init() {
        rvPublicGoods.setOnMutilRecyclerViewListener(this);
        token = (String) SPUtils.get(mContext, "token", "");
        // Returns 0 if the arguments hold no FRAGMENT_OID.
        oid = getArguments().getLong("FRAGMENT_OID");
        //初始化RecycleView
        initViewController(rvPublicGoods);
        rvPublicGoods.setOnMutilRecyclerViewListener(this);
        //RecycleView网络请求
        rvPublicGoods.setValue();
        getBussinessRecruit(token, oid, pageNo, 10);
        // The reply is posted to the main thread by observeOn, so when init runs there, this list
        // is created before onNext can append to it.
        data = new ArrayList<>();
        goodsAdp = new JobRecruitAdapter();
        rvPublicGoods.setLinearLayout();
        rvPublicGoods.setAdapter(goodsAdp);
        goodsAdp.addItems(data);
        goodsAdp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(getContext(), JobRecruitDataAct.class);
                // Looks up the data field when tapped, so index counts into whichever list the
                // latest reply left there.
                intent.putExtra("recruit_position", data.get(index).getOid());
                intent.putExtra("recruit_bussiness", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvPublicGoods from the view the base class returns; the binder throws if that view
        // has no rv_public_goods.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        getBussinessRecruit(token, oid, pageNo, 10);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // ++pageNo means the field changes before the request: from 1 it becomes 2, and page 2 is
        // sent.
        getBussinessRecruit(token, oid, ++pageNo, 10);
    }

    /**
     * Requests one page off the main thread and delivers the reply on it. Its pageNo parameter
     * hides the field, so the callbacks compare the requested page and adjust the field through
     * RecruitInfomationfragment.this.
     */
    private void getBussinessRecruit(String token, Long oid, Integer pageNo, Integer limit) {
        ApiImp.get().getBussinessRecruit(token, oid, pageNo, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RecruitListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        if (isRefresh) {
                            rvPublicGoods.stopRefresh();
                        } else {
                            rvPublicGoods.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                // Reruns the failed request with the same page and limit; the
                                // pageNo field stays as it is.
                                getBussinessRecruit(token, oid, pageNo, limit);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RecruitListModel model) {
                        dissmissDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<RecruitListModel.DataBean> newData = model.getData();
                            // The notice is all an empty page triggers. The adapter is still
                            // reset, a refresh leaves the list empty, and on load-more the
                            // advanced pageNo is kept.
                            if (newData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                rvPublicGoods.stopRefresh();
                                // Keeps the server's list object itself, so later pages are added
                                // into it.
                                data = newData;
                            } else {
                                data.addAll(newData);
                                rvPublicGoods.stopLoadingMore();
                            }
                            goodsAdp.resetItems(data);
                        } else {
                            if (isRefresh) {
                                rvPublicGoods.stopRefresh();
                            } else {
                                rvPublicGoods.stopLoadingMore();
                                // Uses the requested page: a load-more of page 3 that returns a
                                // non-200 code sets the field to 2, and the next load-more asks
                                // for 3 again.
                                if (pageNo > 1)
                                    RecruitInfomationfragment.this.pageNo--;
                            }
                            T.show(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }
}

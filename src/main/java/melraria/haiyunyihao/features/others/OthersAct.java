/*
 * Shows a list of services fetched from the API with the stored token, in a MultiRecycleView
 * backed by OthersAdapter. initEvent sets up the list and starts the first request;
 * pull-to-refresh sets isRefresh and repeats the same request, and the response handler both fills
 * the adapter and stops the refresh indicator. A failed request swaps in an error view whose tap
 * retries the call.
 */
package melraria.haiyunyihao.features.others;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.OthersServiceModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class OthersAct extends BaseActivity implements MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    List<OthersServiceModel.DataBean> otherList;
    private OthersAdapter othersAdapter;
    private String token;
    /**
     * Set by onRefresh and cleared in onNext right after stopRefresh, so the initial load, which
     * leaves it false, never calls stopRefresh.
     */
    private boolean isRefresh;

    @Override
    protected int getViewId() {
        return R.layout.act_others;
    }

    @Override
    protected void initEvent() {
        initViewController(recyclerView);
        recyclerView.setOnMutilRecyclerViewListener(this);
        ToolbarHelper.setToolBar(this, "其他服务");
        // Falls back to an empty string when no token was stored, and the request is still sent
        // with that value.
        token = (String) SPUtils.get(mContext, "token", "");
        showProgressDialog("正在加载");
        // Results are delivered through the main-thread scheduler, so when this runs on the main
        // thread the adapter created just below is in place before onNext uses it.
        getOthersService(token);
        othersAdapter = new OthersAdapter();
        recyclerView.setAdapter(othersAdapter);
        recyclerView.setValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getOthersService(final String token) {
        ApiImp.get()
                .getOthersService(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OthersServiceModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry listener shows the loading dialog again and repeats the call
                        // with the same captured token.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getOthersService(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(OthersServiceModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 updates the list; any other code leaves the current
                        // items untouched and shows the server's message instead.
                        if (model.getReturnCode() == 200) {
                            List<OthersServiceModel.DataBean> data = model.getData();
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                isRefresh = false;
                            }
                            othersAdapter.resetItems(data);
                        } else {
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                isRefresh = false;
                            }
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        getOthersService(token);
    }

    /**
     * Left empty: each request hands its full response to resetItems, and nothing here asks for
     * further pages.
     */
    @Override
    public void onLoadMore() {

    }
}

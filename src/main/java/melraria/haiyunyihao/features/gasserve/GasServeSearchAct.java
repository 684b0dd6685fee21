/*
 * Searches gas service listings by keyword and shows them page by page in a list that supports
 * pull-to-refresh and load-more. Typing a non-empty keyword resets to page one and starts a
 * refresh request; pull-to-refresh does the same with the current keyword, and load-more asks for
 * the next page. getGasShipList tags each request with a generation number that only refreshes
 * advance, so replies from a superseded search are dropped. Each accepted reply hands the adapter
 * the group list and a flattened list of the groups' gas entries, replaced on refresh and appended
 * on load-more.
 */
package melraria.haiyunyihao.features.gasserve;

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
import melraria.haiyunyihao.features.gasserve.adapter.GasServeAdapter;
import melraria.haiyunyihao.model.GasServeListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class GasServeSearchAct extends BaseActivity implements View.OnClickListener,
        MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;

    /**
     * Group list of the latest reply; on refresh itemList becomes this same list.
     */
    private List<GasServeListModel.DataBean> data;
    private GasServeAdapter adapter;
    private List<GasServeListModel.DataBean> itemList;
    /**
     * Gas entries of the latest reply only, flattened across its groups in order; rebuilt on each
     * accepted reply.
     */
    private List<GasServeListModel.DataBean.GasListBean> priceList;
    /**
     * Every gas entry shown so far, kept in step with itemList: copied on refresh, extended on
     * load-more.
     */
    private List<GasServeListModel.DataBean.GasListBean> oidPrice;
    private int pageNo = 1;
    private String token;
    private int limit = 10;
    /**
     * Set before each call to getGasShipList to say whether the request restarts the list or
     * appends a page.
     */
    private boolean isRefresh;
    private String key;
    /**
     * Counts refreshes; a reply is applied only if no refresh began after its request was sent.
     */
    private int searchGeneration;

    @Override
    protected int getViewId() {
        return R.layout.activity_gas_serve_search;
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
        // The stored login token, or an empty string when none is saved; it is sent with every
        // list request.
        token = (String) SPUtils.get(mContext, "token", "");
        init();
        initViewController(recyclerView);
        priceList = new ArrayList<>();
        oidPrice = new ArrayList<>();
        data = new ArrayList<>();
        itemList = new ArrayList<>();
    }

    private void init() {
        adapter = new GasServeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setOnMutilRecyclerViewListener(this);
        ivDelete.setOnClickListener(this);
        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or all-space keyword starts no request, so the list keeps its earlier
                // results.
                key = s.toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    // A pending load-more is dropped with the old search.
                    recyclerView.stopLoadingMore();
                    showProgressDialog("正在加载");
                    pageNo = 1;
                    isRefresh = true;
                    getGasShipList(token, pageNo, limit, key);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                etSearchWord.setText("");
                break;
        }
    }

    private void getGasShipList(String token, Integer pageNo, Integer limit, String key) {
        // The flag is copied because the field can change before the reply arrives.
        final boolean refresh = isRefresh;
        if (refresh) {
            // Only refreshes bump the generation. A load-more shares the generation of the search
            // it extends, so a newer search makes its reply stale as well.
            searchGeneration++;
        }
        final int generation = searchGeneration;
        ApiImp.get().getGasShipList(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GasServeListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        if (refresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        // The retry repeats this call's page and keyword, but getGasShipList reads
                        // isRefresh again at the moment of the tap.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getGasShipList(token, pageNo, limit, key);
                            }
                        });

                        T.mustShow(mContext, "请检查网络", android.widget.Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GasServeListModel shipAuctionListModel) {
                        // A newer refresh has started, so this reply is dropped; a stale load-more
                        // still has its loading indicator stopped.
                        if (generation != searchGeneration) {
                            if (!refresh) {
                                recyclerView.stopLoadingMore();
                            }
                            return;
                        }
                        dissmisProgressDialog();
                        showContent();
                        if (shipAuctionListModel.getReturnCode() == 200) {
                            data = shipAuctionListModel.getData();
                            priceList.clear();
                            // Each gas entry gets the index of its group in the whole list: a page
                            // that is appended counts on from the groups already shown.
                            for (int i = 0; i < data.size(); i++) {
                                List<GasServeListModel.DataBean.GasListBean> gasList = shipAuctionListModel.getData().get(i).getGasList();
                                for (int j = 0; j < gasList.size(); j++) {
                                    // Example: with 10 groups already shown, every entry of an
                                    // appended page's first group gets item id 10, and its second
                                    // group gets 11; on refresh the first group gets 0.
                                    gasList.get(j).setItemId(i + (refresh ? 0 : itemList.size()));
                                }
                                priceList.addAll(gasList);
                            }
                            if (refresh) {
                                recyclerView.stopRefresh();
                                // itemList now shares the reply's list object, so a later
                                // load-more appends into that same list.
                                itemList = data;
                                oidPrice = new ArrayList<>(priceList);
                            } else {
                                recyclerView.stopLoadingMore();
                                itemList.addAll(data);
                                oidPrice.addAll(priceList);
                            }
                            // The adapter always receives the whole accumulated lists, not just
                            // the new page.
                            adapter.setData(itemList, oidPrice);


                        } else {
                            if (refresh) {
                                recyclerView.stopRefresh();
                            } else {
                                recyclerView.stopLoadingMore();
                                GasServeSearchAct.this.pageNo--;
                            }
                            T.mustShow(mContext, shipAuctionListModel.getMsg(), android.widget.Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the current keyword, which is still null if nothing has been
        // typed.
        isRefresh = true;
        pageNo = 1;
        getGasShipList(token, pageNo, limit, key);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request. A refused reply rolls it back; after an error the
        // retry asks for that page again.
        if (!TextUtils.isEmpty(key)) {
            isRefresh = false;
            pageNo++;
            getGasShipList(token, pageNo, limit, key);
        } else {
            // Without a keyword there is nothing to page through, so the indicator is just
            // stopped.
            recyclerView.stopLoadingMore();
        }
    }
}

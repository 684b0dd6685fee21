/*
 * Searches ship purchase requests by keyword and shows the results in a paged list with
 * pull-to-refresh and load-more. Each non-empty edit of the search box restarts at page 1, and
 * onLoadMore asks for the next page. Both go through shipBuyList, which keeps one request in
 * flight and then either replaces or extends the data list according to isRefresh. The listeners
 * and reply handlers share pageNo, isRefresh and data, and stopLoading rolls pageNo back when a
 * load-more fails. Tapping a row opens ShipBuyDataAct for that row's id.
 */
package melraria.haiyunyihao.features.shipsale;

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
import melraria.haiyunyihao.features.shipsale.adapter.ShipBuyAdapter;
import melraria.haiyunyihao.model.ShipBuyListModel;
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

public class ShipBuySearchAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.et_search_word)
    EditText etSearchWord;

    private ShipBuyAdapter adapter;

    /**
     * Page of the latest request, starting at 1. onLoadMore raises it before requesting, and
     * stopLoading lowers it again if that page fails.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    /**
     * Trimmed search text, which is null until the first edit. An empty text never starts a
     * search.
     */
    private String key;
    private String token;
    /**
     * Decides what a reply does: true replaces the list and ends the refresh spinner, false
     * appends and ends load-more. It is set right before each request, so it always describes the
     * latest one.
     */
    private boolean isRefresh;
    /**
     * The single outstanding request. A new request unsubscribes it first, so an older reply
     * cannot overwrite newer results.
     */
    private Subscription subscription;
    /**
     * Must stay the same list the adapter shows, because a row click reads the id from data at the
     * clicked position.
     */
    private List<ShipBuyListModel.DataBean> data;


    @Override
    protected int getViewId() {
        return R.layout.activity_ship_buy_search;
    }


    @Override
    protected void initEvent() {

        initViewController(recyclerView);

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
        token = (String) SPUtils.get(this, "token", "");
        data = new ArrayList<>();
        adapter = new ShipBuyAdapter();
        recyclerView.setLinearLayout();
        recyclerView.setOnMutilRecyclerViewListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setValue();
        adapter.addItems(data);

        ivDelete.setOnClickListener(this);

        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int position) {
                Intent intent = new Intent(ShipBuySearchAct.this, ShipBuyDataAct.class);
                // The id is sent under the extra key that ShipBuyDataAct reads, which is spelled
                // positon in both places.
                intent.putExtra("ship_buy_positon", data.get(position).getOid());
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
                // Runs on every edit, so typing a word sends one request per keystroke, and only
                // the last survives because shipBuyList cancels the one before.
                key = s.toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    // A pending load-more is dropped with the old search.
                    recyclerView.stopLoadingMore();
                    showProgressDialog("正在加载");
                    pageNo = 1;
                    isRefresh = true;
                    shipBuyList(token, pageNo + "", limit + "", key);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged with an empty key, which starts no
                // search, so the current results stay on screen.
                etSearchWord.setText("");
                break;
        }
    }

    /**
     * 求购列表
     *
     * @param token
     * @param pageNo
     * @param limit
     * @param key
     */
    private void shipBuyList(String token, String pageNo, String limit, String key) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = ApiImp
                .get()
                .shipBuyList(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipBuyListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        stopLoading();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // Restores the page of the failed request, undoing the decrement
                                // from stopLoading. Example: page 2 is shown, load-more asks for 3
                                // and fails, pageNo drops to 2, and the retry sets it back to 3.
                                ShipBuySearchAct.this.pageNo = Integer.parseInt(pageNo);
                                shipBuyList(token, pageNo, limit, key);
                            }
                        });

                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipBuyListModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipBuyListModel.DataBean> newData = model.getData();
                            // A null list counts as empty, so a refresh with no hits clears the
                            // list and shows the no-more-data toast.
                            if (newData == null) {
                                newData = new ArrayList<>();
                            }
                            if (newData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                // Replaces the reference rather than copying it, and the adapter
                                // is reset to this same list below.
                                data = newData;
                            } else {
                                recyclerView.stopLoadingMore();
                                data.addAll(newData);
                            }
                            adapter.resetItems(data);
                        } else {
                            // A non-200 reply undoes the paging step exactly as a network error
                            // does.
                            stopLoading();
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    /**
     * Ends whichever spinner the last request started. For a failed load-more it also steps pageNo
     * back, so the next attempt asks for the same page again.
     */
    private void stopLoading() {
        if (isRefresh) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadingMore();
            pageNo--;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so that no reply reaches the views of a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Reloads page 1 with the current key without checking it, so a refresh before any search
        // sends a null key.
        isRefresh = true;
        pageNo = 1;
        shipBuyList(token, pageNo + "", limit + "", key);
    }

    @Override
    public void onLoadMore() {
        // With no keyword, load-more ends at once and pageNo stays as it is.
        if (!TextUtils.isEmpty(key)) {
            isRefresh = false;
            pageNo++;
            shipBuyList(token, pageNo + "", limit + "", key);
        } else {
            recyclerView.stopLoadingMore();
        }
    }
}

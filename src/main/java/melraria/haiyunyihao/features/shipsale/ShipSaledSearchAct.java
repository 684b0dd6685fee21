/*
 * Search screen for second-hand ship sales. Each non-empty edit of the search box requests page 1
 * of matching listings, pull-to-refresh asks for page 1 again, and load-more asks for the next
 * page. Every request goes through shipSaleList, which cancels any running subscription first, so
 * only the newest response reaches the list. Callers set the shared isRefresh and pageNo before
 * each request, and the response reads them back: a refresh replaces the list, a load-more
 * appends, and a failure undoes the page step through stopLoading. Tapping a row opens
 * ShipSaledDataAct with that item's oid.
 */
package melraria.haiyunyihao.features.shipsale;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.shipsale.adapter.ShipSaledAdapter;
import melraria.haiyunyihao.model.ShipRentListModel;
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
 * 二手船舶搜索界面
 */
public class ShipSaledSearchAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {

    /**
     * Read from shared preferences in initEvent, falling back to "" when none is stored, and sent
     * with every request.
     */
    private String token;


    /**
     * The last trimmed search text. It is null until the user types, and onLoadMore only pages
     * while it is non-empty.
     */
    private String key;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;


    /**
     * Backs the adapter: a refresh replaces it with the response's list and a load-more appends to
     * it. Item clicks index into it, so it must hold the same rows the adapter shows.
     */
    private List<ShipRentListModel.DataBean> data;

    private ShipSaledAdapter adapter;
    /**
     * Starts at 1. A refresh or a typed search resets it to 1 and a load-more increments it before
     * the request, so the first load-more asks for page 2.
     */
    private int pageNo = 1;
    /**
     * Page size; it is sent as a string together with pageNo.
     */
    private int limit = 10;

    /**
     * Picks what a response does: true replaces the list, false appends to it. A typed search sets
     * it to true.
     */
    private boolean isRefresh;


    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_saled_search;
    }

    @Override
    protected void initEvent() {
        initViewController(recyclerView);
        // The token is read before init runs, so any request started afterwards already carries
        // it.
        token = (String) SPUtils.get(mContext, "token", "");

        toolbar.setNavigationIcon(R.mipmap.back_left);

        recyclerView.setOnMutilRecyclerViewListener(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                onBackPressed();
            }
        });
        ShipSaledSearchAct.this.init();


    }

    private void init() {


        data = new ArrayList<>();
        adapter = new ShipSaledAdapter();

        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        // The adapter is attached before the empty list is added, so the list starts out showing
        // no rows.
        recyclerView.setValue();
        adapter.addItems(data);


        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(ShipSaledSearchAct.this, ShipSaledDataAct.class);
                // The click index looks up data, which is the list last passed to resetItems, so
                // positions line up with the rows shown.
                intent.putExtra("sale_position", data.get(index).getOid());

                startActivity(intent);
            }
        });

        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged( Editable editable) {
                // Trimming makes whitespace-only input empty. Empty input sends no request and
                // leaves the current results on screen.
                key = editable.toString().trim();
                Log.d("ok", key);
                if (!TextUtils.isEmpty(key)) {
                    // A pending load-more is dropped with the old search.
                    recyclerView.stopLoadingMore();
                    showProgressDialog("正在加载");
                    pageNo = 1;
                    isRefresh = true;
                    shipSaleList(token, pageNo, limit, key);


                }
            }

        });


    }


    @Override
    public void onClick( View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged with an empty key, so no request is
                // made and the list keeps its rows.
                etSearchWord.setText("");

                break;
        }
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        shipSaleList(token, pageNo, limit, key);
    }

    @Override
    public void onLoadMore() {
        // With no key there is nothing to page, so the spinner is stopped at once. Example: page 1
        // is shown, load-more sends page 2, and if that fails stopLoading sets pageNo back to 1.
        if (!TextUtils.isEmpty(key)) {
            isRefresh = false;
            shipSaleList(token, ++pageNo, limit, key);
        } else {
            recyclerView.stopLoadingMore();
        }


    }

    /**
     * The parameters are final because the retry listener captures them; pageNo here shadows the
     * field.
     */
    private void shipSaleList(String token, final Integer pageNo, final Integer limit, final String key) {
        // Cancelling the earlier request keeps a stale response from overwriting or appending to
        // newer results.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The call runs on the io scheduler, and results come back on the main thread because the
        // callbacks touch views.
        mSubscription = ApiImp.get().shipSaleList(token, "" + pageNo, "" + limit, key).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ShipRentListModel>() {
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
                            public void onClick( View v) {
                                showProgressDialog("正在加载");
                                // Restores the field to the failed page before resending, because
                                // stopLoading already stepped it back for a load-more. Example:
                                // load-more asked for page 3, the error set the field to 2, and
                                // the retry sets it to 3 again.
                                ShipSaledSearchAct.this.pageNo = pageNo;
                                shipSaleList(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipRentListModel model) {

                        dissmisProgressDialog();
                        showContent();

                        // Only code 200 changes the list. Any other code stops the loading state,
                        // steps a load-more's page back and shows the server message.
                        if (model.getReturnCode() == 200) {
                            List<ShipRentListModel.DataBean> data1 = model.getData();
                            // A null payload is treated as empty, so a refresh clears the list and
                            // an append adds nothing.
                            if (data1 == null) {
                                data1 = new ArrayList<>();
                            }
                            if (data1.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                // Takes the response's list as the new backing list, so later
                                // appends go into that list.
                                data = data1;
                            } else {
                                data.addAll(data1);

                                recyclerView.stopLoadingMore();
                            }


                            adapter.resetItems(data);


                        } else {
                            stopLoading();
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }

                });
    }

    /**
     * Ends whichever indicator matches isRefresh. For a load-more it also steps pageNo back, so
     * the next load-more asks for the same page again; a refresh leaves pageNo unchanged.
     */
    private void stopLoading() {
        if (isRefresh) {
            recyclerView.stopRefresh();
        } else {
            recyclerView.stopLoadingMore();
            pageNo--;
        }
    }
}

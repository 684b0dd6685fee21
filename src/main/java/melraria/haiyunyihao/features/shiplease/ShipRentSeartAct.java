/*
 * Lets the user search ship-rent entries by keyword and page through the results. Each edit of the
 * search field sends page 1 of queryShipRent with the trimmed text. Refresh repeats page 1 for the
 * current key, and load-more asks for the next page only while a key is set. Each new request
 * cancels the previous one through mSubscription, and isRefresh decides whether a response
 * replaces data or appends to it.
 */
package melraria.haiyunyihao.features.shiplease;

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
 * 搜索租用船舶
 */
public class ShipRentSeartAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_rent_seart;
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
        // Runs after the view controller is set up around the list, so init can configure the list
        // and its listeners.
        init();

    }

    /**
     * The rows currently shown. Item clicks read the ID from it by index, so it must stay in step
     * with the adapter's items.
     */
    private List<ShipRentListModel.DataBean> data;
    private String token;
    private ShipSaledAdapter adapter;
    private int pageNo = 1;
    private int limit = 10;
    /**
     * Trimmed text of the search field. It is null until the first edit, so until then load-more
     * stops at once.
     */
    private String key;

    private void init() {
        token = (String) SPUtils.get(this, "token", "");
        recyclerView.setOnMutilRecyclerViewListener(this);
        data = new ArrayList<>();
        adapter = new ShipSaledAdapter();
        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        recyclerView.setValue();

        adapter.addItems(data);
        ivDelete.setOnClickListener(this);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, ShipRentDataAct.class);
                if (data != null && data.size() != 0) {
                    intent.putExtra("rent_detals_position", data.get(index).getOid());
                }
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
                // Every edit, including each typed character, restarts the search at page 1. An
                // empty key sends nothing and leaves the old results in place.
                key = s.toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    // A pending load-more is dropped with the old search.
                    recyclerView.stopLoadingMore();
                    showProgressDialog("正在加载");
                    pageNo = 1;
                    isRefresh = true;
                    queryShipRent(token, pageNo, limit, key);
                }
                Log.d("ok", "onTextChanged :" + key);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, and its empty-key check skips the
                // request.
                etSearchWord.setText("");
                break;
        }

    }

    private boolean isRefresh;

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        // Unlike load-more, refresh runs even with an empty or null key and passes that key on
        // unchanged.
        queryShipRent(token, pageNo, limit, key);
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(key)) {
            isRefresh = false;
            // Pre-incremented: with pageNo at 1, this asks for page 2. A non-200 reply steps it
            // back in onNext.
            queryShipRent(token, ++pageNo, limit, key);
        } else {
            recyclerView.stopLoadingMore();
        }

    }

    private void queryShipRent(final String token, final Integer pageNo, final Integer limit, final String key) {
        // Cancelling first means a slower response for an older key cannot overwrite newer
        // results. Only one search request is in flight at a time.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = ApiImp.get().queryShipRent(token, pageNo, limit, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipRentListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        if (isRefresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // Repeats the page and key captured in the final parameters, not
                                // the current field values.
                                queryShipRent(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipRentListModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<ShipRentListModel.DataBean> data = model.getData();
                            // A null list counts as an empty page: refresh installs a fresh empty
                            // list and load-more appends nothing.
                            if (data == null || data.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                                ShipRentSeartAct.this.data = data != null ? data : new ArrayList<ShipRentListModel.DataBean>();
                            } else {
                                if (data != null) {
                                    ShipRentSeartAct.this.data.addAll(data);
                                }
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(ShipRentSeartAct.this.data);
                        } else {
                            if (isRefresh) {
                                recyclerView.stopRefresh();
                            } else {
                                recyclerView.stopLoadingMore();
                                // ShipRentSeartAct.this is needed because the pageNo parameter
                                // shadows the field. Only a refused load-more steps back, so the
                                // next attempt asks for the same page.
                                ShipRentSeartAct.this.pageNo--;
                            }
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

}

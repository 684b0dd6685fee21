/*
 * Searches ship dynamic records as the user types and lists the results in pages of ten. A
 * non-blank edit of the search box, a pull-to-refresh or a load-more each call getShip with the
 * current key and a page number. The shared isRefresh flag, set beforehand, decides when the reply
 * arrives whether mList is replaced or extended and which loading indicator is stopped. Tapping a
 * row opens ShipDataAct with that row's oid, and the delete icon empties the box, which clears the
 * list.
 */
package melraria.haiyunyihao.features.shipdynamic;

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
import melraria.haiyunyihao.features.shipdynamic.adapter.ShipdynamicAdapter;
import melraria.haiyunyihao.model.ShipDynamicListModel;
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
 * Description:船舶动态搜索页面
 */
public class ShipDynamicSearch extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.recyclerView)
    MultiRecycleView recycleView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;

    /**
     * Rows backing the adapter. Item clicks index into it, so it must hold the same rows last
     * passed to resetItems.
     */
    List<ShipDynamicListModel.DataBean> mList;
    private String token;
    /**
     * The page is reset to 1 for each new search or refresh and advanced when a load-more page arrives.
     */
    private int pageNo;
    private ShipdynamicAdapter adapter;
    /**
     * Set by the caller right before getShip and read when the reply arrives. True means replace
     * the list and stop the refresh indicator; false means append and stop load-more.
     */
    private boolean isRefresh;
    /**
     * Last trimmed search text, reused by refresh and load-more; it is null before the first edit.
     */
    private String key;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_dynamic_search;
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

        token = (String) SPUtils.get(mContext, "token", "");
        initViewController(recycleView);
        init();
    }

    private void init() {
        mList = new ArrayList<>();
        adapter = new ShipdynamicAdapter();
        recycleView.setLinearLayout();
        recycleView.setAdapter(adapter);
        recycleView.setValue();
        // This activity receives onRefresh and onLoadMore from the list view.
        recycleView.setOnMutilRecyclerViewListener(this);
        //删除键
        ivDelete.setOnClickListener(this);

        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(ShipDynamicSearch.this, ShipDataAct.class);
                // The row's oid becomes the id that ShipDataAct loads.
                intent.putExtra("dynamic_details_position", mList.get(index).getOid());
                startActivity(intent);
            }
        });

        //监听搜索词
        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit that leaves non-blank text starts a new search at page 1. Each
                // keystroke cancels the previous request, sends a new one and replaces mSubscription.
                key = editable.toString().trim();
                // A blank box sends no request. It only empties the adapter and leaves mList
                // unchanged.
                if (!TextUtils.isEmpty(key)) {
                    if (mSubscription != null) {
                        mSubscription.unsubscribe();
                    }
                    // Any load-more in progress is ended, because the new search replaces the
                    // list.
                    recycleView.stopLoadingMore();
                    isRefresh = true;
                    pageNo = 1;
                    getShip(token, pageNo, key);
                } else {
                    adapter.clear();
                }

            }
        });
    }


    /**
     * 获取船舶动态列表
     *
     * @param token
     * @param pageNo
     * @param key
     */
    private void getShip(final String token, final Integer pageNo, final String key) {
        // Pages hold 10 rows. The request runs on the io scheduler, and the callbacks come back on
        // the main thread.
        mSubscription = ApiImp.get()
                .shipDynamicList(token, pageNo, 10, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipDynamicListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // Which indicator stops depends on isRefresh at the moment the error
                        // arrives.
                        if (isRefresh) {
                            recycleView.stopRefresh();
                        } else {
                            recycleView.stopLoadingMore();
                        }
                        // Retry repeats the same page and key. isRefresh is not reset, so its
                        // reply is handled as the failed request's would have been.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                getShip(token, pageNo, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipDynamicListModel shipDynamicListModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (shipDynamicListModel.getReturnCode() == 200) {
                            // Stores the page this request carried, for example 3 for a load-more
                            // sent while pageNo was 2.
                            ShipDynamicSearch.this.pageNo = pageNo;
                            List<ShipDynamicListModel.DataBean> data = shipDynamicListModel.getData();
                            // An empty page still goes through the branches below, so an empty
                            // refresh clears the list and an empty load-more adds nothing.
                            if (data.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            //判断是否为刷新
                            if (isRefresh) {
                                recycleView.stopRefresh();
                                // The response's list object replaces mList, so later load-more
                                // pages are appended to it.
                                mList = data;
                            } else {
                                mList.addAll(data);
                                recycleView.stopLoadingMore();
                            }
                            // The adapter is given the whole list each time, not just the new
                            // page.
                            adapter.resetItems(mList);
                        } else {
                            // A non-200 reply stops the indicator the same way an error does, but
                            // keeps the list and pageNo.
                            if (isRefresh) {
                                recycleView.stopRefresh();
                            } else {
                                recycleView.stopLoadingMore();
                            }
                            T.mustShow(mContext, shipDynamicListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing the text fires afterTextChanged with an empty key, which clears the
                // adapter.
                etSearchWord.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 with the last key.
        isRefresh = true;
        pageNo = 1;
        getShip(token, pageNo, key);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // False makes the reply append to mList and stop the load-more indicator.
        isRefresh = false;
        // After page 1 the request asks for page 2. pageNo only advances when that request
        // succeeds, so a failed page is asked for again.
        getShip(token, pageNo + 1, key);

    }
}

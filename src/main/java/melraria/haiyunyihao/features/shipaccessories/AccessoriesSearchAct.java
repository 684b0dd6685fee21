/*
 * Searches ship accessories page by page as the user types, lists the results, and opens a detail
 * screen when a row is tapped. Each text change cancels any request still running, then either
 * starts a fresh search from page 1 or empties the list when the box is blank. Pull-to-refresh and
 * load-more from MultiRecycleView go through the same getShipList. The isRefresh, pageNo and data
 * fields are shared between these entry points and the reply handler: a refresh reply replaces the
 * list, and a load-more reply appends to it.
 */
package melraria.haiyunyihao.features.shipaccessories;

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
import melraria.haiyunyihao.features.shipaccessories.adapter.ShipAccessoriesAdp;
import melraria.haiyunyihao.model.ShipAccessoriesListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/*****船舶配件推广搜索界面****/
public class AccessoriesSearchAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;
    private String usedAndNew; //配件是否是二手或者全新的
    private String token;
    private int pageNo;  //当前页数
    private String key;   //搜索关键字
    private boolean isRefresh;  //是否刷新获取加载
    private List<ShipAccessoriesListModel.DataBean> data;  //配件信息
    private ShipAccessoriesAdp adapter;
    private static final int PAGESIZE = 10;  //每页显示条数

    @Override
    protected int getViewId() {
        return R.layout.activity_accessories_search;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.recyclerView);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //全新/二手配件跳转过来的信息
        usedAndNew = getIntent().getStringExtra("accessories_type");
        token = (String) SPUtils.get(this, "token", "");
        //设置下拉刷新，上拉加载的回调接口
        recyclerView.setOnMutilRecyclerViewListener(this);
        init();
    }

    private void init() {
        // Starts as an empty list so that a load-more reply can append before any refresh; a
        // refresh reply later replaces this list object.
        data = new ArrayList<>();
        adapter = new ShipAccessoriesAdp();
        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        //recyclerView条目点击监听，加载配件详情界面
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(mContext, ShipAccessoriesDetailsAct.class);
                // index is the adapter row, and data holds the same items in the same order
                // because each successful reply passes data to resetItems.
                intent.putExtra("accessories_position",data.get(index).getOid());  //配件id
                startActivity(intent);
            }
        });
        //清除输入框中的内容
        ivDelete.setOnClickListener(this);
        //输入框内容监听回调
        etSearchWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so a box holding only spaces counts as empty and clears the list
                // instead of searching.
                key = editable.toString().trim();
                // Cancels the previous search and closes its spinner and dialog first, so a late
                // reply for an older keyword cannot overwrite the results for the new one.
                if (mSubscription != null) {
                    mSubscription.unsubscribe();
                    recyclerView.stopRefresh();
                    recyclerView.stopLoadingMore();
                    dissmisProgressDialog();
                }
                if (!TextUtils.isEmpty(key)) {
                    // A new keyword always starts again at page 1 and replaces the list when the
                    // reply comes.
                    isRefresh = true;
                    pageNo = 1;
                    showProgressDialog("正在加载");
                    getShipList(token, pageNo, PAGESIZE, key, usedAndNew);
                } else {
                    // With an empty box the visible list is emptied and no request is sent.
                    adapter.clear();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, which cancels any running search and
                // empties the list.
                etSearchWord.setText("");
                break;
        }
    }

    //获取配件列表信息
    private void getShipList(final String token, final Integer pageNo, Integer limit, String key, final String usedAndNew) {
        // Copied when the request is made, so its reply is treated as refresh or load-more
        // according to that request even if isRefresh changes before the reply arrives.
        final boolean refresh = isRefresh;
        // Runs the call on the io scheduler and delivers callbacks on the main thread, where the
        // views are updated. The subscription is kept so the next keyword can cancel it.
        mSubscription = ApiImp.get().getShipList(token, pageNo, PAGESIZE, key, usedAndNew)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipAccessoriesListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dissmisProgressDialog();
                        // Stops only the indicator that this request's kind started.
                        if (refresh) {
                            recyclerView.stopRefresh();
                        } else {
                            recyclerView.stopLoadingMore();
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                // The retry repeats the same page, keyword and type.
                                getShipList(token, pageNo, PAGESIZE, key, usedAndNew);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipAccessoriesListModel shipAccessoriesListModel) {
                        dissmisProgressDialog();
                        showContent();
                        // Only returnCode 200 counts as success. Any other code shows the server
                        // message, stops the indicator and leaves the list as it is.
                        if (shipAccessoriesListModel.getReturnCode() == 200) {
                            //加载成功
                            List<ShipAccessoriesListModel.DataBean> data1 = shipAccessoriesListModel.getData();
                            // An empty page still goes through the steps below: a refresh then
                            // shows an empty list, and a load-more adds nothing.
                            if (data1.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);    //没有更多数据了
                            }
                            if (refresh) {
                                recyclerView.stopRefresh();
                                // The returned list object becomes data, so later load-more
                                // replies append to it.
                                data = data1;
                            } else {
                                // For example, page 1 gave 10 items and page 2 gives 4, so data
                                // now holds 14 and resetItems shows all 14.
                                data.addAll(data1);
                                recyclerView.stopLoadingMore();
                            }
                            adapter.resetItems(data);
                        } else {
                            //请求失败，提示返回的信息
                            if (refresh) {
                                recyclerView.stopRefresh();
                            } else {
                                recyclerView.stopLoadingMore();
                                // For example, a refused page 3 leaves pageNo at 2, so the next
                                // load-more asks for page 3 again.
                                AccessoriesSearchAct.this.pageNo--;
                            }
                            T.mustShow(mContext, shipAccessoriesListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    @Override
    public void onRefresh() {
        // Reloads page 1 with the current keyword and type; the reply replaces the whole list.
        isRefresh = true;
        pageNo = 1;
        getShipList(token, pageNo, PAGESIZE, key, usedAndNew);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Pre-increment, so after page 1 this requests page 2. A refused reply steps the counter
        // back; after an error it stays advanced and the retry repeats that page.
        getShipList(token, ++pageNo, PAGESIZE, key, usedAndNew);
    }
}

/*
 * A search screen for pallet listings. Each edit of the search box resets to page 1 and requests
 * matches for the typed key, and clearing the box empties the shown list. Replies come back
 * through palletList, whose observer either replaces or appends to mList depending on isRefresh
 * and then pushes mList into the GoodsAdp adapter. Pull-to-refresh and load-more from the
 * MultiRecycleView reuse the same request with the stored token and key. Tapping a row opens
 * GoodsDetailAct with that row's oid.
 */
package melraria.haiyunyihao.features.publicgoods;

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
import melraria.haiyunyihao.features.publicgoods.adapter.GoodsAdp;
import melraria.haiyunyihao.model.PalletListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class SerchAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_public_goods)
    MultiRecycleView rvPublicGoods;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;
    /**
     * Read from shared preferences in initEvent; it is an empty string when nothing was stored.
     */
    private String token;
    /**
     * The last trimmed search text. onRefresh and onLoadMore reuse it, so it stays null until the
     * user has typed.
     */
    private String key;
    /**
     * The 1-based page to request. onLoadMore raises it before asking, and a non-200 reply to a
     * load-more steps it back.
     */
    private int pageNo=1;
    private List<PalletListModel.DataBean> mList;
    private GoodsAdp goodsAdp;
    /**
     * Tells the shared observer whether the reply is page 1, which replaces the list, or a later
     * page, which is appended.
     */
    private boolean isRefresh;


    @Override
    protected int getViewId() {
        return R.layout.activity_serch;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.ll_net);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The token is read before init wires the text listener, so requests fired by typing
        // already carry it.
        token = (String) SPUtils.get(this, "token","");
        rvPublicGoods.setOnMutilRecyclerViewListener(this);
        init();
    }

    private void init() {
        mList = new ArrayList<>();
        initData();
        goodsAdp = new GoodsAdp();
        rvPublicGoods.setLinearLayout();
        rvPublicGoods.setAdapter(goodsAdp);
        // mList is still empty here; rows only arrive from palletList replies.
        goodsAdp.addItems(mList);
        ivDelete.setOnClickListener(this);
        goodsAdp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent = new Intent(SerchAct.this, GoodsDetailAct.class);
                // index is the tapped adapter position and is looked up in mList; this works
                // because resetItems is always handed mList, so both hold the same order.
                intent.putExtra("pallet_position",mList.get(index).getOid());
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
                // Example: typing " rice " sets key to "rice", sets isRefresh, resets pageNo to 1
                // and requests 10 items, so the reply replaces whatever was shown.
                key = s.toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    isRefresh=true;
                    pageNo=1;
                    palletList(token,pageNo,10,key);
                }else{
                    // With an empty key no request is sent and only the adapter is cleared; mList
                    // keeps its rows until the next reply replaces it.
                    goodsAdp.clear();
                }

            }
        });
    }

    private void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Setting empty text fires afterTextChanged, which takes the empty-key branch and
                // clears the list.
                etSearchWord.setText("");
              break;

        }

    }

    /**
     * Requests one page of limit items matching key; mSubscription holds the request in flight,
     * and all three callbacks run on the main thread.
     */
    private void palletList(String token, Integer pageNo, Integer limit,String key) {
        // Each call cancels the request before it, so only the most recent request is answered.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = ApiImp.get().palletList(token,pageNo,limit,key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PalletListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure stops whichever indicator is running and shows an error view
                        // whose retry tap shows a progress dialog and repeats this request.
                        dissmisProgressDialog();
                        if (isRefresh)
                            rvPublicGoods.stopRefresh();
                        rvPublicGoods.stopLoadingMore();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // The retry uses this call's own parameters, not the current
                                // fields, so it asks again for the same key and page even if the
                                // user has typed since.
                                palletList(token,pageNo,limit,key);
                            }
                        });
                        T.mustShow(mContext,"请检查网络",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(PalletListModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 counts as success; any other code shows the
                        // server's message instead of touching the list.
                        if (model.getReturnCode() == 200) {
                            List<PalletListModel.DataBean> data = model.getData();
                            // An empty page only adds a toast and still goes through the replace
                            // or append below, so an empty refresh empties the list.
                            if(data.size()==0){
                                T.mustShow(mContext,"没有更多数据",Toast.LENGTH_SHORT);
                            }
                            // A refresh replaces mList with the returned page and stops the
                            // refresh indicator and any load-more it cancelled. A load-more
                            // appends the page to mList.
                            if (isRefresh) {
                                rvPublicGoods.stopRefresh();
                                rvPublicGoods.stopLoadingMore();
                                mList=data;
                            } else {
                                mList.addAll(data);
                                rvPublicGoods.stopLoadingMore();
                            }
                            goodsAdp.resetItems(mList);
                        } else {
                            if (isRefresh) {
                                rvPublicGoods.stopRefresh();
                                rvPublicGoods.stopLoadingMore();
                            } else {
                                rvPublicGoods.stopLoadingMore();
                                // A failed load-more rolls pageNo back so the next onLoadMore asks
                                // for the same page. Example: on page 2, load-more sets 3, a
                                // non-200 reply returns it to 2.
                                SerchAct.this.pageNo--;
                            }
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the current key.
        isRefresh=true;
        pageNo=1;
        palletList(token,pageNo,10,key);
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        // pageNo is raised before the request so the reply is the next unseen page.
        pageNo++;
        palletList(token,pageNo,10,key);
    }
}

/*
 * Searches engineering ship listings as the user types and shows the results in a list. Tapping a
 * result opens EngineerShipDetailsAct with that listing's id. Every change to the search field
 * triggers engineerShipList, which cancels any search still in flight before starting a new one,
 * so only the latest query's reply updates the list. The clear icon empties the field, and that
 * change itself triggers a search with an empty key.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.engineerproject.adapter.EngineerShipAdp;
import melraria.haiyunyihao.model.EngineerShipListModel;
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

public class EngineerShipSearchAct extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.et_search_word)
    EditText etSearchWord;
    /**
     * Both values are only ever read, so every search requests page 1 with a limit of 10.
     */
    private int pageNo = 1;
    private int limit = 10;
    private EngineerShipAdp adapter;
    private String token;
    /**
     * The list last handed to the adapter. Replacing it together with resetItems keeps click
     * positions pointing at the listing the user sees.
     */
    private List<EngineerShipListModel.DataBean> data;
    /**
     * Kept apart from mSubscription so that a new search cancels only the previous search.
     */
    private Subscription searchSubscription;

    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_ship_search;
    }

    @Override
    protected void initEvent() {
        token = (String) SPUtils.get(mContext, "token", "");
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
        initViewController(R.id.recyclerView);
        data = new ArrayList<>();
        adapter = new EngineerShipAdp();
        recyclerView.setLinearLayout();
        recyclerView.setAdapter(adapter);
        // The adapter starts with the empty list, so nothing shows until the first search returns.
        adapter.addItems(data);
        ivDelete.setOnClickListener(this);
        adapter.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int position) {
                Intent intent = new Intent(mContext, EngineerShipDetailsAct.class);
                // Reads the id from data at the tapped position. data is the same list the adapter
                // was last reset with.
                intent.putExtra("engineership_position", data.get(position).getOid());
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
                // Fires on every edit, including the programmatic clear from the delete icon.
                showProgressDialog("正在加载");
                engineerShipList(token, pageNo, limit, s.toString().trim());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.iv_delete:
                etSearchWord.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending search so its reply is not delivered after the activity is torn down.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void engineerShipList(String token, Integer pageNo, Integer limit, String key){
        // Drops the earlier request before starting the new one, so replies to outdated keys never
        // reach onNext.
        if (searchSubscription != null) {
            searchSubscription.unsubscribe();
        }
        searchSubscription = ApiImp.get().engineerShipList(token, pageNo, limit, key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerShipListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // Retry resends the same page, limit and key as the failed request.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                engineerShipList(token, pageNo, limit, key);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerShipListModel look) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 replaces the list. Any other code shows the
                        // server's message and keeps the old results.
                        if (look.getReturnCode() == 200){
                            data = look.getData();
                            adapter.resetItems(data);
                        }else{
                            T.mustShow(mContext, look.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}

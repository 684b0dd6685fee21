/*
 * Shows the user's documents as a paged list of ten per page, fetched with the stored token and
 * type "1". Tapping a row opens DocDetailAct with that document's url. initEvent sets up the
 * toolbar, list, adapter and item click, then requests page 1. Refresh reloads page 1 and replaces
 * the list, and load-more fetches the next page and appends it. page, isRefresh and data are
 * shared between the list callbacks, the item click and the main-thread Rx observer.
 */
package melraria.haiyunyihao.features.docfiles;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.docfiles.adapter.DocListAdp;
import melraria.haiyunyihao.model.DocListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class MyDocAct extends BaseActivity implements MultiRecycleView.OnMutilRecyclerViewListener {


    @BindView(R.id.mv_doc_list)
    MultiRecycleView mvDocList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from preferences in initEvent with "" as the default and passed on every request.
     */
    private String token;
    private DocListAdp docListAdp;
    /**
     * The list the adapter shows; the item click reads urls from it, and since every reset hands
     * this same list to the adapter, row indexes match it.
     */
    private ArrayList<DocListModel.DataBeanX.DataBean> data;
    /**
     * 1-based page last requested. Example: page is 3 after two load-mores; if the next load-more
     * gets a non-200 code, page drops from 4 back to 3.
     */
    private int page = 1;
    /**
     * Starts false, so the first response is appended to the empty list.
     */
    private boolean isRefresh;
    private int maxPage;

    @Override
    protected int getViewId() {
        return R.layout.act_my_doc;
    }

    @Override
    protected void initEvent() {
        title.setText("我的文档");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        token = (String) SPUtils.get(mContext, "token", "");
        // Dismissed again in onCompleted or onError once the request finishes.
        showProgressDialog("正在加载");
        mvDocList.setOnMutilRecyclerViewListener(this);
        mvDocList.setLinearLayout();
        docListAdp = new DocListAdp();
        mvDocList.setAdapter(docListAdp);
        data = new ArrayList<>();
        docListAdp.addItems(data);
        // index is the tapped row's position and is used to look up the url in data.
        docListAdp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                Intent intent =new Intent(MyDocAct.this,DocDetailAct.class);
                intent.putExtra("url",data.get(index).getUrl());
                startActivity(intent);
            }
        });
        // Page 1 here matches the initial value of the page field.
        getDocList(token, 1, 10, "1");
    }

    private void getDocList(String token, Integer pageNo, Integer limit, String type) {
        // Work runs on the IO scheduler and callbacks on the main thread, so the observer may
        // update views and fields.
        ApiImp.get().getDocList(token, pageNo, limit, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocListModel>() {
                    @Override
                    public void onCompleted() {
                        // Both indicators are stopped whatever kind of request finished.
                        dissmisProgressDialog();
                        mvDocList.stopLoadingMore();
                        mvDocList.stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        mvDocList.stopLoadingMore();
                        mvDocList.stopRefresh();
                        // Only a load-more past the first page advanced page, so only that is
                        // undone; a refresh keeps page at 1.
                        if (!isRefresh && page > 1) {
                            page--;
                        }
                        showToast("加载错误");
                    }

                    @Override
                    public void onNext(DocListModel docListModel) {
                        // Read before the return code check, so every response is expected to
                        // include a data object.
                        maxPage = docListModel.getData().getMaxPage();
                        if (docListModel.getReturnCode() == 200) {
                            List<DocListModel.DataBeanX.DataBean> docs = docListModel.getData().getData();
                            if (docs.size() != 0) {
                                if (isRefresh) {
                                    mvDocList.stopRefresh();
                                    // The response list replaces data; the cast expects the parsed
                                    // list to be an ArrayList, and later load-mores append to it.
                                    data = (ArrayList<DocListModel.DataBeanX.DataBean>) docs;
                                } else {
                                    data.addAll(docs);
                                }
                                // The adapter is reset with the full list each time, not just the
                                // new page.
                                docListAdp.resetItems(data);
                            } else {
                                // An empty page is reported as no more data, and page is not
                                // rolled back.
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                                mvDocList.stopLoadingMore();
                            }
                        } else {
                            // A non-200 code shows the server's message and undoes a load-more's
                            // page step, the same as onError.
                            T.mustShow(mContext, docListModel.getMsg().toString(), Toast.LENGTH_SHORT);
                            if (!isRefresh && page > 1) {
                                page--;
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and marks the response so that it replaces the list.
        isRefresh = true;
        page = 1;
        getDocList(token, page, 10, "1");
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent, and onError or a non-200 code steps it
        // back.
        isRefresh = false;
        ++page;
        getDocList(token, page, 10, "1");
    }
}

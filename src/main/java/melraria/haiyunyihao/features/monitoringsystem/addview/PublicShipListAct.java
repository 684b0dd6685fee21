/*
 * Shows a paged list of ships from the server and, when one is tapped, opens its photo list or
 * file list depending on the title the activity was started with. newIntent stores that title;
 * initEvent reads it with the saved token and wires the adapter and list callbacks. onResume and
 * onRefresh ask findShip for page 1 and onLoadMore for the next page. findShip's observer then
 * replaces or extends data according to isRefresh and winds pageNo back when a next-page request
 * fails, all on the main thread.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.monitoringsystem.adp.ShipAdp;
import melraria.haiyunyihao.model.FindShipModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class PublicShipListAct extends BaseActivity implements MultiRecycleView.OnMutilRecyclerViewListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mulRc)
    MultiRecycleView mulRc;
    @BindView(R.id.activity_public_ship_list)
    LinearLayout activityPublicShipList;
    /**
     * Extra key written by newIntent and read back in initEvent.
     */
    private static final String TITLE = "title";
    private String title1;
    /**
     * Page numbers start at 1; every reload from the top resets this to 1 and each load-more adds
     * one.
     */
    private int pageNo = 1;
    private int limit = 10;
    private ShipAdp adp;
    /**
     * The click handler indexes into this list, so it must hold exactly what was last given to
     * adp.resetItems.
     */
    private List<FindShipModel.DataBean> data = new ArrayList<>();
    private String token;
    /**
     * Read by the findShip callbacks to choose between replacing and appending, and between
     * stopping the refresh or the load-more indicator.
     */
    private boolean isRefresh;

    public static Intent newIntent(Context context, String title) {
        Intent i = new Intent(context, PublicShipListAct.class);
        i.putExtra(TITLE, title);
        return i;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_public_ship_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on every resume makes the list current again after returning from a
        // photo or file list.
        isRefresh = true;
        pageNo = 1;
        showProgressDialog("正在加载");
        findShip(token, pageNo, limit);
    }


    @Override
    protected void initEvent() {
        initViewController(mulRc);
        title1 = getIntent().getStringExtra(TITLE);
        ToolbarHelper.setToolBar(this, title1);
        token = (String) SPUtils.get(mContext, "token", "");
        adp = new ShipAdp();
        mulRc.setAdapter(adp);
        mulRc.setOnMutilRecyclerViewListener(this);
        adp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                // Only the two exact titles lead anywhere; with any other title a tap does
                // nothing.
                if (TextUtils.equals(title1, "我的照片")) {
                    startActivity(PhotoListAct.newIntent(mContext, data.get(index).getShipId() + ""));
                } else if (TextUtils.equals(title1, "我的录像")) {
                    startActivity(FileListAct.newIntent(mContext, data.get(index).getShipId() + ""));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onRefresh() {
        isRefresh = true;
        pageNo = 1;
        findShip(token, pageNo, limit);
    }

    @Override
    public void onLoadMore() {
        // pageNo is increased before the request and is put back if the request fails.
        isRefresh = false;
        pageNo++;
        findShip(token, pageNo, limit);
    }


    /**
     * The parameters shadow the fields and are final, so the callbacks keep the page this request
     * asked for; the field is reached as PublicShipListAct.this.pageNo.
     */
    private void findShip(final String token, final int pageNo, final int limit) {
        ApiImp.get().findShip(token, pageNo, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FindShipModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        if (isRefresh) {
                            mulRc.stopRefresh();
                        } else {
                            mulRc.stopLoadingMore();
                            // For example, a load-more from page 2 asks for page 3; if it fails
                            // the field goes back to 2, so the next load-more asks for page 3
                            // again.
                            PublicShipListAct.this.pageNo = pageNo - 1;
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry sets the field to the page that failed and asks again;
                                // isRefresh is left as it was, so the answer is handled as replace
                                // or append as before.
                                PublicShipListAct.this.pageNo = pageNo;
                                showProgressDialog("正在加载");
                                findShip(token, pageNo, limit);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(FindShipModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            List<FindShipModel.DataBean> tomarrowModelData = model.getData();
                            // An empty page only adds a message; processing goes on, so an empty
                            // refresh leaves the list empty.
                            if (tomarrowModelData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                mulRc.stopRefresh();
                                // A refresh swaps in the response's own list, and later load-mores
                                // append into that list.
                                data = tomarrowModelData;
                            } else {
                                data.addAll(tomarrowModelData);
                                mulRc.stopLoadingMore();
                            }
                            adp.resetItems(data);
                        } else {
                            // A return code other than 200 rolls back like a failed request but
                            // shows the server's message instead of the retry screen.
                            if (isRefresh) {
                                mulRc.stopRefresh();
                            } else {
                                mulRc.stopLoadingMore();
                                PublicShipListAct.this.pageNo = pageNo - 1;
                            }
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}

/*
 * Lists the user's ships page by page, opens the monitoring screen for a tapped ship and lets the
 * user add a ship through a dialog. Paging works the same way: onResume and onRefresh load page 1,
 * onLoadMore loads the next page, and findShip's observer replaces or appends to data and rolls
 * pageNo back on failure. Adding starts in onClick, which shows an AddShipDialog. Its callback
 * sends the account and hashed password to addShip and keeps the entered ship name, which a
 * successful reply stores under the new ship id before the list is reloaded.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.features.monitoringsystem.adp.ShipMonitorAdp;
import melraria.haiyunyihao.features.monitoringsystem.dialog.AddShipDialog;
import melraria.haiyunyihao.model.AddShipMModel;
import melraria.haiyunyihao.model.FindShipModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.JsonUtil;
import util.MD5Utils;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class ShipMonitorAct extends BaseActivity implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mulRc)
    MultiRecycleView mulRc;
    @BindView(R.id.activity_ship_monitor)
    LinearLayout activityShipMonitor;
    private int pageNo = 1;
    private boolean isRefresh;
    private int limit = 10;
    private ShipMonitorAdp adp;
    private List<FindShipModel.DataBean> data = new ArrayList<>();
    private String token;
    /**
     * Set in the dialog callback just after addShip is called; the reply is delivered through the
     * main thread, so onNext cannot read it before that callback has returned.
     */
    private String mShipName;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_monitor;
    }

    @Override
    protected void initEvent() {
        initViewController(mulRc);
        ToolbarHelper.setToolBarRight(this, "船舶列表", "添加船舶");
        token = (String) SPUtils.get(mContext, "token", "");
        mulRc.setOnMutilRecyclerViewListener(this);
        // Clicks on addAddress reach onClick, which opens the add-ship dialog.
        addAddress.setOnClickListener(this);
        adp = new ShipMonitorAdp();
        mulRc.setAdapter(adp);
        adp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
                // The ship id is passed as a string, together with the ship's name, both taken
                // from data at the tapped index.
                startActivity(MonitorAct.getIntent(mContext, data.get(index).getShipId() + "", data.get(index).getShipName()));
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on each resume brings the list up to date after coming back from
        // the monitoring screen.
        isRefresh = true;
        pageNo = 1;
        showProgressDialog("正在加载");
        findShip(token, pageNo, limit);
    }

    /**
     * Parameters are final and shadow the fields, so callbacks use the page this request asked for
     * and write the field through ShipMonitorAct.this.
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
                            // Example: a load-more from page 4 that fails sets the field back to
                            // 3, so the next load-more asks for page 4 again.
                            ShipMonitorAct.this.pageNo = pageNo - 1;
                        }
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry puts back the failed page number and asks again, leaving
                                // isRefresh unchanged so the result is replaced or appended as
                                // before.
                                ShipMonitorAct.this.pageNo = pageNo;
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
                            if (tomarrowModelData.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                mulRc.stopRefresh();
                                // A refresh takes the response's list as the new data, which later
                                // load-mores extend.
                                data = tomarrowModelData;
                            } else {
                                data.addAll(tomarrowModelData);
                                mulRc.stopLoadingMore();
                            }
                            adp.resetItems(data);
                        } else {
                            // A non-200 code unwinds like a failure but shows the server's message
                            // and no retry screen.
                            if (isRefresh) {
                                mulRc.stopRefresh();
                            } else {
                                mulRc.stopLoadingMore();
                                ShipMonitorAct.this.pageNo = pageNo - 1;
                            }
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Only add_address is handled; clicks from any other view fall through the switch.
        switch (v.getId()) {
            case R.id.add_address:
                final AddShipDialog dialog = new AddShipDialog(mContext);
                dialog.show();
                dialog.setTvTop("添加船舶");
                dialog.setmOnButtonClick(new AddShipDialog.OnButtonClick() {
                    @Override
                    public void onButtonClick(String account, String psw, String shipName) {
                        showProgressDialog("正在加载");
                        // The password is hashed with MD5Utils.md5Password before JsonUtil packs
                        // account and password into the string sent with the token.
                        addShip(token, new JsonUtil().setParam("account", account)
                                .setParam("password", MD5Utils.md5Password(psw))
                                .encrypt());
                        mShipName = shipName;
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Both arguments are final so the retry on failure resends the same token and payload.
     */
    private void addShip(final String token, final String encrypt) {
        ApiImp.get().addShip(token, encrypt).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddShipMModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                // Nothing to roll back here, so retrying just repeats the call.
                                addShip(token, encrypt);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(AddShipMModel loginModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (loginModel.getReturnCode() == 200) {
                            // remember the entered ship name under the new ship's id
                            SPUtils.put(mContext,loginModel.getData().getShipId()+"",mShipName);
                            T.mustShow(mContext, "添加成功", Toast.LENGTH_SHORT);
                            // onRefresh reloads page 1 so the new ship shows up; unlike onResume
                            // it opens no progress dialog.
                            onRefresh();

                        } else {
                            // On a non-200 code the ship name is not stored and the list is not
                            // reloaded.
                            T.mustShow(mContext, loginModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

}

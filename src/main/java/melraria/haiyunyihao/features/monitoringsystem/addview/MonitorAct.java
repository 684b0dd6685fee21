/*
 * Shows the camera monitors registered for one ship and lets the user add new ones. The ship id
 * and name arrive as intent extras built by getIntent. Each onResume fetches the list through
 * findMemberList, decrypts it and hands it to the adapter. dataBeen is the list that both the
 * fetch and a successful add write into. Tapping an item opens MonitoringSystemAct with that
 * monitor's credentials, and the toolbar's add button opens a dialog whose input is encrypted and
 * sent by addShipMonitor. Both requests run on the io scheduler, report back on the main thread
 * and show a retry view on failure.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import melraria.haiyunyihao.features.monitoringsystem.MonitoringSystemAct;
import melraria.haiyunyihao.features.monitoringsystem.adp.MonitorAdp;
import melraria.haiyunyihao.features.monitoringsystem.dialog.AddMonitorDialog;
import melraria.haiyunyihao.model.AddMonitorModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.AESUtils;
import util.AesUtil;
import util.GsonUtil;
import util.JsonUtil;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class MonitorAct extends BaseActivity implements View.OnClickListener {


    /**
     * Extra keys shared by getIntent and initEvent; both must use these same strings.
     */
    private static final String SHIPID = "shipid";
    private static final String SHIPNAME = "shipname";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mulRc)
    MultiRecycleView mulRc;
    @BindView(R.id.activity_monitor)
    LinearLayout activityMonitor;
    private MonitorAdp adp;
    private String token;
    private String shipId;
    private String shipName;
    /**
     * Starts as an empty list and is replaced wholesale by each successful list fetch, while a
     * successful add appends to whatever list is current.
     */
    private List<AddMonitorModel.DataBean> dataBeen = new ArrayList<>();
    /**
     * Ship name typed in the add dialog, kept until the add response arrives so it can be stored
     * against the new monitor id.
     */
    private String mShipName;
    /**
     * Holds only the latest list request, so that onDestroy can cancel it.
     */
    private Subscription subscription;

    /**
     * Static overload of the name; the no-argument getIntent() used in initEvent is still
     * Activity's own method that returns the launching intent.
     */
    public static Intent getIntent(Context context, String ShipId, String ShipName) {
        Intent intent = new Intent(context, MonitorAct.class);
        intent.putExtra(SHIPID, ShipId);
        intent.putExtra(SHIPNAME, ShipName);
        return intent;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_monitor;
    }

    @Override
    protected void initEvent() {
        initViewController(mulRc);
        // Read once here and reused by both requests, including their retries.
        token = (String) SPUtils.get(mContext, "token", "");
        shipId = getIntent().getStringExtra(SHIPID);
        shipName = getIntent().getStringExtra(SHIPNAME);
        ToolbarHelper.setToolBarRight(MonitorAct.this, "摄像头列表", "添加监控");
        addAddress.setOnClickListener(this);
        adp = new MonitorAdp();
        mulRc.setAdapter(adp);
        // Pull-to-refresh is off; reloading happens in onResume instead.
        mulRc.setRefreshEnable(false);
        adp.setOnItemOnListener(new BaseRecyclerAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(int id, int index) {
//                Android8.0系统先不用
                if (Build.VERSION.SDK_INT >= 26) {
                    showToast("Android 8.0系统暂不可用...请用低于8.0系统手机查看");
                } else {
                    // dataBeen is empty until the first list response succeeds.
                    if (dataBeen != null) {
                        // A per-ship name is looked up in preferences under the item's ship id;
                        // when none is stored, the ship name from the intent is used.
                        String name = (String) SPUtils.get(mContext, dataBeen.get(index).getShipId() + "", "");
                        if (TextUtils.isEmpty(name)) {
                            name = shipName;
                        }
                        // The stored password is decrypted with AESUtils first, so
                        // MonitoringSystemAct receives it decoded alongside the account and serial
                        // number.
                        startActivity(MonitoringSystemAct.newIntent(mContext,
                                dataBeen.get(index).getAccount(),
                                AESUtils.decode(dataBeen.get(index).getPassword()),
                                dataBeen.get(index).getSerialNum(),
                                name,
                                dataBeen.get(index).getMonitorId() + "",
                                dataBeen.get(index).getMonitorName()));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, for example after
        // MonitoringSystemAct closes, so the list is always fetched again from the server.
        isRefresh = true;
        showProgressDialog("正在加载");
        findMemberList(token, shipId);
    }

    private boolean isRefresh;
    private int pageNo = 1;
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated MonitorAct$$ViewBinder.
        ButterKnife.bind(MonitorAct.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address://添加监控
                final AddMonitorDialog dialog = new AddMonitorDialog(mContext);
                dialog.show();
                dialog.setmOnButtonClick(new AddMonitorDialog.OnButtonClick() {
                    @Override
                    public void onButtonClick(String shipAcconut, String psw, String shipName, String seriNum) {
                        // Kept in a field because the response callback runs later and needs it.
                        mShipName = shipName;
                        // Long.valueOf below throws NumberFormatException unless the shipId extra
                        // is a decimal number.
                        showProgressDialog("正在加载");
                        // The password is encrypted with AesUtil, the whole JSON body is encrypted
                        // with encryptWrapped, and then every newline is removed before sending.
                        addShipMonitor(token, replace(new JsonUtil()
                                .setParam("account", shipAcconut)
                                .setParam("shipId", Long.valueOf(shipId))
                                .setParam("serialNum", seriNum)
                                .setParam("password",AesUtil.encode(psw))
                                .encryptWrapped()));
                        // The dialog closes as soon as the request starts, not when it succeeds;
                        // failures surface through the retry view and the toast.
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Removes every line feed, so "a\nb\n" becomes "ab"; carriage returns are kept. Used on the
     * encrypted body before it is sent.
     */
    public String replace(String ss) {
        return ss.replace("\n","");
    }

    /**
     * token and encrypt are final so the retry handler can resend exactly the same encrypted body.
     */
    private void addShipMonitor(final String token, final String encrypt) {
        // Network work runs on the io scheduler; the callbacks below run on the main thread, so
        // they can touch views directly.
        ApiImp.get()
                .addShipMonitor(token, encrypt)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddMonitorModel>() {//接口请求加载数据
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
                                addShipMonitor(token, encrypt);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(AddMonitorModel bean) {
                        dissmisProgressDialog();
                        showContent();
                        // On code 200 the new monitor is appended locally and the adapter is reset
                        // without a refetch; any other code shows the server's message and leaves
                        // the list unchanged.
                        if (bean.getReturnCode() == 200) {
                            T.mustShow(mContext, "添加成功", Toast.LENGTH_SHORT);
                            AddMonitorModel.DataBean data = bean.getData();
                            // Stores the dialog's ship name under the key "v" followed by the new
                            // monitor id.
                            SPUtils.put(mContext, "v" + data.getMonitorId(), mShipName);
                            dataBeen.add(data);
                            adp.resetItems(dataBeen);
                        } else {
                            T.mustShow(mContext, bean.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending list request so its callbacks don't run against a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * The response's data field is an encrypted string: it is decoded with AESUtils and parsed as
     * a JSON array of DataBean, which replaces dataBeen entirely.
     */
    private void findMemberList(final String token, final String shipId) {
        subscription = ApiImp.get()
                .findMemberList(token, shipId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ForgotPasswordModel>() {//接口请求加载数据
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
                                // Retry reuses the same token and ship id and reassigns
                                // subscription to the new request.
                                findMemberList(token, shipId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel bean) {
                        dissmisProgressDialog();
                        showContent();
                        if (bean.getReturnCode() == 200) {
                            String data = AESUtils.decode(bean.getData());
                            dataBeen = GsonUtil.jsonAToList(data, AddMonitorModel.DataBean.class);
                            adp.resetItems(dataBeen);
                        } else {
                            T.mustShow(mContext, bean.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

}

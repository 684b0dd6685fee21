/*
 * Lists the photos stored on the device for every camera monitor of one ship. initEvent reads the
 * ship id from the intent and the token from preferences, then findMemberList fetches and decrypts
 * the ship's monitor list. For each monitor, the photo files kept under its serial number are
 * gathered through ShipFileManager and wrapped as PhotoFileBean. The combined list is shown in a
 * new MyRecordAdp. The fetch runs once per activity creation, and onDestroy cancels it if it is
 * still pending.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.content.Context;
import android.content.Intent;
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
import melraria.haiyunyihao.features.monitoringsystem.PhotoFileBean;
import melraria.haiyunyihao.features.monitoringsystem.adp.MyRecordAdp;
import melraria.haiyunyihao.model.AddMonitorModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.AESUtils;
import util.GsonUtil;
import util.SPUtils;
import util.ShipFileManager;
import util.T;
import util.ToolbarHelper;

public class PhotoListAct extends BaseActivity {


    private static final String SHIPID = "shipid";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mulRc)
    MultiRecycleView mulRc;
    @BindView(R.id.activity_file_list)
    LinearLayout activityFileList;
    private List<AddMonitorModel.DataBean> dataBeen;
    private String token;
    private String shipId;
    private Subscription subscription;
    /**
     * Passed into every PhotoFileBean built here and never changed in this class, so every item is
     * marked as a photo.
     */
    private boolean isPhoto = true;

    @Override
    protected int getViewId() {
        return R.layout.activity_file_list;
    }


    /**
     * Carries only the ship id, which initEvent reads back with the same key.
     */
    public static Intent newIntent(Context context, String shipId) {
        Intent intent = new Intent(context, PhotoListAct.class);
        intent.putExtra(SHIPID, shipId);
        return intent;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(PhotoListAct.this, "我的照片");
        initViewController(mulRc);
        shipId = getIntent().getStringExtra(SHIPID);
        token = (String) SPUtils.get(mContext, "token", "");
        // The list is loaded only here, not in onResume, so returning to this screen shows the
        // photos as they were at creation.
        showProgressDialog("正在加载");
        findMemberList(token, shipId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(PhotoListAct.this);
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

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
                                // Retry resends with the same token and ship id and replaces
                                // subscription.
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
                            // Flat list in monitor order: all photos of the first monitor, then
                            // the second, and so on. A monitor with no photos adds nothing, so
                            // monitors with 3 and 0 files give 3 items.
                            List<PhotoFileBean> totl = new ArrayList<>();
                            for (AddMonitorModel.DataBean d : dataBeen) {
                                List<File> file=ShipFileManager.getPhoto(PhotoListAct.this, d.getSerialNum());
                                List<PhotoFileBean> beans = new ArrayList<>();
                                for (File f : file) {
                                    beans.add(new PhotoFileBean(f, d.getSerialNum(), isPhoto));
                                }
                                totl.addAll(beans);
                            }
                            // A new adapter is created and attached on each successful response,
                            // replacing any earlier one.
                            MyRecordAdp adp = new MyRecordAdp();
                            mulRc.setAdapter(adp);
                            adp.resetItems(totl);
                            // Refresh and load-more are both off because the whole list is built
                            // in one pass.
                            mulRc.setRefreshEnable(false);
                            mulRc.setLoadMoreable(false);
                        } else {
                            // Any code other than 200 only shows the server message; no list is
                            // built and the recycler keeps its previous adapter.
                            T.mustShow(mContext, bean.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

}

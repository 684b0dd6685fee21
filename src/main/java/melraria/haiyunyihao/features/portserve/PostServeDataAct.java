/*
 * Shows one port-service detail record. initEvent reads the record id and the saved token, and
 * getDataFromServer fetches the detail on an IO thread. On a 200 reply it fills the views, the
 * image grid and the follow icon, and only then attaches the click listeners. onClick routes each
 * tap to going back, follow or unfollow, the map screen or a phone call. isCollected is the shared
 * follow state: it is set from the server's isFollow flag, set true by addPortSeviceFollow and
 * cleared by onFollowCancelled, and it decides which request the next tap on the follow icon
 * sends.
 */
package melraria.haiyunyihao.features.portserve;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.features.gaodelocation.LoactionAct;
import melraria.haiyunyihao.features.gasserve.adapter.GridImgAdapter;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GaKouDetailModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;

/**
 * 口岸服务详情
 */
public class PostServeDataAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibtn)
    ImageButton ibtn;
    @BindView(R.id.tv_xiangqing)
    TextView tvXiangqing;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.tv_port)
    TextView tvPort;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_service)
    TextView tvShopService;
    @BindView(R.id.tv_shop_contactor)
    TextView tvShopContactor;
    @BindView(R.id.tv_shop_bei_zhu)
    TextView tvShopBeiZhu;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Record id from the "detail_id" extra; it is 0 when the extra is absent, and it is sent to
     * the detail request as a decimal string.
     */
    private long oid;
    /**
     * Read once in initEvent, with an empty string when nothing was saved under "token", and
     * passed unchanged to the detail, follow and cancel requests.
     */
    private String token;
    private List<String> list;
    private GridImgAdapter gridImgAdapter;
    /**
     * Starts false and is only changed by a detail reply, a successful follow or a cancelled
     * follow.
     */
    private boolean isCollected;
    /**
     * Unmasked number kept for dialing, while tvPhoneNum shows the masked form set in setDatae.
     */
    private String contactNumber;

    @Override
    protected int getViewId() {
        return R.layout.act_post_serve_data;
    }

    @Override
    protected void initEvent() {
        initViewController(scrollView);
        tvXiangqing.setText(getString(R.string.data));
        list = new ArrayList<>();
        Intent intent = this.getIntent();
        oid = intent.getLongExtra("detail_id", 0);
        token = (String) SPUtils.get(this, "token", "");
        getDataFromServer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn:
                onBackPressed();
                break;
            case R.id.iv_collect:
                // isCollected picks the request: when not followed, a follow is sent; when
                // followed, the follow is cancelled with the "PORT_SERVICE" type and the icon
                // view.
                if (!isCollected) {
                    addPortSeviceFollow(token, oid);
                } else {
                    cancelFollow(token, oid, "PORT_SERVICE", ivCollect);
                }
                break;
            case R.id.fab:
                checkLocationPermission();
                break;
            case R.id.button:
                // contactNumber stays null until a detail reply is applied, but this listener is
                // only attached in that same step.
                Call.callPhone(this, contactNumber);
                break;
            default:
                break;
        }
    }

    /**
     * If App.hasRuntimePermissions() is true and coarse location is not granted, this tap requests coarse
     * and fine location and opens nothing. Otherwise it opens LoactionAct with the displayed
     * address.
     */
    private void checkLocationPermission() {
        if (App.hasRuntimePermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // 进行权限请求
                ActivityCompat.requestPermissions((Activity) mContext,
                        new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION},
                        Constant.PERMISSON_LOCATION);

            } else {
                android.content.Intent intent = new android.content.Intent(PostServeDataAct.this,
                        LoactionAct.class);
                String address = tvAddress.getText().toString().trim();

                intent.putExtra("address", address);

                startActivity(intent);
            }
        } else {
            android.content.Intent intent = new android.content.Intent(PostServeDataAct.this,
                    LoactionAct.class);

            String address = tvAddress.getText().toString().trim();

            intent.putExtra("address", address);

            startActivity(intent);
        }
    }

    /**
     * 口岸服务详情
     */
    public void setDatae(GaKouDetailModel gaKouDetailModel) {
        // Concatenating with "" turns the browse count into text, so a count of 37 is shown as
        // "37".
        String seeNum = "" + gaKouDetailModel.getData().getBrowseRecord();
        tvSeeNum.setText(seeNum);
        tvShopName.setText(gaKouDetailModel.getData().getSellerName());
        tvShopService.setText(gaKouDetailModel.getData().getServiceType());
        tvAddress.setText(gaKouDetailModel.getData().getSellerAddress());
        contactNumber = gaKouDetailModel.getData().getContactNumber();
        String num = Call.hideNum(contactNumber);
        // Shows the masked form from Call.hideNum when it returns one, and falls back to the raw
        // number when it returns null.
        tvPhoneNum.setText(num == null ? contactNumber : num);
        tvShopContactor.setText(gaKouDetailModel.getData().getContacts());
        tvShopBeiZhu.setText(gaKouDetailModel.getData().getRemarks());
        tvPort.setText(gaKouDetailModel.getData().getPortName());
    }

    public void getDataFromServer() {
        // Also the retry target of the error view, so a failed load can be run again from the same
        // screen.
        showProgressDialog("正在加载...");
        // The request runs on an IO thread and its callbacks run on the main thread, which the
        // view updates below need. The subscription is stored in mSubscription, replacing any
        // earlier one.
        mSubscription = ApiImp.get()
                .getGangKouDetail(token, "" + oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GaKouDetailModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before the error view appears, and a retry tap
                        // starts a fresh load with its own dialog.
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getDataFromServer();
                                    }
                                });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(GaKouDetailModel gaKouDetailModar) {
                        dissmisProgressDialog();
                        // Any other return code only toasts the server message, leaving the views
                        // empty and the click listeners unattached.
                        if (gaKouDetailModar.getReturnCode() == 200) {

                            // isFollow 1 sets the collected icon and the flag, 0 clears the flag
                            // and leaves the icon as it is, and any other value changes neither.
                            if (gaKouDetailModar.getData().getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                isCollected = true;
                            } else if (gaKouDetailModar.getData().getIsFollow() == 0) {
                                isCollected = false;
                            }
                            // This local list shadows the list field, and only the local one,
                            // holding one URL per picture in server order, reaches the adapter.
                            List<String> list = new ArrayList<String>();
                            for (GaKouDetailModel.DataBean.PicListBean apicListBack : gaKouDetailModar.getData().getPicList()) {
                                list.add(apicListBack.getUrl());
                            }
                            gridImgAdapter = new GridImgAdapter(mContext, list);

                            imgGrid.setAdapter(gridImgAdapter);
                            imgGrid.setFocusable(false);
                            // Listeners are attached only here, so before a successful load the
                            // follow icon, back button, call button and map button do nothing when
                            // tapped.
                            ivCollect.setOnClickListener(PostServeDataAct.this);
                            ibtn.setOnClickListener(PostServeDataAct.this);
                            button.setOnClickListener(PostServeDataAct.this);
                            floatingActionButton.setOnClickListener(PostServeDataAct.this);
                            setDatae(gaKouDetailModar);
                        } else {
                            T.mustShow(PostServeDataAct.this, "" + gaKouDetailModar.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });

    }

    /**
     * isCollected is set to true only on a 200 result. On a code other than 200, only the message
     * is shown and the icon stays as it was.
     */
    public void addPortSeviceFollow(final String token, final Long modelId) {
        showProgressDialog("正在加载...");
        mSubscription = ApiImp.get()
                .addPortSeviceFollow(token, modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The retry reuses the same token and id captured by the
                                        // final parameters.
                                        addPortSeviceFollow(token, modelId);
                                    }
                                });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel codeModel) {
                        dissmisProgressDialog();
                        showContent();
                        if (codeModel.getReturnCode() == 200) {
                            isCollected = true;
                            ivCollect.setImageResource(R.mipmap.collected);
                            T.mustShow(mContext, "已关注", Toast.LENGTH_SHORT);
                        } else {
                            T.mustShow(PostServeDataAct.this, "" + codeModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onFollowCancelled() {
        isCollected = false;
    }
}

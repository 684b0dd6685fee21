/*
 * Shows one project ship's details and lets the user follow it, call its contact or open its
 * location. initEvent reads the ship id and saved token and starts the detail request. It also
 * wires the toolbar, the picture grid and the click listeners. The detail reply fills the text
 * views, the contact number, the follow flag and the grid's picture URLs. onClick then uses that
 * shared state: isCollected chooses between follow and cancel, and contactNumber is the number
 * dialled.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import melraria.haiyunyihao.features.gaodelocation.ShipLocationAct;
import melraria.haiyunyihao.features.gasserve.adapter.GridImgAdapter;
import melraria.haiyunyihao.model.EngineerShipDetailsModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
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
 * Implements View.OnClickListener itself so a single onClick can serve the call button, the follow
 * icon and the floating button.
 */
public class EngineerShipDetailsAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.gv_shop_phone)
    AutoGridView gvShopPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.button)
    LinearLayout button;
    /**
     * Bound to the add_address id, so onClick's add_address case is the handler for taps on this
     * icon.
     */
    @BindView(R.id.add_address)
    ImageView ivCollect;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.tv_ship_tonnage)
    TextView tvShipTonnage;
    @BindView(R.id.tv_used_year)
    TextView tvUsedYear;
    @BindView(R.id.tv_mold)
    TextView tvMold;
    @BindView(R.id.tv_all_long)
    TextView tvAllLong;
    @BindView(R.id.tv_ship_width)
    TextView tvShipWidth;
    @BindView(R.id.tv_ship_deep)
    TextView tvShipDeep;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * The ship id sent to the server; it is 0 when the launching intent has no
     * engineership_position extra.
     */
    private long oid;
    private String token;
    /**
     * Null until the detail reply arrives, so a tap on the call button before then passes null to
     * Call.callPhone.
     */
    private String contactNumber;
    private GridImgAdapter gridImgAdapter;
    /**
     * Only the grid adapter's starting list; detail replies hand the adapter a new list through
     * setItems.
     */
    List<String> picList;
    /**
     * Starts false and is set from the detail reply's isFollow, a successful follow, or
     * onFollowCancelled.
     */
    private boolean isCollected;

    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_ship_details;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        oid = getIntent().getLongExtra("engineership_position", 0);
        // Falls back to an empty token when none is saved, and the requests are still sent with
        // it.
        token = (String) SPUtils.get(this, "token", "");
        showProgressDialog("正在加载");
        // The request runs on an io thread and its reply comes back on the main thread, so the
        // progress dialog stays up until onNext or onError dismisses it.
        engineerShipDetail(token, oid);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        gvShopPhone.setFocusable(false);
        picList = new ArrayList<>();
        // Starts with an empty list, so the grid shows no pictures until the detail reply supplies
        // URLs.
        gridImgAdapter = new GridImgAdapter(mContext, picList);
        gvShopPhone.setAdapter(gridImgAdapter);
        gvShopPhone.setFocusable(false);
        button.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        floatingActionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps from the views registered in initEvent arrive here, and any other id falls through
        // the switch unhandled.
        switch (view.getId()) {
            case R.id.fab:
                checkLocationPermission();
                break;
            case R.id.add_address:
                // A follow or an unfollow sets the flag only when the server confirms it.
                if (!isCollected) {
                    addProjectShipFollow(token, oid);
                } else {
                    cancelFollow(token, oid, "PROJECT_SHIP", ivCollect);
                }
                break;
            case R.id.button:
                // Dials the full stored number, even though the screen may show a masked form of
                // it.
                Call.callPhone(this, contactNumber);
                break;
        }
    }

    /**
     * 动态获取定位权限，已授权时打开船舶位置
     */
    private void checkLocationPermission() {
        // When App.hasRuntimePermissions() is false the runtime permission check is skipped and the
        // location screen opens at once.
        if (App.hasRuntimePermissions()) {
            // Only coarse location is checked, but both coarse and fine are requested. On this
            // path the method returns after the request without opening the location screen.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, Constant.PERMISSON_LOCATION);
            } else {
                // Sends the displayed ship name, trimmed, as the shipname extra; before details
                // load this is whatever text the layout holds.
                String shipName = tvShipName.getText().toString().trim();
                Intent intent = new Intent(this, ShipLocationAct.class);
                intent.putExtra("shipname", shipName);
                startActivity(intent);
            }
        } else {
            String shipName = tvShipName.getText().toString().trim();
            Intent intent = new Intent(this, ShipLocationAct.class);
            intent.putExtra("shipname", shipName);
            startActivity(intent);
        }
    }

    /**
     * Fetches the details and fills the screen; the same token and oid are reused by the retry
     * handler on failure.
     */
    private void engineerShipDetail(final String token, final Long oid) {
        ApiImp.get().engineerShipDetail(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerShipDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext,"hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry listener shows the dialog again and repeats the request with
                        // the same arguments.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                engineerShipDetail(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerShipDetailsModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only a returnCode of 200 updates the views; any other code shows the
                        // server's message and leaves the screen as it was.
                        if (model.getReturnCode() == 200) {
                            EngineerShipDetailsModel.DataBean data = model.getData();
                            // Concatenating with an empty string hands setText text rather than a
                            // raw number.
                            tvSeeNum.setText("" + data.getBrowseRecord());
                            tvShipName.setText(data.getShipName());
                            tvShipType.setText(data.getShipType());
                            // Each size value is shown with a unit suffix appended, so a tonnage
                            // of 500 appears as 500 followed by that unit.
                            tvShipTonnage.setText(data.getShipTonnage() + "吨");
                            tvUsedYear.setText(data.getShipLife() + "年");
                            tvMold.setText(data.getModel());
                            tvAllLong.setText(data.getShipLong() + "米");
                            tvShipWidth.setText(data.getShipWidth() + "米");
                            tvShipDeep.setText(data.getShipDeep() + "米");
                            tvDraft.setText(data.getShipDraft() + "米");
                            contactNumber = data.getContactNumber();
                            // If hideNum returns null the full number is shown, otherwise its
                            // masked form is shown.
                            String num = Call.hideNum(contactNumber);
                            tvPhoneNum.setText(num == null ? contactNumber : num);
                            tvContact.setText(data.getContacts());
                            // An isFollow of 1 sets the collected icon and flag, and 0 clears only
                            // the flag. Any other value leaves both unchanged.
                            if (data.getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                isCollected = true;
                            } else if (data.getIsFollow() == 0) {
                                isCollected = false;
                            }
                            List<String> urlList = new ArrayList<>();
                            // Collects the picture URLs in list order and replaces the grid
                            // adapter's items with them.
                            for (EngineerShipDetailsModel.DataBean.PicListBean picListBean : data.getPicList()) {
                                urlList.add(picListBean.getUrl());
                            }
                            gridImgAdapter.setItems(urlList);
                            tvRemark.setText(data.getRemarks());

                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to their views once the superclass onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Follows the ship. isCollected is set only on a 200 reply, so a failed request leaves it as
     * it was.
     */
    public void addProjectShipFollow(final String token, final Long modelId) {
        showProgressDialog("正在加载...");
        // Kept in mSubscription, unlike the detail request, which keeps no handle to its
        // subscription.
        mSubscription = ApiImp.get().addProjectShipFollow(token, modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The retry calls this method again, which shows the progress
                                // dialog again before resending.
                                addProjectShipFollow(token, modelId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        dissmisProgressDialog();
                        showContent();
                        if (model.getReturnCode() == 200) {
                            ivCollect.setImageResource(R.mipmap.collected);
                            isCollected = true;
                            T.mustShow(mContext, "已关注", Toast.LENGTH_SHORT);
                        } else {
                            // Prefixing the message with an empty string means a null message
                            // appears as the text null.
                            T.mustShow(mContext, "" + model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Clears the flag so the next tap on the follow icon sends a follow request again.
     */
    @Override
    protected void onFollowCancelled() {
        isCollected = false;
    }
}

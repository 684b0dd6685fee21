/*
 * Shows the details of one ship maintenance provider and lets the user follow it, call it or open
 * its address on a map. initEvent reads the service id from the intent and the token from SPUtils,
 * and starts the detail request. That reply fills the text views and the product photo grid,
 * stores the contact number and sets isCollected from the server's follow state. A tap on the
 * collect icon then chooses between addShipMaintainFollow and the inherited cancelFollow from
 * isCollected. The button dials contactNumber, and the floating button opens LoactionAct with the
 * shown address.
 */
package melraria.haiyunyihao.features.shipmaintenance;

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
import melraria.haiyunyihao.features.gaodelocation.LoactionAct;
import melraria.haiyunyihao.features.gasserve.adapter.GridImgAdapter;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.ShipServiceDetailModel;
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

public class ServiceDetailsAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_maintainType)
    TextView tvMaintainType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_port)
    TextView tvPort;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.gv_shop_phone)
    AutoGridView gvShopPhone;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Starts empty and is given to GridImgAdapter; loaded photos reach the grid through setItems
     * rather than through this list.
     */
    private List<String> list;
    private List<String> mList;
    private GridImgAdapter gridImgAdapter;
    /**
     * Stays null until a detail reply with code 200 arrives, so it only holds a number after
     * loading succeeds.
     */
    private String contactNumber;
    @BindView(R.id.add_address)
    ImageView ivCollect;
    /**
     * False until the detail reply reports isFollow 1 or a follow request succeeds;
     * onFollowCancelled sets it back to false.
     */
    private boolean isCollected;
    private String token;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.title)
    TextView title;
    /**
     * Holds -1 when the intent carries no "service_position" extra, and that value is still sent
     * to the server.
     */
    private Long id;

    @Override
    protected int getViewId() {
        return R.layout.activity_service_details;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        // The "service_position" extra is used as the service id in every request made by this
        // screen.
        id = getIntent().getLongExtra("service_position", -1);

        token = (String) SPUtils.get(this, "token", "");
        showProgressDialog("正在加载");
        // The reply is delivered on the main thread and so runs only after initEvent returns,
        // which means gridImgAdapter is already assigned when onNext uses it, even though it is
        // created below this call.
        ShipServiceDetail(token, id);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        list = new ArrayList<>();
        gridImgAdapter = new GridImgAdapter(mContext, list);
        gvShopPhone.setAdapter(gridImgAdapter);
        // Keeps the grid from taking focus inside the ScrollView.
        gvShopPhone.setFocusable(false);
        button.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        floatingActionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                checkLocationPermission();
                break;
            case R.id.add_address:
                showProgressDialog("正在加载");
                // isCollected picks between follow and unfollow. Each changes it only when the
                // server confirms it.
                if (!isCollected) {
                    addShipMaintainFollow(token, id);
                } else {
                    cancelFollow(token, id, "SHIP_MAINTAIN", ivCollect);
                }
                break;
            case R.id.button:
                // Uses the full number from the detail reply, not the masked text shown in
                // tvPhoneNum.
                Call.callPhone(this, contactNumber);
                break;
        }
    }

    /**
     * Opens LoactionAct with the trimmed address text. When App.hasRuntimePermissions() is true and coarse
     * location is not granted, it requests coarse and fine location and does not open the map on
     * this click.
     */
    private void checkLocationPermission() {
        if (App.hasRuntimePermissions()) {
            if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // 没有权限。去申请权限。
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        Constant.PERMISSON_LOCATION);


            } else {
                // 有权限了，去放肆吧。
                String address = tvAddress.getText().toString().trim();
                Intent intent = new Intent(this, LoactionAct.class);
                intent.putExtra("address", address);
                startActivity(intent);
            }
        } else {
            String address = tvAddress.getText().toString().trim();
            Intent intent = new Intent(this, LoactionAct.class);
            intent.putExtra("address", address);
            startActivity(intent);
        }

    }


    /**
     * Loads the detail for the given id and stores the subscription in mSubscription. On failure
     * it shows an error view whose retry repeats the same request with the same token and id.
     */
    private void ShipServiceDetail(String token, Long id) {
        mSubscription = ApiImp.get().ShipServiceDetail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipServiceDetailModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry listener shows the progress dialog again before reissuing the
                        // request, because onNext and onError both dismiss it.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                ShipServiceDetail(token, id);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipServiceDetailModel shipServiceListModel) {
                        dissmisProgressDialog();
                        // The content view is restored before the return code is checked, so a
                        // non-200 reply also hides any earlier error view.
                        showContent();
                        if (shipServiceListModel.getReturnCode() == 200) {
                            ShipServiceDetailModel.DataBean data = shipServiceListModel.getData();
                            ShipServiceDetailModel.DataBean.ViewBean view = data.getView();
                            tvName.setText(view.getBusinessName());
                            tvMaintainType.setText(view.getMaintainType());

                            tvRemark.setText(view.getReamrk());
                            tvAddress.setText(view.getBusinessAddress());
                            contactNumber = view.getContactNumber();
                            // If hideNum returns null, the full number is shown instead of a
                            // masked one.
                            String num = Call.hideNum(contactNumber);
                            tvPhoneNum.setText(num == null ? contactNumber : num);
                            tvContact.setText(view.getContact());
                            // Appending "" turns the browse count into a String, so setText takes
                            // it as text rather than as a resource id.
                            tvSeeNum.setText(view.getBrowseRecord() + "");
                            tvPort.setText(view.getPort());

                            // Builds two parallel lists, so the photo and the description at index
                            // i belong to the same product; an empty product list leaves the grid
                            // empty.
                            List<ShipServiceDetailModel.DataBean.MaintainProductListBean> maintainProductList = data.getMaintainProductList();
                            List<String> photoList = new ArrayList<>();
                            ArrayList<String> photoDesc = new ArrayList<>();
                            for (ShipServiceDetailModel.DataBean.MaintainProductListBean maintainProductListBean : maintainProductList) {
                                photoList.add(maintainProductListBean.getProductPictureURL());
                                photoDesc.add(maintainProductListBean.getProductExplain());
                            }
                            gridImgAdapter.setItems(photoList);
                            gridImgAdapter.setPhotoInstruction(photoDesc);
                            // isFollow 1 switches the icon to the collected image and sets the
                            // flag. isFollow 0 only clears the flag and leaves the icon as the
                            // layout defines it.
                            if (data.getView().getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                isCollected = true;
                            } else if (data.getView().getIsFollow() == 0) {
                                isCollected = false;
                            }
                        } else {
                            // On a non-200 code the server message is shown, and the views keep
                            // their layout defaults.
                            T.mustShow(mContext, shipServiceListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 添加船舶维修商关注
     * @param token
     * @param modelId
     */
    public void addShipMaintainFollow(String token, Long modelId) {
        showProgressDialog("正在加载...");
        mSubscription = ApiImp.get().addShipMaintainFollow(token, modelId)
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
                                // Retries with the same token and id; unlike the detail retry,
                                // this listener does not show the progress dialog first.
                                addShipMaintainFollow(token,modelId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel forgotPasswordModel) {
                        dissmisProgressDialog();
                        showContent();
                        // The icon and isCollected change only on code 200; any other code shows
                        // the message and leaves the follow state unchanged.
                        if (forgotPasswordModel.getReturnCode() == 200) {
                            ivCollect.setImageResource(R.mipmap.collected);
                            isCollected = true;
                            T.mustShow(mContext, "已关注", Toast.LENGTH_SHORT);
                        } else {
                            // The concatenation always passes a String, even when getMsg returns
                            // null.
                            T.mustShow(mContext, "" + forgotPasswordModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ServiceDetailsAct$$ViewBinder after the base class
        // has run its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onFollowCancelled() {
        // Resets the flag when a cancelled follow is reported, so the next tap on the icon follows
        // again.
        isCollected = false;
    }
}

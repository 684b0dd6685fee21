/*
 * Shows one engineering project's details: the id from the intent and the stored token drive a
 * detail request, and its answer fills the text views, the masked contact phone, the follow icon
 * and an image grid. Requests run on the io scheduler and deliver on the main thread. A progress
 * dialog is shown before each request and dismissed in onNext or onError, and the error screen's
 * click re-sends the same request. The isCollected flag is written by the detail load, the follow
 * request and onFollowCancelled, and onClick reads it to choose between following and unfollowing.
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
import melraria.haiyunyihao.features.gaodelocation.LoactionAct;
import melraria.haiyunyihao.features.gasserve.adapter.GridImgAdapter;
import melraria.haiyunyihao.model.EngineerProjectDetailsModel;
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

/***
 * 项目详情
 */

public class EngineerProjectDetailsAct extends BaseActivity implements View.OnClickListener {

    /**
     * Project id from the intent extra engineerproject_position, or 0 when the extra is absent; it
     * is sent as is to the detail, follow and unfollow requests.
     */
    private long oid;
    /**
     * Token read through SPUtils under the key token, or an empty string when none is stored; it
     * is passed with every request.
     */
    private String token;
    /**
     * Empty list handed to the grid adapter at setup; the loaded urls reach the grid later through
     * setItems, not through this list.
     */
    private List<String> picList;
    List<String> mList;
    private GridImgAdapter gridImgAdapter;
    /**
     * Becomes true when the server reports the project as followed (isFollow 1 or a successful
     * follow). It becomes false on isFollow 0 or onFollowCancelled.
     */
    private boolean isCollected;
    /**
     * Full number from the last successful load, used for dialing while the screen shows the
     * masked form; it is null until then.
     */
    private String contactNumber;
    @BindView(R.id.gv_shop_phone)
    AutoGridView gvShopPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.button)
    LinearLayout button;
    @BindView(R.id.add_address)
    ImageView ivCollect;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.iv_see)
    ImageView ivSee;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_need_ship)
    TextView tvNeedShip;
    @BindView(R.id.tv_project_unit)
    TextView tvProjectUnit;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    @Override
    protected int getViewId() {
        return R.layout.activity_engineer_project_details;
    }

    @Override
    protected void initEvent() {

        initViewController(R.id.rl_net);
        // Both the id and the token are read here because the request below needs them.
        oid = getIntent().getLongExtra("engineerproject_position", 0);
        token = (String) SPUtils.get(this, "token", "");
        showProgressDialog("正在加载");
        engineerProjectDetail(token, oid);


        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        gvShopPhone.setFocusable(false);
        picList = new ArrayList<>();
        // The adapter starts with the empty picList, so the grid stays empty until the detail
        // response replaces its items.
        gridImgAdapter = new GridImgAdapter(mContext, picList);
        gvShopPhone.setAdapter(gridImgAdapter);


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


                // The flag picks follow or unfollow. Each sets it only when the server accepts it.
                if (!isCollected) {
                    addProjectFollow(token, oid);
                } else {
                    cancelFollow(token, oid, "PROJECT_ITEM", ivCollect);
                }
                break;

            // contactNumber is only filled by a successful load, so before that the call receives
            // null.
            case R.id.button:
                Call.callPhone(this, contactNumber);
                break;
        }

    }


    /***
     * 跳转到地图
     */
    private void checkLocationPermission() {

        // Only when App.hasRuntimePermissions() is true is coarse location checked. If it is missing, both
        // location permissions are requested under Constant.PERMISSON_LOCATION and the map is not
        // opened from this path.
        if (App.hasRuntimePermissions()) {

            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, Constant.PERMISSON_LOCATION);

            } else {
                Intent intent = new Intent(EngineerProjectDetailsAct.this, LoactionAct.class);
                // tvPhoneNum holds the company address, set in onNext, not a phone number. Its
                // trimmed text is what the map screen receives under the key address.
                intent.putExtra("address", tvPhoneNum.getText().toString().trim());
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(EngineerProjectDetailsAct.this, LoactionAct.class);
            intent.putExtra("address", tvPhoneNum.getText().toString().trim());
            startActivity(intent);
        }

    }


    /**
     * Loads the project details. The retry listener captures the same token and oid, so the error
     * screen re-sends an identical request.
     */
    private void engineerProjectDetail(final String token, final Long oid) {

        ApiImp.get().engineerProjectDetail(token, oid)
                .subscribeOn(Schedulers.io())


                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerProjectDetailsModel>() {

                    @Override
                    public void onCompleted() {
                        // Runs after onNext on a completed stream and shows a short fixed toast.
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed before the error view replaces the content. The
                        // retry click reopens the dialog before requesting again.
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                engineerProjectDetail(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网路", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(EngineerProjectDetailsModel model) {

                        dissmisProgressDialog();
                        showContent();
                        // Any return code other than 200 leaves every view unchanged and only
                        // shows the server's message.
                        if (model.getReturnCode() == 200) {
                            EngineerProjectDetailsModel.DataBean data = model.getData();

                            // Appending an empty string turns each count into text before setText.
                            tvSeeNum.setText(data.getBrowseRecord() + "");
                            tvNeedShip.setText(data.getNeedNumber() + "");
                            tvProjectName.setText(data.getProjectName());
                            tvProjectUnit.setText(data.getProjectCompany());
                            tvPhoneNum.setText(data.getCompanyAddress());


                            contactNumber = data.getContactNumber();
                            // hideNum gives the masked form for display; when it returns null, the
                            // full number is shown instead.
                            String s = Call.hideNum(contactNumber);
                            tvContactPhone.setText(s == null ? contactNumber : s);

                            tvContact.setText(data.getContacts());

                            tvRemark.setText(data.getRemarks());

                            // Only 1 and 0 are handled, so any other value leaves both the flag
                            // and the icon unchanged. For 0 only the flag is set, and the icon
                            // keeps whatever it already showed.
                            if (data.getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                isCollected = true;
                            } else if (data.getIsFollow() == 0) {
                                isCollected = false;
                            }


                            // Each picture's url is collected in server order and replaces the
                            // grid items in one setItems call; for example, two pictures give a
                            // two-cell grid.
                            List<String> urlList = new ArrayList<>();
                            for (EngineerProjectDetailsModel.DataBean.PicListBean picListBean : data.getPicList()) {

                                urlList.add(picListBean.getUrl());
                            }
                            gridImgAdapter.setItems(urlList);

                        } else {
                            T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });
    }


    /**
     * Sends the follow request for modelId. On return code 200 it switches the icon to collected
     * and sets isCollected, so the next tap sends the unfollow request.
     */
    public void addProjectFollow(final String token, final Long modelId) {
        showProgressDialog("正在加载...");
        ApiImp.get().addProjectFollow(token, modelId)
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
                                // The retry calls this method again, and the method reopens the
                                // progress dialog itself.
                                addProjectFollow(token, modelId);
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
                            // Prefixing an empty string makes a missing server message show as the
                            // text null rather than passing null on.
                            T.mustShow(mContext, "" + model.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through the ViewBinder once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onFollowCancelled() {
        isCollected = false;
    }
}

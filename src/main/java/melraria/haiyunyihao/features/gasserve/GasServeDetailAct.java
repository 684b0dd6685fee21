/*
 * Shows the details of one fuel-supply ship record and lets the user follow it, call its contact,
 * or open a map that looks the ship up by name. initEvent reads the record id and the stored
 * token, starts the detail request and wires the buttons. getGasDetail fetches the record off the
 * main thread and, on the main thread, fills the text views, the image grid and the follow state.
 * The flag isCollected is set from that response or by a successful addGasShipFollow and cleared
 * by onFollowCancelled; onClick reads it to choose between following and unfollowing.
 * contactNumber, also taken from the response, is what the phone button dials.
 */
package melraria.haiyunyihao.features.gasserve;

import android.Manifest;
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
import melraria.haiyunyihao.features.gaodelocation.ShipLocationAct;
import melraria.haiyunyihao.features.gasserve.adapter.GridImgAdapter;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GasDetailsModel;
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

public class GasServeDetailAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ibtn)
    ImageButton ibtn;
    @BindView(R.id.tv_xiangqing)
    TextView tvXiangqing;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll)
    RelativeLayout ll;
    @BindView(R.id.top_line)
    View topLine;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.tv_ton)
    TextView tvTon;
    @BindView(R.id.tv_ship_num)
    TextView tvShipNum;
    @BindView(R.id.tv_ship_age)
    TextView tvShipAge;
    @BindView(R.id.tv_ship_type)
    TextView tvShipType;
    @BindView(R.id.img_grid)
    AutoGridView imgGrid;
    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.btn_phone)
    LinearLayout btnPhone;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.tv_shipname)
    TextView tvShipName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    /**
     * Starts out backed by an empty list; getGasDetail replaces its items with the picture URLs
     * once the response arrives.
     */
    private GridImgAdapter gridImgAdapter;
    private List<String> list;
    /**
     * Record id read from the intent extra "gasserve_position", 0 when the extra is missing; the
     * same id is used for loading and for both follow requests.
     */
    private long oid;
    private String token;
    /**
     * Becomes true only when the server reports isFollow 1 or a follow request succeeds, and false
     * again through onFollowCancelled.
     */
    private boolean isCollected;
    /**
     * Full number dialled by the phone button, while the screen shows the masked form.
     */
    private String contactNumber;

    @Override
    protected int getViewId() {
        return R.layout.act_gas_serve_detail;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        oid = getIntent().getLongExtra("gasserve_position",0);
        // Token from shared preferences, an empty string when none is stored; it is sent unchanged
        // with every request here.
        token = (String) SPUtils.get(this,"token","");
        // Starting the request before the grid adapter is created below works because results are
        // posted to the main thread, so they are handled only after initEvent has returned.
        getGasDetail(token,oid);

        ibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //图片adapter
        list = new ArrayList<>();
        gridImgAdapter = new GridImgAdapter(mContext, list);

        imgGrid.setAdapter(gridImgAdapter);
        imgGrid.setFocusable(false);

        btnPhone.setOnClickListener(this);
        ivCollect.setOnClickListener(this);
        floatingActionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the three views registered with this listener; the back button has its own
        // listener above.
        switch (v.getId()) {
            case R.id.iv_collect://收藏
                if (!isCollected) {
                    addGasShipFollow(token,oid);
                } else {
                    // Unfollowing goes through the inherited cancelFollow with the kind "GAS_SHIP"
                    // and the star view; in the code shown, isCollected is cleared only through
                    // onFollowCancelled.
                    cancelFollow(token,oid,"GAS_SHIP",ivCollect);
                }
                break;
            case R.id.btn_phone://拨打联系电话
                Call.callPhone(this,contactNumber);
                break;
            case R.id.fab://地图找船
                //权限校验
                checkLocationPermission();
                break;
        }
    }

    //地图定位、权限校验
    private void checkLocationPermission() {
        // With runtime permissions, the map opens only when coarse location is already granted;
        // otherwise both location permissions are requested with Constant.PERMISSON_LOCATION and
        // nothing else happens here. Without runtime permissions, the map opens straight away.
        if (App.hasRuntimePermissions()) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest
                        .permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, Constant.PERMISSON_LOCATION);
            } else {
                // The map screen receives the ship name as currently displayed and trimmed, so
                // before the details load it gets whatever text the layout holds.
                String shipName = tvShipName.getText().toString().trim();
                Intent intent = new Intent(this, ShipLocationAct.class);
                intent.putExtra("shipname",shipName);
                startActivity(intent);
            }
        }else {
            String shipName = tvShipName.getText().toString().trim();
            Intent intent = new Intent(this, ShipLocationAct.class);
            intent.putExtra("shipname",shipName);
            startActivity(intent);
        }
    }
    //获取加油详情
    private void getGasDetail(final String token, final Long oid) {
        // The request runs on the io scheduler and every callback runs on the main thread, so the
        // callbacks can update views directly.
        mSubscription = ApiImp.get()
                .getGasDetail(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GasDetailsModel>() {
                    @Override
                    public void onCompleted() {
                        util.T.show(mContext,"hehe",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The error view offers a retry that shows a progress dialog and repeats
                        // the same request with the same token and id.
                        showError(true,"检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getGasDetail(token,oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GasDetailsModel model) {
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 fills the views; any other code leaves them
                        // unchanged and shows the server's message.
                        if (model.getReturnCode() == 200) {
                            GasDetailsModel.DataBean data = model.getData();
                            //浏览量
                            tvSeeNum.setText(data.getBrowseRecord() + "");
                            //船名
                            tvShipName.setText(data.getShipName());
                            //吨位
                            tvTon.setText(data.getShipTonnage() + "吨");
                            //服务港口
                            tvShipNum.setText(data.getServicePort());
                            //公司名
                            tvShipAge.setText(data.getCompany());

                            //油品类型/价格
                            String oidType = "";
                            List<GasDetailsModel.DataBean.GasTypeViewsBean> gasTypeViews = data.getGasTypeViews();
                            // Builds one type/price line per fuel entry; for example, entries "0#"
                            // at 7.5 and "-10#" at 7.8 give "0#/7.5\n-10#/7.8\n", so every line
                            // ends in a newline, the last one included.
                            for (GasDetailsModel.DataBean.GasTypeViewsBean gasTypeViewsBean : gasTypeViews) {
                                oidType = oidType + gasTypeViewsBean.getGasType() + "/" +gasTypeViewsBean.getGasPrice()+ "\n";
                            }
                            tvShipType.setText(oidType);

                            //联系号码
                            contactNumber = data.getContactNumber();
                            String num = Call.hideNum(contactNumber);
                            // hideNum's masked form is shown when it returns one; a null result
                            // falls back to showing the raw number.
                            tvPhoneNum.setText(num == null ? contactNumber : num);
                            //联系人
                            tvContact.setText(data.getContacts());
                            //备注
                            tvRemark.setText(data.getRemarks());
                            //是否已关注
                            if (data.getIsFollow() == 1) {
                                ivCollect.setImageResource(R.mipmap.collected);
                                isCollected = true;
                            }
                            //船图片
                            List<String> urlList = new ArrayList<>();
                            // URLs are kept in server order and replace the adapter's empty
                            // starting list.
                            for (GasDetailsModel.DataBean.PicListBean picListBean : data.getPicList()) {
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
     * Sends a follow request, showing a progress dialog until a result or an error arrives. On
     * code 200 the star icon and isCollected are set, so the next tap unfollows; on any other code
     * both stay unchanged and the server message is shown. The retry offered by the error view
     * resends without showing a new progress dialog.
     */
    public void addGasShipFollow(final String token, final Long modelId) {
        showProgressDialog("正在加载...");
        mSubscription = ApiImp.get()
                .addGasShipFollow(token, modelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true,"检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                addGasShipFollow(token,modelId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel ga) {
                        dissmisProgressDialog();
                        showContent();
                        if (ga.getReturnCode() == 200) {
                            ivCollect.setImageResource(R.mipmap.collected);
                            isCollected = true;
                            T.mustShow(mContext, "已关注", Toast.LENGTH_SHORT);
                        } else {
                            // Concatenating with "" always produces a String, so a null message is
                            // shown as the text null.
                            T.mustShow(mContext, "" + ga.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    /**
     * Binds every annotated view field to this activity once the base class's onCreate has
     * returned; the unbinder that is returned is not kept.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onFollowCancelled() {
        // Resetting the flag makes the next star tap send a follow request again; the icon itself
        // is not changed here.
        isCollected = false;
    }
}

/*
 * Shows the details of one ship dynamic record and offers actions on it. initEvent reads the
 * record id and token, shows a progress dialog and starts shipDynamicDetails. That method fetches
 * the record off the main thread and, on a 200 reply, fills the text views and keeps the record
 * and phone number in fields. onClick then uses this state: the call button dials the stored
 * number, add_address opens the business page for the loaded record, and the fab checks location
 * permission before opening the map with the displayed ship name.
 */
package melraria.haiyunyihao.features.shipdynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.features.gaodelocation.ShipLocationAct;
import melraria.haiyunyihao.features.publicgoods.BusinessInformationAct;
import melraria.haiyunyihao.model.ShipDynamicList;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

/**
 * Description: 动态界面的详细信息
 */
public class ShipDataAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_public)
    TextView tvPublic;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.btn_call)
    LinearLayout btnCall;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_empty_loading_port)
    TextView tvEmptyLoadingPort;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.tv_empty_loading_date)
    TextView tvEmptyLoadingDate;
    @BindView(R.id.tv_tonnge)
    TextView tvTonnge;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_weixinhao)
    TextView tvWeixinhao;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Full phone number from the last successful load; it is null until then, while tvPhoneNum may
     * show a masked form of it.
     */
    private String moblie;

    /**
     * Record from the last 200 reply. It stays null until then, which the add_address handler
     * checks before using it.
     */
    private ShipDynamicList.DataBean data;
    /**
     * Record id taken from the launching intent; it is 0 when the extra is absent.
     */
    private long oid;
    /**
     * Saved login token, or an empty string when none is stored.
     */
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.act_ship_data;
    }

    @Override
    protected void initEvent() {
        initViewController(R.id.rl_net);
        //设置toolbar标题栏
        String str = getString(R.string.data);
        ToolbarHelper.setToolBarRight(this, str, "\u5546\u5bb6");
        //调用方要求时隐藏商家入口
        boolean isNoShow = getIntent().getBooleanExtra("dynamic_bussiness", false);
        // Callers pass dynamic_bussiness=true to hide the add_address view. INVISIBLE keeps its
        // space in the layout, so the surrounding views keep their places.
        if (isNoShow) {
            addAddress.setVisibility(View.INVISIBLE);
        }
        //根据位置获取详细数据
        oid = getIntent().getLongExtra("dynamic_details_position", 0);
        token = (String) SPUtils.get(this, "token", "");
        // The dialog opened here is closed in both onNext and onError of the request.
        showProgressDialog("正在加载");
        shipDynamicDetails(token, oid);

        // Clicks can arrive before the record loads; only the add_address case below checks for
        // that.
        btnCall.setOnClickListener(this);
        addAddress.setOnClickListener(this);
        fab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                checkLocationPermission();
                break;
            case R.id.add_address:
                // Without a loaded record there is no oid to pass, so the click is ignored.
                if (data == null) {
                    break;
                }
                Intent intent = new Intent(this, BusinessInformationAct.class);
                // The business page gets the oid of the loaded record, not the id this page was
                // opened with, plus a tag naming this page as the source.
                intent.putExtra("bussiness_position", data.getOid());
                intent.putExtra("bussiness_from_where", "SHIP_DYNAMIC");
                startActivity(intent);
                break;
            case R.id.btn_call:
                // Passes the unmasked number kept from the response, not the text shown in
                // tvPhoneNum.
                Call.callPhone(this, moblie);
                break;
        }
    }

    /**
     * 检查地图权限
     */
    private void checkLocationPermission() {
        // Only when App.hasRuntimePermissions() is true is the runtime permission checked. Otherwise the
        // map opens directly.
        if (App.hasRuntimePermissions()) {
            // Only coarse location is checked, but coarse and fine are requested together under
            // Constant.PERMISSON_LOCATION. After asking, this method returns without opening the
            // map, so the user must tap the fab again once access is granted.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(((Activity) mContext),
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, Constant.PERMISSON_LOCATION);
            } else {
                // The ship name is read, trimmed, from the view filled by the last load, and is
                // blank if nothing has loaded yet.
                String shipName = tvShipName.getText().toString().trim();
                Intent intent1 = new Intent(this, ShipLocationAct.class);
                intent1.putExtra("shipname", shipName);
                startActivity(intent1);
            }
        } else {
            // Same launch as the granted branch, used when no runtime check is made.
            String shipName = tvShipName.getText().toString().trim();
            Intent intent1 = new Intent(this, ShipLocationAct.class);
            intent1.putExtra("shipname", shipName);
            startActivity(intent1);
        }
    }

    /**
     * 根据位置获取动态界面的详细信息
     */
    private void shipDynamicDetails(final String token, final Long oid) {
        // The subscription is stored in the shared mSubscription field. The request runs on the io
        // scheduler, and every callback below runs on the main thread.
        mSubscription = ApiImp.get()
                .shipDynamicDetails(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShipDynamicList>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.wtf("1", e);
                        dissmisProgressDialog();
                        // The retry listener captures the same token and oid, reopens the dialog
                        // and calls this method again, which replaces mSubscription.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在加载");
                                shipDynamicDetails(token, oid);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipDynamicList shipDynamicList) {
                        // The dialog is closed and the content shown for any reply, even a non-200
                        // one that updates no field.
                        dissmisProgressDialog();
                        showContent();
                        if (shipDynamicList.getReturnCode() == 200) {
                            //获取数据
                            data = shipDynamicList.getData();
                            //设置数据
                            String[] split = data.getCreateTime().split(" ");
                            // createTime is cut at the first space and its date part split on '-',
                            // so a value shaped Y-M-D hh:mm:ss is shown as Y.M.D.
                            String[] publishTime = split[0].split("-");
                            //浏览数量
                            tvSeeNum.setText(data.getBrowseRecord() + "");
                            //微信号
                            tvWeixinhao.setText(data.getWeixin());
                            //发布时间
                            tvPublishTime.setText(publishTime[0] + "." + publishTime[1] + "." + publishTime[2]);
                            //空载港口
                            tvEmptyLoadingPort.setText(data.getEmptyLoadPort());
                            //航线
                            tvRoute.setText(data.getRoute());
                            //空载时间
                            String[] date = data.getEmptyLoadTime().split("-");
                            // The first two '-'-separated parts of emptyLoadTime are shown
                            // followed by 月 and 日, so a value shaped A-B becomes A月B日.
                            tvEmptyLoadingDate.setText(date[0] + "月" + date[1] + "日");
                            //吨位
                            tvTonnge.setText(data.getTonnage() + "吨");
                            //公司
                            tvCompany.setText(data.getCompanyName());
                            //联系人
                            tvContact.setText(data.getContact());
                            //船名
                            tvShipName.setText(data.getShipName());
                            //备注
                            tvRemark.setText(data.getRemark());
                            //电话号码
                            moblie = data.getMoblie();
                            // The result of hideNum is shown when it is non-null; otherwise the
                            // raw number is shown as is.
                            String result = Call.hideNum(moblie);
                            tvPhoneNum.setText(result == null ? moblie : result);

                        } else {
                            // A non-200 reply leaves earlier data and views untouched and shows
                            // the server's message.
                            T.mustShow(mContext, shipDynamicList.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }


}

/*
 * Shows a menu screen with four entries and sends each tap to another screen. getViewId supplies
 * the layout id, onCreate binds the views, and initEvent sets the toolbar title and makes the
 * activity the click listener of all four entries. onClick switches on the tapped view's id. The
 * ship entry opens ShipMonitorAct, and the photo and video entries open PublicShipListAct with a
 * title string after a storage permission check. The support entry opens HubDetailH5Activity with
 * a fixed address.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;

import util.ToolbarHelper;

/**
 * 船东眼
 */
public class ShipOwnerEyeAct extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the matching ViewBinder. The
     * layout must hold a view of the declared type under each id.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_ship)
    TextView tvShip;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_technical_support)
    TextView tvTechnicalSupport;
    @BindView(R.id.activity_ship_owner_eye)
    LinearLayout activityShipOwnerEye;

    @Override
    protected int getViewId() {
        return R.layout.activity_ship_owner_eye;
    }

    @Override
    protected void initEvent() {
        // Only these four entries get the listener; title, addAddress, toolbar and the root layout
        // have no click handling here.
        ToolbarHelper.setToolBar(this,"船东眼");
        tvShip.setOnClickListener(this);
        tvTakePhoto.setOnClickListener(this);
        tvVideo.setOnClickListener(this);
        tvTechnicalSupport.setOnClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens only after super.onCreate returns, and the fields stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.tv_ship://监视船
                startActivity(new Intent(mContext,ShipMonitorAct.class));
                break;
            case R.id.tv_take_photo://我的照片

                // When App.hasRuntimePermissions() is true, storage read access is checked first. If it is
                // missing, read and write are both requested and the list does not open on this
                // tap. Otherwise the list opens straight away.
                if(App.hasRuntimePermissions()) {
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The cast requires mContext to be an Activity. The request carries
                        // Constant.PERMISSON_STORGE as its request code.
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                Constant.PERMISSON_STORGE);
                    } else {
                        startActivity(PublicShipListAct.newIntent(this,"我的照片"));
                    }
                }else
                startActivity(PublicShipListAct.newIntent(this,"我的照片"));
                break;
            case R.id.tv_video://我的录像

                // Same check as the photo entry; the only difference is that
                // PublicShipListAct.newIntent receives the video title instead of the photo one.
                if(App.hasRuntimePermissions()) {
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext,
                                new String[]{
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                Constant.PERMISSON_STORGE);
                    } else {
                        startActivity(PublicShipListAct.newIntent(this,"我的录像"));
                    }
                }else
                    startActivity(PublicShipListAct.newIntent(this,"我的录像"));
                break;
            case R.id.tv_technical_support://技术支持
                // Opens the support page inside HubDetailH5Activity with a fixed address.
                startActivity(HubDetailH5Activity.newIntent(this,"http://shipservice.example/api/otherService/findSkillSupport.ns"));
                break;
        }
    }
}

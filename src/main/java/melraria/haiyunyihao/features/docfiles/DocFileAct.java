/*
 * A menu screen with four entries, each opening another screen: document scan, my documents,
 * electronic card and my card. initEvent sets the toolbar and routes all four taps to onClick.
 * onClick records the tapped view in asked and then opens the screen. When
 * App.hasRuntimePermissions() is true and the checked permission is missing, it requests
 * permissions instead, and onRequestPermissionsResult replays the stored tap through the same
 * checks, so a granted permission then leads straight to the screen.
 */
package melraria.haiyunyihao.features.docfiles;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.constants.Constant;

import util.ToolbarHelper;

/**
 * 船东小助手
 */

public class DocFileAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_mydoc)
    TextView tvMydoc;
    @BindView(R.id.tv_name_card)
    TextView tvNameCard;
    @BindView(R.id.tv_myname_card)
    TextView tvMynameCard;
    @BindView(R.id.activity_ship_owner_eye)
    LinearLayout activityShipOwnerEye;
    /** The entry tapped last. */
    private View asked;

    @Override
    protected int getViewId() {
        return R.layout.act_doc_files;
    }

    @Override
    protected void initEvent() {
        //设置toolbar图标
        ToolbarHelper.setToolBar(this, "船东小助手");
        tvScan.setOnClickListener(this);
        tvMydoc.setOnClickListener(this);
        tvNameCard.setOnClickListener(this);
        tvMynameCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each entry opens its screen directly when App.hasRuntimePermissions() is false. When it is true,
        // the entry first checks a permission. If that permission is missing, it requests it, and
        // onRequestPermissionsResult taps the entry again once everything asked for is granted.
        asked = view;
        // Views with any other id fall through the switch and do nothing, apart from being stored
        // in asked.
        switch (view.getId()) {
            case R.id.tv_scan:
                //运行时权限判断
                if (App.hasRuntimePermissions()) {
                    //判断是否有权限申请相机权限
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // onRequestPermissionsResult never reads the request code, so this camera
                        // request and the storage requests below are handled the same way.
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.PERMISSON_CAMERA);

                    } else {
                        Intent intent = new Intent(this, ScanDocAct.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, ScanDocAct.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_mydoc:
                //运行时权限判断
                if (App.hasRuntimePermissions()) {
                    //判断是否有访问外部储存的权限
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.PERMISSON_STORGE);

                    } else {
                        Intent intent = new Intent(this, MyDocAct.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, MyDocAct.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_name_card:
                //运行时权限判断
                if (App.hasRuntimePermissions()) {
                    //判断是否有访问外部储存的权限
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.PERMISSON_STORGE);

                    } else {
                        Intent intent = new Intent(this, ElectronicCard.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, ElectronicCard.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_myname_card:
                //运行时权限判断
                if (App.hasRuntimePermissions()) {
                    //判断是否有访问外部储存的权限
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constant.PERMISSON_STORGE);

                    } else {
                        Intent intent = new Intent(this, MyCardAct.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, MyCardAct.class);
                    startActivity(intent);
                }
                break;

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as not granted.
        // Otherwise every entry must be granted, so [GRANTED, DENIED] gives false and no replay.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        // The replay calls onClick with the stored view, which checks the permission again and now
        // starts the screen.
        if (granted && asked != null) onClick(asked);
    }
}

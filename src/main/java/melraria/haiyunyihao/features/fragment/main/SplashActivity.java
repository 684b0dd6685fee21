/*
 * Shows the splash screen and decides where to go next. On API 19 and above it makes the status
 * bar translucent. With no network it goes straight to the main screen. Otherwise it fetches the
 * server's version and compares it with the installed versionName. If the server's version is
 * newer, a non-cancelable dialog offers to open the download URL through an ACTION_VIEW intent
 * started for a result. Coming back from that activity, declining the update, or any request
 * failure leads to goToMain, which starts MainAty and closes the splash.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.MainAty;
import melraria.haiyunyihao.model.AppUrlModel;
import melraria.haiyunyihao.model.VersionModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.T;
import util.Utils;

/**
 * 闪屏页
*/

public class SplashActivity extends BaseActivity {

    private static final int REQUEST_CODE_WRITE_SETTINGS = 1;
    private static final int REQUST_CODE = 142;
    private String url;

    @Override
    protected int getViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initEvent() {
        // Asks the JPush SDK for this device's registration id; the returned value is not kept.
        JPushInterface.getRegistrationID(getApplicationContext());
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Observable.empty().delay(2000L, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

        // With no network the version check is skipped entirely.
        if (!Utils.checkNetwork(this)) {
            goToMain();
        } else {
            getVersion();
        }
    }

    //版本检测更新相关
    private void checkUpdate(String verion) {
        // Both names are compared part by part as dotted integers; the dialog shows only when the
        // installed version is strictly lower, e.g. 1.9 against 1.10.
        if (compareVersions(getVersionName(), verion) < 0) {
            showUpdateDialog(verion);
        } else {
            goToMain();
        }
    }

    /**
     * Returns -1, 0 or 1. Parts missing from the shorter string count as 0, so "1.2" equals
     * "1.2.0", and "3.1" against "2.9.9" returns 1 at the first part. Every part must be a plain
     * integer, or parseInt throws NumberFormatException.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i].trim()) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    protected void showUpdateDialog(String verion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本更新");
        builder.setMessage("检测到有新版本: " + verion + "，立即更新吧！");
        // Not cancelable, so the user has to pick one of the two buttons, and both lead onward.
        builder.setCancelable(false);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downLoadAPP();
            }
        });
        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToMain();
            }
        });
        builder.show();
    }

    /**
     * 获取versionName
     */
    private String getVersionName() {
        // 包管理操作管理类
        PackageManager pm = this.getPackageManager();
        // 获取到包的信息
        PackageInfo packageInfo = null;
        try {
            // If the package is not found, the exception is logged, packageInfo stays null, and
            // the method returns null.
            packageInfo = pm.getPackageInfo(this.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null ? packageInfo.versionName : null;
    }

    private void goToMain() {
        Intent intent = new Intent(mContext, MainAty.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so pressing back in the main screen does
        // not return here.
        finish();
    }

    //////////////////////////////////////////////检测版本 下载更新相关///////////////////////////////////////////////////////////

    private void getVersion() {//获取版本
        ApiImp.get().getVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VersionModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        goToMain();
                    }

                    @Override
                    public void onNext(VersionModel updatePhotoModel) {
                        // On a 200 reply, the server's edition string is passed to the comparison.
                        // Any other code goes to the main screen and shows the server message.
                        if (updatePhotoModel.getReturnCode() == 200) {
                            String version = updatePhotoModel.getData().getEdition();
                            checkUpdate(version);
                        } else {
                            goToMain();
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    private void downLoadAPP() {//获取url下载apk
        ApiImp.get().downLoadAPP()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppUrlModel>() {
            @Override
            public void onCompleted() {
                T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                T.mustShow(mContext, "请检查网络",Toast.LENGTH_SHORT);
                goToMain();
            }

            @Override
            public void onNext(AppUrlModel model) {
                if(model.getReturnCode()==200){
                    url = model.getData().getUrl();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // Started for a result with REQUST_CODE, so returning from the viewer arrives
                    // in onActivityResult, which moves on to the main screen.
                    startActivityForResult(intent, REQUST_CODE);
                } else {
                    goToMain();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUST_CODE is handled. The result code and returned data are ignored, so any
        // return from the download viewer goes to the main screen.
        switch (requestCode){
            case REQUST_CODE:
                goToMain();

        }
    }

}

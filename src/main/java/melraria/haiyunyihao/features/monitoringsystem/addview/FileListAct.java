/*
 * Lists the recorded video files of every monitoring device on a ship and opens a chosen one in an
 * external video player. initEvent reads the ship id and saved token, shows a progress dialog and
 * calls findMemberList, which fetches the device list on an IO thread and handles the reply on the
 * main thread. A successful reply is decrypted and parsed into devices, and each device's serial
 * number is used to collect its local videos into one flat list for MyRecordAdp. The subscription
 * field holds the request so onDestroy can cancel it.
 */
package melraria.haiyunyihao.features.monitoringsystem.addview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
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

/**
 * 文件列表
 */
public class FileListAct extends BaseActivity {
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
    private static final String SHIPID = "shipid";
    boolean isPhoto = false;
    private String token;
    private List<AddMonitorModel.DataBean> dataBeen;
    private String shipId;
    private String did;
    private Subscription subscription;

    @Override
    protected int getViewId() {
        return R.layout.activity_file_list;
    }

    /**
     * @param context
     * @param shipId  船只的ID
     */
    public static Intent newIntent(Context context, String shipId) {
        Intent intent = new Intent(context, FileListAct.class);
        intent.putExtra(SHIPID, shipId);
        return intent;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this, "我的录像");
        initViewController(mulRc);
        shipId = getIntent().getStringExtra(SHIPID);
        token = (String) SPUtils.get(mContext, "token", "");
        showProgressDialog("正在加载");
        findMemberList(token, shipId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext and onError from touching views and dialogs after the
        // activity is gone; the field holds the latest request, including one started by a retry.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void findMemberList(final String token, final String shipId) {
        // subscribeOn moves the network call off the main thread and observeOn brings the
        // callbacks back to it, which the view updates below need.
        subscription = ApiImp.get().findMemberList(token, shipId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry listener reruns this method with the same token and ship id,
                        // replacing subscription with the new request.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                findMemberList(token, shipId);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel forgotPasswordModel) {
                        dissmisProgressDialog();
                        showContent();
                        // Any code other than 200 only shows the server's message and leaves the
                        // list as it was.
                        if (forgotPasswordModel.getReturnCode() == 200) {
                            // The data field arrives encrypted; it is decoded to a JSON array of
                            // device entries before parsing.
                            String decode = AESUtils.decode(forgotPasswordModel.getData());
                            dataBeen = GsonUtil.jsonAToList(decode, AddMonitorModel.DataBean.class);

                            final List<PhotoFileBean> all = new ArrayList<>();
                            // Flattens per-device files into all in device order: with two devices
                            // holding 3 and 2 videos, all has 5 entries, the first three from the
                            // first device.
                            for (AddMonitorModel.DataBean dataBean : dataBeen) {
                                List<File> video = ShipFileManager.getVideo(FileListAct.this, dataBean.getSerialNum());
                                List<PhotoFileBean> photoFileBeen = new ArrayList<>();
                                for (File file : video) {
                                    photoFileBeen.add(new PhotoFileBean(file, dataBean.getSerialNum(), isPhoto));//文件
                                }
                                all.addAll(photoFileBeen);  //把每台监控列表的数据 循环添加到一个集合中
                            }
                            final MyRecordAdp adp = new MyRecordAdp();
                            mulRc.setAdapter(adp);
                            adp.resetItems(all);
                            // Refresh and load-more are turned off because the list is built once
                            // from local files.
                            mulRc.setRefreshEnable(false);
                            mulRc.setLoadMoreable(false);
                            adp.setmOnItemClickListener(new MyRecordAdp.OnItemClickListener() {
                                // position indexes into all, the same list given to the adapter,
                                // so position 3 in the example above is the second device's first
                                // video. FileProvider turns that file into a content URI whose
                                // authority, package name plus .fileprovider, must match a
                                // provider declared in the manifest.
                                @Override
                                public void onItemClick(View view, int position) {
                                    //用Intent来调用视频播放器
                                    Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", all.get(position).getFile());

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri, "video/mp4");
                                    // The read grant lets the external player open the content
                                    // URI; without it the player cannot read the file.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            T.mustShow(mContext, forgotPasswordModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}

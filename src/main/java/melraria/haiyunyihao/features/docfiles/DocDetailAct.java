/*
 * Shows one document image full-screen and lets the user share it or save it. initEvent reads the
 * "url" extra into the url field. A value containing "http" is loaded through Picasso, and
 * anything else is decoded as a local file path with the save action hidden. The share and save
 * taps both read that same field. showShare builds a ShareSDK share with web or local image
 * fields. downLoadImage fetches the bytes with RxJava, decodes them off the main thread, writes a
 * JPEG under external storage and asks the media scanner to index it.
 */
package melraria.haiyunyihao.features.docfiles;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bm.library.PhotoView;
import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.network.ApiImp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文档详情页
 */

public class DocDetailAct extends BaseActivity {
    @BindView(R.id.tv_shared_image)
    TextView tvSharedImage;
    @BindView(R.id.tv_save_image)
    TextView tvSaveImage;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_doc_detail)
    PhotoView ivDocDetail;
    /**
     * Set once in initEvent from the intent extra. Whether it contains "http" is the only test
     * used, here and in showShare, to tell a remote image from a local file path.
     */
    private String url;

    @Override
    protected int getViewId() {
        return R.layout.act_doc_detail;
    }

    @Override
    protected void initEvent() {
        //设置toolbar图标
        title.setText("文档详情");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivDocDetail.enable();
        url = getIntent().getStringExtra("url");
        if (url.contains("http")) {
            Picasso.with(mContext).load(url).error(R.mipmap.mypublic_tu).placeholder(R.mipmap.mypublic_tu).into(ivDocDetail);
        } else {
            // With the save button hidden for local paths, downLoadImage can only be reached when
            // the url contains "http".
            tvSaveImage.setVisibility(View.GONE);
            getContentResolver();
            Bitmap bm = BitmapFactory.decodeFile(url);
            ivDocDetail.setImageBitmap(bm);
        }
        tvSharedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });
        tvSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed in onNext or in onError, so it stays up until the download
                // either succeeds or fails.
                showProgressDialog("正在下载");
                downLoadImage();
            }
        });
    }

    /**
     * @description 从网络获取图片
     */
    private void downLoadImage() {
        // The first observeOn comes before map, so the response body is decoded into a bitmap on
        // an IO thread.
        ApiImp.get().downloadPicFromNet(url) //请求数据
                .subscribeOn(Schedulers.io())    //请求于IO线程
                .observeOn(Schedulers.io()) //解码在IO线程
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        // The whole body is read into one bitmap here. Everything after the next
                        // observeOn, including the file write in onNext, runs on the main thread.
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure only the dialog is closed, and no toast is shown.
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        dissmisProgressDialog();
                        // Files go into a hydlmdoc folder directly under the external storage
                        // root, and mkdir creates only that one directory level.
                        String filePatch = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hydlmdoc/";
                        File fileFolder = new File(filePatch);
                        if (!fileFolder.exists()) {
                            fileFolder.mkdir();
                        }
                        // The name comes from the current time in milliseconds, so a time of
                        // 1234567 gives hydlm1234567.jpg. Each save normally gets a fresh file,
                        // and the delete below only matters when two saves fall in the same
                        // millisecond.
                        String fileName = "hydlm" + System.currentTimeMillis();
                        File jpgFile = new File(filePatch + fileName + ".jpg");
                        if (jpgFile.exists()) {
                            jpgFile.delete();
                        }
                        try {
                            FileOutputStream outputStream = new FileOutputStream(jpgFile);
                            try {
                                // 90 is the JPEG quality on a 0–100 scale. If compress returns
                                // false, the failure toast is shown and the method returns early;
                                // the finally block still closes the stream, and no scan broadcast
                                // is sent.
                                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                                    showToast("保存失败");
                                    return;
                                }
                                outputStream.flush();
                            } finally {
                                outputStream.close();
                            }
                            //更新数据库、通知图库更新
                            Uri localUri = Uri.fromFile(jpgFile);
                            // The broadcast asks the media scanner to index the new file, so
                            // gallery apps list it without a full rescan.
                            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                            sendBroadcast(localIntent);
                            showToast("保存成功");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            showToast("保存失败");
                        } catch (IOException e) {
                            e.printStackTrace();
                            showToast("保存失败");
                        }
                    }
                });
    }

    private void showShare() {
        // The SDK is initialised again on every share tap, before the OnekeyShare object is built.
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，印象笔记、邮箱、信息、微信、人人网、QQ空间和日信广有效
        oks.setTitle("海运大联盟");
        // titleUrl是标题的网络链接，QQ和QQ空间等使用
        Log.e("URL", url);
        // A remote url fills the title link and image url, and later also the WeChat url and site
        // url. A local path sets only the image path, and this second setTitle replaces the title
        // set above.
        if (url.contains("http")) {
            oks.setTitleUrl(url);
            oks.setImageUrl(url);
        } else {
            oks.setTitle("海运电子文档");
            oks.setImagePath(url);
        }
        // text是分享文本，所有平台都需要这个字段
        oks.setText("海运大联盟，要啥有啥，快来点我！");
        // url仅在微信（包括好友和朋友圈）中使用
        if (url.contains("http")) {
            oks.setUrl(url);
        }
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("海运大联盟，要啥有啥，快来点我！");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        if (url.contains("http")) {
            oks.setSiteUrl(url);
        }
        // 启动分享GUI
        oks.show(mContext);
    }
}

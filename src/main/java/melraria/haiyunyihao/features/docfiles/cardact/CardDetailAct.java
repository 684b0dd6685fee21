/*
 * Shows a business-card image in a zoomable view and offers share and save actions for it. The
 * image comes from the "url" intent extra: if that string contains "http", Picasso loads it from
 * the network; otherwise it is decoded as a local file path and the save button is hidden.
 * initEvent stores this string in the url field, and downLoadImage and showShare repeat the same
 * "http" test on it. Saving fetches the bytes through ApiImp and decodes them on an IO thread. It
 * then writes a JPEG under the external-storage "card" folder on the main thread and asks the
 * media scanner to index it.
 */
package melraria.haiyunyihao.features.docfiles.cardact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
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

public class CardDetailAct extends BaseActivity {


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
     * Set once from the intent in initEvent. Both the save and share paths read it afterwards.
     */
    private String url;

    @Override
    protected int getViewId() {
        return R.layout.act_doc_detail;
    }

    @Override
    protected void initEvent() {
        title.setText("名片详情");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Turns on touch zooming for the card image.
        ivDocDetail.enable();

        url = getIntent().getStringExtra("url");

        if(url.contains("http")){
            Picasso.with(mContext).load(url)
                    .error(R.mipmap.mypublic_tu)
                    .placeholder(R.mipmap.mypublic_tu)
                    .into(ivDocDetail);
        }else{
            // 本地图片，不提供保存
            tvSaveImage.setVisibility(View.GONE);
            getContentResolver();
            // decodeFile returns null when the path cannot be decoded, and the view then shows no
            // image.
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            ivDocDetail.setImageBitmap(bitmap);
        }

        tvSharedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });

        // Only reachable for remote images, since the local branch above hides this button.
        tvSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存图片
                showProgressDialog("正在下载");
                downLoadImage();

            }
        });
    }

    /**
     * 下载图片
     */
    private void downLoadImage() {
        // subscribeOn runs the request on the IO scheduler, and the first observeOn keeps the
        // decode on IO as well. The later switch to the main thread lets onNext dismiss the dialog
        // and show a toast.
        ApiImp.get().downloadPicFromNet(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        return BitmapFactory.decodeStream(responseBody.byteStream());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed download only closes the progress dialog, and the user sees no
                        // message.
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        dissmisProgressDialog();
                        String savePath = Environment
                                .getExternalStorageDirectory().getAbsolutePath() + "/card/";
                        File savefile = new File(savePath);
                        if (!savefile.exists()) {
                            savefile.mkdir();
                        }
                        // Naming by millisecond timestamp, such as "hydlm" plus the current millis
                        // plus ".jpg", gives each save its own file. The delete below only applies
                        // when two saves land in the same millisecond.
                        String filename = "hydlm" + System.currentTimeMillis();
                        File file = new File(savePath + filename + ".jpg");
                        if (file.exists()) {
                            file.delete();
                        }

                        try {
                            FileOutputStream out = new FileOutputStream(file);
                            boolean saved;
                            try {
                                // JPEG quality 90 out of 100. The stream is flushed only when
                                // compress reports success.
                                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                                if(saved){
                                    out.flush();
                                }
                            } finally {
                                // The finally block closes the stream even when compress throws.
                                out.close();
                            }
                            // The broadcast and the success toast happen only on a successful
                            // compress. I/O errors just print a stack trace.
                            if(saved){
                                Uri uri = Uri.fromFile(file);

                                // 通知媒体库扫描新文件
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        uri));
                                showToast("保存成功");
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*分享*/
    private void showShare() {
        // The SDK is initialised on every share, before the OnekeyShare dialog is built.
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("海运大联盟");


        // Remote cards share their image by URL and also use that URL as the title link. Local
        // cards replace the title set above and share the image by file path.
        if(url.contains("http")){
            // titleUrl跳转链接
            oks.setTitleUrl(url);
            //分享网络图片
            oks.setImageUrl(url);
        }else{
            oks.setTitle("海运名片夹");
            //分享本地图片
            oks.setImagePath(url);
        }
        oks.setText("海运大联盟，要啥有啥，快来点我！");
        // The link and the site URL are set only for remote images, so a local share carries no
        // link.
        if(url.contains("http")){
            oks.setUrl(url);
        }

        // comment我对这条分享的评论
        oks.setComment("海运大联盟，要啥有啥，快来点我！");
        // 分享这条内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // site是分享此内容的网站地址
        if(url.contains("http")){
            oks.setSiteUrl(url);
        }

        // 启动分享GUI
        oks.show(mContext);
    }
}

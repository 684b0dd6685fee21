/*
 * Lets the user crop a scanned document image, apply a preset filter or adjust colour with
 * sliders, then saves the result as a JPEG, uploads it and records it as a document on the server.
 * initEvent launches CorpImageAct with request 100. onActivityResult decodes the cropped file into
 * bitmap, the unedited base, and bitmapSon, the current edited image, then fills the filter
 * thumbnails and shows the mode selector. Preset filters always start from bitmap, while slider
 * edits start from bitmapSon and commit their result back to it when a drag ends, so slider
 * changes stack. Saving writes bitmapSon to external storage; fileUpdate uploads it, and on
 * success saveDoc registers the returned id and opens DocDetailAct.
 */
package melraria.haiyunyihao.features.docfiles;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.SaveDocModel;
import melraria.haiyunyihao.model.UpdatePhotoModel;
import melraria.haiyunyihao.network.ApiImp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageWhiteBalanceFilter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;

/**
 * 扫描入库
 */
public class ScanDocAct extends BaseActivity implements View.OnClickListener {
    /**
     * Large preview that shows whichever image is current: the decoded base, a preset result or a
     * live slider render.
     */
    @BindView(R.id.iv_doc)
    ImageView ivDoc;
    @BindView(R.id.iv_original)
    ImageView ivOriginal;
    @BindView(R.id.iv_Brightness)
    ImageView ivBrightness;
    @BindView(R.id.iv_sharpen)
    ImageView ivSharpen;
    @BindView(R.id.iv_haze)
    ImageView ivHaze;
    @BindView(R.id.iv_gray)
    ImageView ivGray;
    /**
     * Row of preset thumbnails, visible only in filter mode.
     */
    @BindView(R.id.ll_filter_image)
    LinearLayout llFilterImage;
    @BindView(R.id.sb_brigtness)
    SeekBar sbBrigtness;
    @BindView(R.id.sb_saturation)
    SeekBar sbSaturation;
    @BindView(R.id.sb_constrast)
    SeekBar sbConstrast;
    @BindView(R.id.sb_sharpen)
    SeekBar sbSharpen;
    @BindView(R.id.sb_whitebalance)
    SeekBar sbWhitebalance;
    /**
     * Chooses which one of the five sliders is visible in the colour-adjust panel.
     */
    @BindView(R.id.rg_handle_image)
    RadioGroup rgHandleImage;
    /**
     * Slider panel, visible only in beauty mode.
     */
    @BindView(R.id.ll_adjust_color)
    LinearLayout llAdjustColor;
    /**
     * Hidden when the crop produced no file. Its click saves and uploads bitmapSon.
     */
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.rb_whitebalance)
    RadioButton rbWhitebalance;
    @BindView(R.id.rb_brigtness)
    RadioButton rbBrigtness;
    @BindView(R.id.rb_constrast)
    RadioButton rbConstrast;
    @BindView(R.id.rb_sharpen)
    RadioButton rbSharpen;
    @BindView(R.id.rb_saturation)
    RadioButton rbSaturation;
    /**
     * Switches between the thumbnail row and the slider panel. It stays hidden until an image has
     * been decoded.
     */
    @BindView(R.id.rg_select_mode)
    RadioGroup rgSelectMode;
    @BindView(R.id.ib_back)
    ImageButton ivBack;
    @BindView(R.id.rb_filter)
    RadioButton rbFilter;
    @BindView(R.id.rb_beauty)
    RadioButton rbBeauty;

    /**
     * Handler on the main thread, because the activity is constructed there. It runs every image
     * operation, the delayed decode and the save, and onDestroy drops whatever is still queued.
     */
    private Handler mHandler = new Handler();
    /**
     * Decode options shared by both crop branches. RGB_565 uses two bytes per pixel, and only the
     * API 24+ branch also downsamples.
     */
    private BitmapFactory.Options opts;
    /**
     * Unedited decoded image. Preset filters and the original thumbnail always start from it.
     */
    private Bitmap bitmap;
    /**
     * Current edited image: presets replace it, slider drags build on it and save writes it.
     */
    private Bitmap bitmapSon;
    private Bitmap originalBitmap;
    private Bitmap brightnessBitmap;
    private Bitmap sharpenBitmap;
    private Bitmap hazeBitmap;
    private Bitmap grayBitmap;
    /**
     * Crop target below API 24, always scan.jpg.
     */
    File photoFile;
    /**
     * Crop target on API 24 and later. onActivityResult reads whichever of these two fields the
     * same SDK check chose.
     */
    File tempFile;
    /**
     * Path of the last saved JPEG. It is handed to DocDetailAct as the "url" extra only after the
     * server confirms the save.
     */
    private String path;
    boolean visibility_Flag = false;

    /**
     * Read from SPUtils in initEvent, empty when nothing is stored, and sent with both the upload
     * and the save request.
     */
    private String token = "";
    /**
     * At most one of these five flags is true at a time. It marks the preset applied last, so a
     * repeated tap on that preset does nothing.
     */
    private boolean originalClick = false;
    private boolean brightnessClick = false;
    private boolean sharpClick = false;
    private boolean darkClick = false;
    private boolean greyClick = false;

    @Override
    protected int getViewId() {
        return R.layout.act_scan_doc;
    }

    @Override
    protected void initEvent() {
        token = (String) SPUtils.get(mContext, "token", "");

        // Both panels and the mode selector stay hidden until onActivityResult has an image to
        // show.
        rgSelectMode.setVisibility(View.GONE);
        llAdjustColor.setVisibility(View.GONE);
        llFilterImage.setVisibility(View.GONE);

        opts = new BitmapFactory.Options();
        // Picks the crop file by SDK level. On 24 and later, scan.jpg is used if it already exists
        // and temp.jpg otherwise; below 24 it is always scan.jpg.
        if (Build.VERSION.SDK_INT >= 24) {
            tempFile = new File(this.getExternalFilesDir("img"), "scan.jpg");
            if (!tempFile.exists()) {
                tempFile = new File(this.getExternalFilesDir("img"), "temp.jpg");
            }
            // Request code 100 is the only one onActivityResult handles.
            startActivityForResult(CorpImageAct.getJumpIntent(this, false, tempFile), 100);
        } else {
            photoFile = new File(this.getExternalFilesDir("img"), "scan.jpg");
            startActivityForResult(CorpImageAct.getJumpIntent(this, false, photoFile), 100);
        }

        btSave.setOnClickListener(this);
        ivBrightness.setOnClickListener(this);
        ivOriginal.setOnClickListener(this);
        ivHaze.setOnClickListener(this);
        ivSharpen.setOnClickListener(this);
        ivGray.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // The listener is installed before check, so the check fires it and leaves only the
        // white-balance slider visible.
        rgHandleImage.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        rgHandleImage.check(R.id.rb_whitebalance);

        // No initial check here. onActivityResult checks rb_filter once the image is ready, which
        // shows the thumbnail row.
        rgSelectMode.setOnCheckedChangeListener(new MyModeCheckChangeListener());
    }

    /**
     * MID_VALUE is the brightness slider position that adds nothing. Progress 127 gives an offset
     * of 0, progress 200 adds 73 to each of red, green and blue, and progress 27 subtracts 100.
     */
    private static int MAX_VALUE = 255;
    private static int MID_VALUE = 127;

    /**
     * 初始化进度条
     */
    private void initSeekBar() {
        // Every slider follows the same pattern. onProgressChanged renders bitmapSon with the
        // slider's setting into the listener's own bmp and shows it without committing, and
        // onStopTrackingTouch commits bmp to bitmapSon. Because bitmapSon stays fixed during a
        // drag, progress events within one drag do not compound, but each released drag becomes
        // the base for the next one on any slider.
        sbBrigtness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private Bitmap bmp;

            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // Posted rather than run inline, so rendering goes through the same queue as the
                // commit in onStopTrackingTouch and they keep their order.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh ARGB_8888 bitmap of the same size receives the filtered draw;
                        // bitmapSon itself is only read.
                        bmp = Bitmap.createBitmap(bitmapSon.getWidth(),
                                bitmapSon.getHeight(), Bitmap.Config.ARGB_8888);
                        int brightValue = progress - MID_VALUE;
                        ColorMatrix cMatrix = new ColorMatrix();
                        // Row-major 4x5 matrix: identity for the colour channels, with brightValue
                        // in the offset column. Each of R, G and B gets brightValue added, alpha
                        // is untouched and results are clamped to 0–255.
                        cMatrix.set(new float[]{1, 0, 0, 0, brightValue, 0, 1, 0, 0,
                                brightValue, 0, 0, 1, 0, brightValue, 0, 0, 0, 1, 0});
                        Paint paint = new Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
                        Canvas canvas = new Canvas(bmp);
                        canvas.drawBitmap(bitmapSon, 0, 0, paint);
                        ivDoc.setImageBitmap(bmp);
                    }
                });
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Queued after any pending render, so it sees the bmp from the last
                        // progress change. Before the first change bmp is still null, and
                        // bitmapSon is kept.
                        if (bmp != null) bitmapSon = bmp;
                    }
                });
            }
        });

        sbConstrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private Bitmap bmp;

            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bmp = Bitmap.createBitmap(bitmapSon.getWidth(),
                                bitmapSon.getHeight(), Bitmap.Config.ARGB_8888);
                        // Scales R, G and B by (progress + 64) / 128 with no offset. Progress 64
                        // gives 1.0 and leaves the image unchanged, 0 gives 0.5 and 192 gives 2.0.
                        float contrastValue = (float) ((progress + 64) / 128.0);
                        ColorMatrix cMatrix = new ColorMatrix();
                        cMatrix.set(new float[]{contrastValue, 0, 0, 0, 0, 0, contrastValue,
                                0, 0, 0, 0, 0, contrastValue, 0, 0, 0, 0, 0, 1, 0});
                        Paint paint = new Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
                        Canvas canvas = new Canvas(bmp);
                        canvas.drawBitmap(bitmapSon, 0, 0, paint);
                        ivDoc.setImageBitmap(bmp);
                    }
                });

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bmp != null) bitmapSon = bmp;
                    }
                });
            }
        });

        sbSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private Bitmap bmp;

            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bmp = Bitmap.createBitmap(bitmapSon.getWidth(),
                                bitmapSon.getHeight(), Bitmap.Config.ARGB_8888);
                        ColorMatrix cMatrix = new ColorMatrix();
                        // setSaturation takes progress / 100. Progress 100 keeps the colours, 0
                        // turns the image grey and values above 100 strengthen colour.
                        cMatrix.setSaturation(progress / 100.0f);
                        Paint paint = new Paint();
                        paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
                        Canvas canvas = new Canvas(bmp);
                        canvas.drawBitmap(bitmapSon, 0, 0, paint);
                        ivDoc.setImageBitmap(bmp);
                    }
                });

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bmp != null) bitmapSon = bmp;
                    }
                });
            }
        });

        sbSharpen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private Bitmap bmp;

            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // A new GPUImage is created for each progress event, and rendering happens on the
                // main thread when the runnable is taken from the queue. Sharpness is progress *
                // 0.1 + 0.05, so progress 0 gives 0.05 and progress 10 gives 1.05.
                final GPUImage gpuImagesharp = new GPUImage(ScanDocAct.this);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 设置原Bitmap
                        gpuImagesharp.setImage(bitmapSon);
                        // 设置锐化滤镜和它的锐化度
                        gpuImagesharp.setFilter(new GPUImageSharpenFilter(progress * 0.1f + 0.05f));
                        Bitmap bitmap = gpuImagesharp.getBitmapWithFilterApplied();
                        bmp = bitmap;
                        ivDoc.setImageBitmap(bmp);
                    }
                });

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bmp != null) bitmapSon = bmp;
                    }
                });
            }
        });

        sbWhitebalance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private Bitmap bmp;

            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                final GPUImage gpuImagebalance = new GPUImage(ScanDocAct.this);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        gpuImagebalance.setImage(bitmapSon);
                        //get filter.
                        gpuImagebalance.setFilter(new GPUImageWhiteBalanceFilter(3000f + (progress * 25f), 0));
                        // The filtered result is a new bitmap, so bitmapSon stays intact until the
                        // drag ends.
                        Bitmap bitmap = gpuImagebalance.getBitmapWithFilterApplied();
                        bmp = bitmap;
                        ivDoc.setImageBitmap(bmp);
                    }
                });

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bmp != null) bitmapSon = bmp;
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the crop screen, closes this
        // activity.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (Build.VERSION.SDK_INT >= 24) {
                    // If the crop produced no file, the screen stays with an empty preview and no
                    // save button.
                    if (tempFile.exists()) {
                        showProgressDialog("正在处理...");
                        // Decoding runs on the main thread one second later, behind a progress
                        // dialog.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // inSampleSize 2 halves width and height. A 4000x3000 crop decodes
                                // to 2000x1500, a quarter of the pixels, and at two bytes each
                                // with RGB_565 that is about 6 MB instead of 48 MB at full size in
                                // ARGB_8888.
                                opts.inSampleSize = 2;
                                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                                bitmap = BitmapFactory.decodeFile(tempFile.getPath(), opts);
                                // bitmap and bitmapSon start as the same object. Edits assign new
                                // bitmaps to bitmapSon rather than drawing into bitmap.
                                bitmapSon = bitmap;
                                ivDoc.setImageBitmap(bitmap);
                                // Thumbnails are built from the freshly decoded image before the
                                // mode selector appears.
                                initFilterImage(bitmap);
                                rgSelectMode.setVisibility(View.VISIBLE);
                                dissmisProgressDialog();
                                // Checking rb_filter fires MyModeCheckChangeListener, which shows
                                // the thumbnail row.
                                rgSelectMode.check(R.id.rb_filter);
                            }
                        }, 1000);

                    } else {
                        btSave.setVisibility(View.GONE);
                    }
                } else {
                    if (photoFile.exists()) {
                        showProgressDialog("正在处理...");
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This branch keeps the default sample size of 1, so the image is
                                // decoded at full resolution.
                                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                                bitmap = BitmapFactory.decodeFile(photoFile.getPath(), opts);
                                bitmapSon = bitmap;
                                ivDoc.setImageBitmap(bitmap);
                                initFilterImage(bitmap);
                                rgSelectMode.setVisibility(View.VISIBLE);
                                dissmisProgressDialog();
                                rgSelectMode.check(R.id.rb_filter);
                            }
                        }, 1000);

                    } else {
                        btSave.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Fills the five thumbnails from one source: the original as it is, plus four
     * GPUImage-filtered copies, each rendered synchronously on the calling main thread.
     */
    private void initFilterImage(Bitmap bm) {
        setOriginalBitmap(bm);
        setBrightnessBitmap(bm);
        setSharpenBitmap(bm);
        setHazeBitmap(bm);
        setGrayBitmap(bm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.bt_save:
                // Saving is posted to the handler, so it runs after any queued slider render or
                // commit and writes the latest bitmapSon.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        saveAndUpLoadImage(bitmapSon);
                    }
                });
                break;
            case R.id.iv_original:
                // The guard skips reapplying the active preset, so tapping it again keeps any
                // slider edits made since. Tapping a different preset rebuilds from bitmap and
                // drops them.
                if (!originalClick) {
                    originalClick = true;
                    brightnessClick = false;
                    sharpClick = false;
                    darkClick = false;
                    greyClick = false;
                    // Original restores the unedited decode, discarding every preset and slider
                    // change.
                    ivDoc.setImageBitmap(bitmap);
                    bitmapSon = bitmap;
                }

                break;
            case R.id.iv_Brightness:
                if (!brightnessClick) {
                    originalClick = false;
                    brightnessClick = true;
                    sharpClick = false;
                    darkClick = false;
                    greyClick = false;
                    final GPUImage gpuImage = new GPUImage(this);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            gpuImage.setImage(bitmap);
                            // Same brightness amount as its thumbnail, so the preview matches what
                            // the thumbnail showed.
                            gpuImage.setFilter(new GPUImageBrightnessFilter(0.1f));
                            bitmapSon = gpuImage.getBitmapWithFilterApplied();
                            ivDoc.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
                        }
                    });

                }

                break;
            case R.id.iv_sharpen:
                if (!sharpClick) {
                    originalClick = false;
                    brightnessClick = false;
                    sharpClick = true;
                    darkClick = false;
                    greyClick = false;
                    final GPUImage gpuImage_sharpen = new GPUImage(this);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            gpuImage_sharpen.setImage(bitmap);
                            gpuImage_sharpen.setFilter(new GPUImageSharpenFilter(0.6f));
                            Bitmap bmp = gpuImage_sharpen.getBitmapWithFilterApplied();
                            bitmapSon = bmp;
                            ivDoc.setImageBitmap(bmp);
                        }
                    });

                }

                break;
            case R.id.iv_haze:
                if (!darkClick) {
                    originalClick = false;
                    brightnessClick = false;
                    sharpClick = false;
                    darkClick = true;
                    greyClick = false;
                    final GPUImage gpuImage_haze = new GPUImage(this);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            gpuImage_haze.setImage(bitmap);
                            gpuImage_haze.setFilter(new GPUImageHazeFilter());
                            bitmapSon = gpuImage_haze.getBitmapWithFilterApplied();
                            ivDoc.setImageBitmap(gpuImage_haze.getBitmapWithFilterApplied());
                        }
                    });
                }

                break;
            case R.id.iv_gray:
                if (!greyClick) {
                    originalClick = false;
                    brightnessClick = false;
                    sharpClick = false;
                    darkClick = false;
                    greyClick = true;
                    final GPUImage gpuImage_gray = new GPUImage(this);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            gpuImage_gray.setImage(bitmap);
                            gpuImage_gray.setFilter(new GPUImageGrayscaleFilter());
                            bitmapSon = gpuImage_gray.getBitmapWithFilterApplied();
                            ivDoc.setImageBitmap(gpuImage_gray.getBitmapWithFilterApplied());
                        }
                    });

                }

                break;
            default:
                break;
        }
    }

    private void saveAndUpLoadImage(Bitmap saveBitmap) {
        // Saved as hydlmfile/hydlm plus the current millis plus .jpg under external storage. mkdir
        // creates only the last directory level.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hydlmfile/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        String fileName = "hydlm";
        // The millisecond timestamp keeps names distinct between saves, and a file that already
        // has the same name is deleted first.
        fileName += System.currentTimeMillis();
        File file = new File(dirPath + fileName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality is 90 on the 0–100 JPEG scale. The stream is flushed when compress reports
            // success and is always closed.
            if (saveBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
            }
            // path keeps the file path taken from the file Uri, not a server address.
            Uri uri = Uri.fromFile(file);
            path = uri.getPath();
            //保存后通知系统扫描该文件
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            showToast("保存失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        showProgressDialog("正在上传");
        // The upload starts only when writing the file did not throw an exception.
        fileUpdate(token, update(file));
    }

    /**
     * 图片上传
     *
     * @param token
     * @param path
     */
    private void fileUpdate(String token, MultipartBody.Part path) {
        // The upload runs on the IO scheduler and its callbacks come back on the main thread. The
        // progress dialog shown before this call stays open until a callback here or in saveDoc
        // closes it.
        mSubscription = ApiImp.get()
                .upLoadFile(token, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePhotoModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showToast("上传错误");
                        Log.e("上传错误", e.toString());
                    }

                    @Override
                    public void onNext(UpdatePhotoModel model) {
                        // On code 200 only the first returned entry's oid is kept, wrapped in a
                        // one-element list for saveDoc, and the dialog stays open for that second
                        // request.
                        if (model.getReturnCode() == 200) {
                            //获取返回的文件list
                            List<UpdatePhotoModel.DataBean> data = model.getData();
                            //  获取第一个文件实体类的id
                            Long oid = data.get(0).getOid();
                            //把id存入list
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(oid);
                            //调用保存接口，保存扫描上传到服务器的图片
                            saveDoc(arrayList);
                        } else {
                            // Any other code ends the chain here, so the dialog is closed and the
                            // server's message is shown.
                            dissmisProgressDialog();
                            util.T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 保存图片信息到服务器
     *
     * @param oidList
     */
    private void saveDoc(ArrayList oidList) {
        // Registers the uploaded file ids as a document, sending the token, the id list and "1".
        ApiImp.get()
                .saveDoc(token, oidList, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDocModel>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted closes the dialog when the stream finishes without error.
                        // That covers the non-200 branch of onNext, which does not close it
                        // itself.
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showToast("保存失败");
                    }

                    @Override
                    public void onNext(SaveDocModel model) {
                        // Navigation and finish happen only on return code 200. For any other code
                        // the user is told and stays on this screen once the dialog closes.
                        if (model.getReturnCode() == 200) {
                            showToast("保存成功");
                            dissmisProgressDialog();
                            Intent intent = new Intent(ScanDocAct.this, DocDetailAct.class);
                            // DocDetailAct receives the local file path under the "url" key.
                            intent.putExtra("url", path);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast("保存失败");
                        }
                    }
                });
    }

    /**
     * 把文件信息封装到part对象中
     *
     * @param file
     * @return
     */
    @Override
    public MultipartBody.Part update(File file) {
        // Wraps the file as a multipart form field named "photo", with its own file name and media
        // type image/jpg. OkHttp reads the file contents when the request body is written.
        return MultipartBody.Part.createFormData("photo", file.getName(),
                RequestBody.create(MediaType.parse("image/jpg"), file));
    }

    private void reset() {
        // Shows the unedited decode without changing bitmapSon, so a later save still writes the
        // edited image.
        ivDoc.setImageBitmap(bitmap);
        ivDoc.invalidate();
    }

    private void setOriginalBitmap(Bitmap bm) {
        // Each of these setters stores bm unfiltered in its field and puts only a filtered copy on
        // its thumbnail view; here the copy is bm itself.
        originalBitmap = bm;
        ivOriginal.setImageBitmap(originalBitmap);
    }

    private void setBrightnessBitmap(Bitmap bm) {
        brightnessBitmap = bm;
        GPUImage gpuImage = new GPUImage(this);
        gpuImage.setImage(bm);
        // 0.1 matches the brightness preset applied in onClick.
        gpuImage.setFilter(new GPUImageBrightnessFilter(0.1f));
        gpuImage.getBitmapWithFilterApplied();
        ivBrightness.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
    }

    private void setSharpenBitmap(Bitmap bm) {
        sharpenBitmap = bm;
        GPUImage gpuImage_sharpen = new GPUImage(this);
        gpuImage_sharpen.setImage(bm);
        // The sharpen thumbnail uses 0.1, while the sharpen preset in onClick applies 0.6.
        gpuImage_sharpen.setFilter(new GPUImageSharpenFilter(0.1f));
        gpuImage_sharpen.getBitmapWithFilterApplied();
        ivSharpen.setImageBitmap(gpuImage_sharpen.getBitmapWithFilterApplied());
    }

    private void setHazeBitmap(Bitmap bm) {
        hazeBitmap = bm;
        GPUImage gpuImage_haze = new GPUImage(this);
        gpuImage_haze.setImage(bm);
        gpuImage_haze.setFilter(new GPUImageHazeFilter());
        gpuImage_haze.getBitmapWithFilterApplied();
        ivHaze.setImageBitmap(gpuImage_haze.getBitmapWithFilterApplied());
    }

    private void setGrayBitmap(Bitmap bm) {
        grayBitmap = bm;
        GPUImage gpuImage_gray = new GPUImage(this);
        gpuImage_gray.setImage(bm);
        gpuImage_gray.setFilter(new GPUImageGrayscaleFilter());
        gpuImage_gray.getBitmapWithFilterApplied();
        ivGray.setImageBitmap(gpuImage_gray.getBitmapWithFilterApplied());
    }

    /**
     * Shows exactly one of the five sliders for the checked button; any other id leaves visibility
     * unchanged.
     */
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rb_brigtness:
                    sbBrigtness.setVisibility(View.VISIBLE);
                    sbConstrast.setVisibility(View.GONE);
                    sbSaturation.setVisibility(View.GONE);
                    sbSharpen.setVisibility(View.GONE);
                    sbWhitebalance.setVisibility(View.GONE);
                    break;
                case R.id.rb_saturation:
                    sbBrigtness.setVisibility(View.GONE);
                    sbConstrast.setVisibility(View.GONE);
                    sbSaturation.setVisibility(View.VISIBLE);
                    sbSharpen.setVisibility(View.GONE);
                    sbWhitebalance.setVisibility(View.GONE);
                    break;
                case R.id.rb_constrast:
                    sbBrigtness.setVisibility(View.GONE);
                    sbConstrast.setVisibility(View.VISIBLE);
                    sbSaturation.setVisibility(View.GONE);
                    sbSharpen.setVisibility(View.GONE);
                    sbWhitebalance.setVisibility(View.GONE);
                    break;
                case R.id.rb_sharpen:
                    sbBrigtness.setVisibility(View.GONE);
                    sbConstrast.setVisibility(View.GONE);
                    sbSaturation.setVisibility(View.GONE);
                    sbSharpen.setVisibility(View.VISIBLE);
                    sbWhitebalance.setVisibility(View.GONE);
                    break;
                case R.id.rb_whitebalance:
                    sbBrigtness.setVisibility(View.GONE);
                    sbConstrast.setVisibility(View.GONE);
                    sbSaturation.setVisibility(View.GONE);
                    sbSharpen.setVisibility(View.GONE);
                    sbWhitebalance.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    class MyModeCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rb_filter:
                    llFilterImage.setVisibility(View.VISIBLE);
                    llAdjustColor.setVisibility(View.GONE);
                    break;
                case R.id.rb_beauty:
                    llFilterImage.setVisibility(View.GONE);
                    llAdjustColor.setVisibility(View.VISIBLE);
                    // Installs fresh slider listeners each time beauty mode is chosen, so each
                    // listener's bmp starts null again.
                    initSeekBar();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Passing null removes every queued runnable, so a pending delayed decode, render or save
        // does not run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}

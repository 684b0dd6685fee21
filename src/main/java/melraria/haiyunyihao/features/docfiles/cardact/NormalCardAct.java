/*
 * Lets a user type business-card details into edit fields, shows them on a card preview, then
 * saves and uploads a picture of that preview. initEvent reads the token from preferences, blanks
 * the preview TextViews and adds one TextWatcher per EditText that copies trimmed text to the
 * matching TextView. The save click validates the preview text, then captures the card layout as a
 * bitmap on a later main-thread pass and writes it as a JPEG. The file is uploaded, and the oid it
 * returns is registered through saveDoc before CardDetailAct opens with the local path. token and
 * path are shared across these steps, and a progress dialog stays up across them.
 */
package melraria.haiyunyihao.features.docfiles.cardact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class NormalCardAct extends BaseActivity {

    @BindView(R.id.ll_narmal_card)
    LinearLayout llNarmalCard;
    @BindView(R.id.tv_normal_name)
    TextView tvNormalName;
    @BindView(R.id.tv_red_job_title)
    TextView tvRedJobTitle;
    @BindView(R.id.tv_normal_fix_phone)
    TextView tvNormalFixPhone;
    @BindView(R.id.tv_normal_phone)
    TextView tvNormalPhone;
    @BindView(R.id.tv_normal_email)
    TextView tvNormalEmail;
    @BindView(R.id.tv_normal_wechat)
    TextView tvNormalWechat;
    @BindView(R.id.tv_normal_addr)
    TextView tvNormalAddr;
    @BindView(R.id.tv_normal_card_company)
    TextView tvNormalCardCompany;
    @BindView(R.id.et_normal_company)
    EditText etNormalCompany;
    @BindView(R.id.et_normal_name)
    EditText etNormalName;
    @BindView(R.id.et_normal_title)
    EditText etNormalTitle;
    @BindView(R.id.et_normal_fix_phone)
    EditText etNormalFixPhone;
    @BindView(R.id.et_normal_phone)
    EditText etNormalPhone;
    @BindView(R.id.et_normal_email)
    EditText etNormalEmail;
    @BindView(R.id.et_normal_wechat)
    EditText etNormalWechat;
    @BindView(R.id.et_normal_addr)
    EditText etNormalAddr;
    @BindView(R.id.bt_save_card)
    Button btSaveCard;
    @BindView(R.id.et_normal_zone_code)
    EditText etNormalZoneCode;
    @BindView(R.id.tv_normal_zone_code)
    TextView tvNormalZoneCode;
    /**
     * Read once in initEvent. It is an empty string when none is stored, and it is passed
     * unchanged to both network calls.
     */
    private String token;
    /**
     * Set in saveNameCard to the path of the JPEG just written, and sent to CardDetailAct as the
     * url extra.
     */
    private String path;
    /**
     * Created with the activity on the main thread, so the capture Runnable posted to it also runs
     * there and may touch views.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getViewId() {
        return R.layout.act_normal_card;
    }

    @Override
    protected void initEvent() {
        // SPUtils.get is given an empty-string default, and the cast expects a String back.
        token = (String) SPUtils.get(mContext, "token", "");
        //初始化
        initText();
        //监听输入并同步到名片
        initEditTextWatch();
    }

    /**
     * Validates the preview TextViews rather than the EditTexts. The watchers put trimmed copies
     * there, so a field holding only spaces counts as empty.
     */
    @OnClick(R.id.bt_save_card)
    public void onViewClicked() {
        //保存名片获取前面textview中的数据
        String String_name = tvNormalName.getText().toString();
        String title = tvRedJobTitle.getText().toString();
        String mobile = tvNormalPhone.getText().toString();
        String company = tvNormalCardCompany.getText().toString();
        tvNormalWechat.getText().toString();
        tvNormalAddr.getText().toString();
        String zoneCode = tvNormalZoneCode.getText().toString();
        String fixPhone = tvNormalFixPhone.getText().toString();
        //判断名称信息是否完整
        if (String_name.isEmpty() || title.isEmpty() || mobile.isEmpty() || company.isEmpty()) {
            // Name, title, mobile and company are required. Email, WeChat and address are not
            // checked anywhere in this method.
            showToast(R.string.card_info_necessary);
        } else {
            if (!mobile.isEmpty()) {
                // Whole-string pattern: 1, then one of 3, 4, 5, 7 or 8, then nine more digits. For
                // example, 13812345678 passes, while 16012345678 has the right length but fails on
                // its second digit.
                String patternMobile = "^1(3|4|5|7|8)[0-9]\\d{8}$";
                //判断手机号是否正确
                if (mobile.length() != 11) {
                    // Length is checked before the pattern so that a 10- or 12-digit entry gets
                    // its own message.
                    showToast("手机位数不正确，请重新输入");
                    return;
                }
                if (!mobile.matches(patternMobile)) {
                    showToast("手机号段不正确，请重新输入");
                    return;
                }
            }
            //验证座机号码是否正确
            if (!zoneCode.isEmpty() && fixPhone.isEmpty()) {
                // Area code and landline must be given together or not at all; if only one is
                // filled, the save stops with a prompt for the other.
                showToast("请填写座机号码");
                return;
            } else if (zoneCode.isEmpty() && !fixPhone.isEmpty()) {
                showToast("请填写区号");
                return;
            } else if (zoneCode.isEmpty() || fixPhone.isEmpty()) {
                //区号和座机号码都未填写时不校验
            } else {
                // Reached only when both are filled. matches() needs the whole string, so the area
                // code is 0 plus two or three digits (010, 0755) and the number is seven or eight
                // digits starting 2 to 9 (88881234). The three checks choose a message by which
                // part fails; for example, 755 with 88881234 fails only the area code.
                if (!zoneCode.matches("^0\\d{2,3}")
                        && !fixPhone.matches("[2-9]\\d{6,7}")) {
                    showToast("请输入正确的区号和座机号码");
                    return;
                }
                if (!zoneCode.matches("^0\\d{2,3}")
                        && fixPhone.matches("[2-9]\\d{6,7}")) {
                    showToast("请输入正确的区号");
                    return;
                }
                if (zoneCode.matches("^0\\d{2,3}")
                        && !fixPhone.matches("[2-9]\\d{6,7}")) {
                    showToast("请输入正确的座机号码");
                    return;
                }
            }
            showProgressDialog("正在保存");
            //生成图片并存入
            llNarmalCard.setDrawingCacheEnabled(true);
            // The cache is enabled and built before posting so that the Runnable can read it
            // through getDrawingCache.
            llNarmalCard.buildDrawingCache();
            // The capture is deferred until after the click dispatch and the dialog call return.
            // The bitmap is created before destroyDrawingCache runs, and it is handed to
            // saveNameCard on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = Bitmap.createBitmap(llNarmalCard.getDrawingCache());
                    saveNameCard(bitmap);
                    llNarmalCard.destroyDrawingCache();
                }
            });
        }
    }

    private void saveNameCard(Bitmap bitmap) {
        // Images go in hydlmfile under the external storage root; mkdir creates only that last
        // directory level.
        String imageCollectionPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hydlmfile/";
        File imageCollectionFile = new File(imageCollectionPath);
        if (!imageCollectionFile.exists()) {
            imageCollectionFile.mkdir();
        }
        // The name is hydlm followed by the current millisecond clock value, so saves made at
        // different milliseconds get different files.
        String imageCollectionName = "hydlm" + System.currentTimeMillis();
        File imageCollection = new File(imageCollectionPath + imageCollectionName + ".jpg");
        if (imageCollection.exists()) {
            //若该文件存在，删除重建文件
            imageCollection.delete();
        }
        try {
            // The inner try/finally closes the stream even if compress throws; an exception from
            // close reaches the IOException catch below.
            FileOutputStream fileOutputStream = new FileOutputStream(imageCollection);
            try {
                // JPEG at quality 90. The stream is flushed only when compress reports success,
                // and the file is kept either way.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)) {
                    fileOutputStream.flush();
                }
            } finally {
                fileOutputStream.close();
            }
            // path keeps the file's path for CardDetailAct. The media-scanner broadcast asks the
            // system to index the new image.
            Uri uri = Uri.fromFile(imageCollection);
            path = uri.getPath();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The saving dialog closes here, and the upload opens a new one below.
            dissmisProgressDialog();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dissmisProgressDialog();
            showToast("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            dissmisProgressDialog();
            showToast("保存失败");
            return;
        }
        // The upload is reached only after the image was written without an exception.
        showProgressDialog("正在上传");
        fileUpdate(token, update(imageCollection));
    }

    private void initText() {
        // Blanks the preview so the card starts empty before the watchers fill it.
        tvNormalName.setText("");
        tvRedJobTitle.setText("");
        tvNormalCardCompany.setText("");
        tvNormalPhone.setText("");
        tvNormalFixPhone.setText("");
        tvNormalEmail.setText("");
        tvNormalWechat.setText("");
        tvNormalAddr.setText("");
        tvNormalZoneCode.setText("");
    }

    private void initEditTextWatch() {
        // Every watcher copies text in afterTextChanged with trim, so the preview never carries
        // leading or trailing spaces. For example, typing " Li " shows "Li". The others differ
        // only in which EditText feeds which TextView.
        etNormalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNormalName.setText(s.toString().trim());
            }
        });
        etNormalTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvRedJobTitle.setText(s.toString().trim());
            }
        });


        etNormalPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNormalPhone.setText(s.toString().trim());
            }
        });

        // Company text goes to tvNormalCardCompany, which onViewClicked reads as the required
        // company value.
        etNormalCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNormalCardCompany.setText(s.toString().trim());
            }
        });
        etNormalZoneCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNormalZoneCode.setText(s.toString().trim());
            }
        });
        etNormalFixPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNormalFixPhone.setText(s.toString().trim());
            }
        });
        etNormalEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNormalEmail.setText(s.toString().trim());
            }
        });
        etNormalWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNormalWechat.setText(s.toString().trim());
            }
        });
        etNormalAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNormalAddr.setText(s.toString().trim());
            }
        });
    }

    //上传图片
    private void fileUpdate(String token, MultipartBody.Part part) {
        // The request runs on the io scheduler and the callbacks run on the main thread; the
        // subscription is kept in mSubscription. Only returnCode 200 continues to saveDoc. Any
        // other code closes the dialog and shows the server's msg; a transport error closes it
        // with an upload-error toast.
        mSubscription = ApiImp.get().upLoadFile(token, part)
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
                    public void onNext(UpdatePhotoModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            // Takes the oid of the first data entry and wraps it in a one-item
                            // list, which is sent to saveDoc with type "2".
                            Long oid = updatePhotoModel.getData().get(0).getOid();
                            ArrayList fields = new ArrayList<>();
                            fields.add(oid);
                            saveDoc(fields, "2");
                        } else {
                            dissmisProgressDialog();
                            T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //    保存照片
    private void saveDoc(ArrayList fields, String type) {
        // On returnCode 200 the user sees the success toast, CardDetailAct opens with the local
        // JPEG path as url, and this activity finishes. Any other code shows a failure toast and
        // leaves the form open.
        ApiImp.get().saveDoc(token, fields, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDocModel>() {
                    @Override
                    public void onCompleted() {
                        // Also closes the dialog when the return code is not 200, after onNext has
                        // said that saving failed.
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onNext(SaveDocModel saveDocModel) {
                        if (saveDocModel.getReturnCode() == 200) {
                            showToast(R.string.save_name_card_successful);
                            dissmisProgressDialog();
                            Intent intent = new Intent(NormalCardAct.this, CardDetailAct.class);
                            intent.putExtra("url", path);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast("保存失败");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除尚未执行的截图任务
        EventBus.getDefault().unregister(this);
        // Passing null matches every token, so all Runnables still pending on mHandler are
        // dropped.
        mHandler.removeCallbacksAndMessages(null);
    }
}

/*
 * Builds a business card screen. Each EditText mirrors its trimmed text into a TextView on the
 * card preview. The save button checks the required fields and the phone number, renders the card
 * layout to a bitmap and writes it as a JPEG to external storage. It then uploads that file and
 * registers the uploaded file as a document. Control runs from initEvent to the click, a posted
 * Runnable, saveNameCard, fileUpdate and saveDoc, and each network step starts in the previous
 * step's success callback. The token and the saved file path are held in fields shared by these
 * steps, and the path goes to CardDetailAct on success.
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 冰艇名片
 */
public class IceBoatCardAct extends BaseActivity {

    /**
     * These preview TextViews are what the save step reads and renders into the image.
     */
    @BindView(R.id.bt_save_card)
    Button btSaveCard;
    @BindView(R.id.tv_ice_boat_depart)
    TextView tvIceBoatDepart;
    @BindView(R.id.tv_ice_boat_title)
    TextView tvIceBoatTitle;
    @BindView(R.id.tv_ice_boat_email)
    TextView tvIceBoatEmail;
    @BindView(R.id.tv_ice_boat_wechat_id)
    TextView tvIceBoatWechatId;
    @BindView(R.id.tv_ice_boat_qq)
    TextView tvIceBoatQq;
    @BindView(R.id.tv_ice_boat_addr)
    TextView tvIceBoatAddr;

    /**
     * Input fields. Their content reaches the card only through the watchers set in
     * initEditTextWatch, and saving never reads them directly.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_depart)
    EditText etDepart;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_QQ)
    EditText etQQ;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.tv_ice_boat_company)
    TextView tvIceBoatCompany;
    @BindView(R.id.tv_ice_boat_name)
    TextView tvIceBoatName;
    @BindView(R.id.tv_ice_boat_phone)
    TextView tvIceBoatPhone;
    /**
     * Root of the card preview. Its drawing cache becomes the saved image, so only what is drawn
     * inside it appears in the JPEG.
     */
    @BindView(R.id.ll_ice_boat_card)
    LinearLayout llIceBoatCard;

    @Override
    protected int getViewId() {
        // The layout must contain every id bound above, because the binder treats each one as
        // required.
        return R.layout.act_ice_boat_card;
    }

    /**
     * Read once in initEvent from shared preferences, defaulting to an empty string. It is sent
     * with both the upload and the save-document request.
     */
    private String token;
    /**
     * Path of the JPEG last written by saveNameCard, set only after a successful write. It is
     * passed as the url extra to CardDetailAct.
     */
    private String path;
    /**
     * Main-thread handler that defers the snapshot until after the click handler returns. Its
     * pending callbacks are cleared in onDestroy.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void initEvent() {
        token = (String) SPUtils.get(mContext, "token", "");
        // initText clears the preview before the watchers are attached, so the card starts empty
        // whatever text the layout gives those views.
        initText();
        initEditTextWatch();
        btSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are taken from the preview TextViews, which hold trimmed copies of the
                // inputs, so input made only of spaces counts as empty.
                String name = tvIceBoatName.getText().toString();
                String title = tvIceBoatTitle.getText().toString();
                String phone = tvIceBoatPhone.getText().toString();
                String company = tvIceBoatCompany.getText().toString();
                String email = tvIceBoatEmail.getText().toString();
                String qq = tvIceBoatQq.getText().toString();
                String wechat = tvIceBoatWechatId.getText().toString();
                String addr = tvIceBoatAddr.getText().toString();
                String departName = tvIceBoatDepart.getText().toString();
                // Name, title, phone, company and department are required, while email, QQ, WeChat
                // and address may stay blank.
                if (name.isEmpty() || title.isEmpty() || phone.isEmpty() || company.isEmpty() || departName.isEmpty()) {
                    showToast(R.string.card_info_necessary);
                    return;
                }
                if (!phone.isEmpty()) {
                    // For example, '1381234567' has 10 digits and is rejected here, while
                    // '13812345678' passes and goes on to the prefix test.
                    if (phone.length() != 11) {
                        showToast("手机位数不正确，请重新输入");
                        return;
                    }
                    // The pattern accepts a 1, then 3, 4, 5, 7 or 8, then nine more digits.
                    // '12812345678' is 11 long but fails here.
                    if (!phone.matches("^1(3|4|5|7|8)[0-9]\\d{8}$")) {
                        showToast("手机号段不正确，请重新输入");
                        return;
                    }
                }

                showProgressDialog("正在保存");
                // The cache is built here, before the posted Runnable copies it. Posting defers
                // the copy and the file save until after this click handler returns.
                llIceBoatCard.setDrawingCacheEnabled(true);
                llIceBoatCard.buildDrawingCache();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // createBitmap copies the cache, so the bitmap stays usable after
                        // destroyDrawingCache releases the cache on the next line.
                        Bitmap bitmap = Bitmap.createBitmap(llIceBoatCard.getDrawingCache());
                        saveNameCard(bitmap);
                        llIceBoatCard.destroyDrawingCache();
                    }
                });
            }
        });
    }

    private void initEditTextWatch() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                tvIceBoatName.setText(string);
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                tvIceBoatTitle.setText(string);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                tvIceBoatPhone.setText(string);
            }
        });
        etCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                tvIceBoatCompany.setText(string);
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                tvIceBoatEmail.setText(string);
            }
        });
        etQQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                tvIceBoatQq.setText(string);
            }
        });
        etWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                tvIceBoatWechatId.setText(string);
            }
        });
        etAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                tvIceBoatAddr.setText(string);
            }
        });
        etDepart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                tvIceBoatDepart.setText(string);
            }
        });
    }

    private void initText() {
        // 姓名、岗位、职位、电话、公司、邮箱、QQ、微信号、地址
        tvIceBoatName.setText("");
        tvIceBoatDepart.setText("");
        tvIceBoatTitle.setText("");
        tvIceBoatPhone.setText("");
        tvIceBoatCompany.setText("");
        tvIceBoatEmail.setText("");
        tvIceBoatQq.setText("");
        tvIceBoatWechatId.setText("");
        tvIceBoatAddr.setText("");
    }

    private void saveNameCard(Bitmap bitmap) {
        // Files go into a fixed folder under external storage. mkdir creates only that last level
        // and its result is not checked, so a failed creation surfaces as the
        // FileNotFoundException below.
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dest_dir = sdcardPath + "/hydlmfile/";
        File file_dir = new File(dest_dir);
        if (!file_dir.exists()) {
            file_dir.mkdir();
        }
        // The millisecond timestamp gives each save its own name, and any existing file with that
        // name is deleted before writing.
        String imgName = "hydlm" + System.currentTimeMillis();
        File locationFile = new File(dest_dir + imgName + ".jpg");
        if (locationFile.exists()) {
            locationFile.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(locationFile);
            try {
                // JPEG at quality 90. A false return from compress is turned into an IOException,
                // so it takes the same failure path as a write error.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    throw new IOException("compress failed");
                }
                fos.flush();
            } finally {
                fos.close();
            }
            Uri uri = Uri.fromFile(locationFile);
            path = uri.getPath();
            // The media scanner broadcast makes the new image visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            sendBroadcast(intent);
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

        // The upload follows only once the write above has succeeded; both catches return early.
        showProgressDialog("正在上传");
        // update builds the multipart part from the file just written, and the upload sends it
        // together with the token.
        MultipartBody.Part part = update(locationFile);
        fileUpdate(token, part);
    }

    private void fileUpdate(String token, MultipartBody.Part part) {
        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // dialogs and toasts may be shown. The subscription is kept in mSubscription.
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
                        // On code 200 only the first returned entry is used. Its oid becomes a
                        // one-element id list sent to saveDoc with type "2", and the dialog stays
                        // open for that request.
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<UpdatePhotoModel.DataBean> data = updatePhotoModel.getData();
                            UpdatePhotoModel.DataBean dataBean = data.get(0);
                            Long oid = dataBean.getOid();
                            ArrayList fields = new ArrayList<Long>();
                            fields.add(oid);
                            saveDoc(fields, "2");
                        } else {
                            dissmisProgressDialog();
                            // Otherwise the server message is shown and the chain stops here.
                            T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * The progress dialog is closed on completion, on error and on success. A non-200 reply
     * closes it, and onNext tells the user that saving failed.
     */
    private void saveDoc(ArrayList fields, String type) {
        // Like the upload, this request runs on io and reports back on the main thread.
        ApiImp.get().saveDoc(token, fields, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDocModel>() {
                    @Override
                    public void onCompleted() {
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showToast("保存失败");
                        Log.e("保存失败", e.toString());
                    }

                    @Override
                    public void onNext(SaveDocModel saveDocModel) {
                        // On success the detail screen opens with the saved local path, and finish
                        // removes this screen from the back stack.
                        if (saveDocModel.getReturnCode() == 200) {
                            showToast(R.string.save_name_card_successful);
                            dissmisProgressDialog();
                            Intent intent = new Intent(IceBoatCardAct.this, CardDetailAct.class);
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
        EventBus.getDefault().unregister(this);
        // Removing pending callbacks keeps a queued snapshot Runnable from running against the
        // views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}

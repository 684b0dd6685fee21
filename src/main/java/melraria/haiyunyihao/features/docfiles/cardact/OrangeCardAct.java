/*
 * Lets the user fill in a business card and saves it as an image that is uploaded to and
 * registered on a server. Each EditText mirrors its trimmed text into a matching TextView on the
 * card preview. The save button validates the preview texts, renders the card layout to a bitmap
 * and writes it as a JPEG on external storage. It then chains two network calls, the upload and
 * then saveDoc. The token read in initEvent and the path set while saving are shared fields used
 * by the later calls, and on success the activity opens CardDetailAct with that path and finishes.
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

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class OrangeCardAct extends BaseActivity {
    @BindView(R.id.tv_orange_company)
    TextView tvOrangeCompany;
    @BindView(R.id.tv_orange_name)
    TextView tvOrangeName;
    @BindView(R.id.tv_orange_depart)
    TextView tvOrangeDepart;
    @BindView(R.id.tv_orange_title)
    TextView tvOrangeTitle;
    @BindView(R.id.tv_orange_email)
    TextView tvOrangeEmail;
    @BindView(R.id.tv_orange_phone)
    TextView tvOrangePhone;
    @BindView(R.id.tv_orange_wechat_id)
    TextView tvOrangeWechatId;
    @BindView(R.id.tv_orange_qq)
    TextView tvOrangeQq;
    @BindView(R.id.tv_orange_addr)
    TextView tvOrangeAddr;
    @BindView(R.id.ll_orange_card)
    LinearLayout llOrangeCard;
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
    @BindView(R.id.bt_save_card)
    Button btSaveCard;
    /**
     * Handler on the main thread, used to defer the card rendering to a later message. Its pending
     * callbacks are removed in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Path of the JPEG written by saveNameCard, passed to CardDetailAct as the url extra once the
     * server save succeeds.
     */
    private String path;
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.act_orange_card;
    }

    @Override
    protected void initEvent() {
        // Reads the stored token with an empty-string default. It is sent with both the upload and
        // the saveDoc call.
        token = (String) SPUtils.get(mContext, "token", "");
        // The previews are cleared before the watchers are attached, so the card starts blank and
        // then follows only what is typed.
        initText();
        initEditTextWatch();
        btSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are taken from the preview TextViews, not the inputs. Because the
                // watchers trim, text made only of spaces counts as empty.
                String name = tvOrangeName.getText().toString();
                String title = tvOrangeTitle.getText().toString();
                String phone = tvOrangePhone.getText().toString();
                String company = tvOrangeCompany.getText().toString();
                String email = tvOrangeEmail.getText().toString();
                String qq = tvOrangeQq.getText().toString();
                String wechat = tvOrangeWechatId.getText().toString();
                String addr = tvOrangeAddr.getText().toString();
                String depart = tvOrangeDepart.getText().toString();
                // Name, title, phone, company and department are required; email, QQ, WeChat and
                // address may be empty.
                if (!name.isEmpty() && !title.isEmpty() && !phone.isEmpty() && !company.isEmpty() && !depart.isEmpty()) {
                    // The phone check runs in two steps, length first and then prefix. 1381234567
                    // (10 digits) fails here. 16012345678 has 11 digits but fails the pattern,
                    // whose second digit must be 3, 4, 5, 7 or 8. 13812345678 passes both.
                    if (!phone.isEmpty() && (phone.length() != 11)) {
                        showToast("手机位数不正确，请重新输入");
                        return;
                    } else if (!phone.isEmpty() && !phone.matches("^1(3|4|5|7|8)[0-9]\\d{8}$")) {
                        showToast("手机号段不正确，请重新输入");
                        return;
                    }
                    showProgressDialog("正在保存");
                    // The drawing cache is built at once, then the bitmap is taken inside a posted
                    // Runnable, after the click handler has returned. The cache is destroyed only
                    // after saveNameCard has finished with the bitmap.
                    llOrangeCard.setDrawingCacheEnabled(true);
                    llOrangeCard.buildDrawingCache();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = Bitmap.createBitmap(llOrangeCard.getDrawingCache());
                            saveNameCard(bitmap);
                            llOrangeCard.destroyDrawingCache();
                        }
                    });
                } else {
                    showToast(R.string.card_info_necessary);
                }
            }
        });
    }

    /**
     * Each watcher acts only in afterTextChanged, copying the whole trimmed input into the
     * matching preview view, so every edit rewrites that preview rather than appending to it.
     */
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
                tvOrangeName.setText(s.toString().trim());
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
                tvOrangeTitle.setText(s.toString().trim());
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
                tvOrangePhone.setText(s.toString().trim());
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
                tvOrangeCompany.setText(s.toString().trim());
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
                tvOrangeEmail.setText(s.toString().trim());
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
                tvOrangeQq.setText(s.toString().trim());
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
                tvOrangeWechatId.setText(s.toString().trim());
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
                tvOrangeAddr.setText(s.toString().trim());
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
                tvOrangeDepart.setText(s.toString().trim());
            }
        });
    }

    /**
     * Empties the nine preview TextViews and leaves the inputs as they are.
     */
    private void initText() {
        tvOrangeName.setText("");
        tvOrangeDepart.setText("");
        tvOrangeTitle.setText("");
        tvOrangePhone.setText("");
        tvOrangeCompany.setText("");
        tvOrangeEmail.setText("");
        tvOrangeQq.setText("");
        tvOrangeWechatId.setText("");
        tvOrangeAddr.setText("");
    }

    private void saveNameCard(Bitmap bitmap) {
        // Files go into a hydlmfile folder at the root of external storage, and mkdir creates only
        // that last directory level.
        String photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hydlmfile/";
        File fileDir = new File(photoPath);
        if (!fileDir.exists()) {
            fileDir.mkdir();//创建文件夹
        }
        // Names are hydlm followed by the current millisecond count, for example
        // hydlm123456789.jpg. Any existing file with that name is deleted first.
        String filename = "hydlm" + System.currentTimeMillis();
        File file = new File(photoPath + filename + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The image is written as a JPEG at quality 90. The stream is flushed and closed
            // inside this branch, when compress reports success.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
            }
            Uri uri = Uri.fromFile(file);
            // The decoded path of the file URI is kept for the detail screen. The media scanner
            // broadcast lets gallery apps index the new image.
            path = uri.getPath();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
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
        // The upload starts here unless writing the file above threw.
        showProgressDialog("正在上传");
        // The dialog was hidden after writing and is shown again with the upload text. The part
        // built by update(file) is sent together with the token read at start.
        MultipartBody.Part update = update(file);
        fileUpdate(token, update);
    }

    /**
     * 上传文件
     */
    private void fileUpdate(String token, MultipartBody.Part update) {

        // The upload runs on the io scheduler and its results arrive on the main thread, and the
        // subscription is kept in the inherited mSubscription field. On error the progress dialog
        // is closed and the error is logged.
        mSubscription = ApiImp.get().upLoadFile(token, update).subscribeOn(Schedulers.io())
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
                        // A return code of 200 moves on to saveDoc, passing the oid of the first
                        // returned item in a one-element list with type 2. Any other code closes
                        // the dialog and passes the server message to T.mustShow.
                        if (updatePhotoModel.getReturnCode() == 200) {
                            Long oid = updatePhotoModel.getData().get(0).getOid();
                            ArrayList list = new ArrayList<>();
                            list.add(oid);
                            saveDoc(list, "2");
                        } else {
                            dissmisProgressDialog();
                            T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    /**
     * 保存文件
     */
    private void saveDoc(ArrayList list, String type) {
        // Runs on io and delivers on the main thread, like the upload. onCompleted closes the
        // progress dialog after onNext, so the non-200 branch, which only shows a toast, still
        // ends with the dialog hidden.
        ApiImp.get().saveDoc(token, list, type).subscribeOn(Schedulers.io())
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
                    }

                    @Override
                    public void onNext(SaveDocModel saveDocModel) {
                        // On success the detail screen receives the local JPEG path under url, and
                        // finish removes this editor from the back stack.
                        if (saveDocModel.getReturnCode() == 200) {
                            showToast(R.string.save_name_card_successful);
                            dissmisProgressDialog();
                            Intent intent = new Intent(OrangeCardAct.this, CardDetailAct.class);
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
        // Unregisters this activity from the default EventBus and drops any render Runnable still
        // pending, so it cannot run against the destroyed activity's views.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }
}

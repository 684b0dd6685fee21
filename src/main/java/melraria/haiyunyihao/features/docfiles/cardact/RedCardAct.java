/*
 * Lets the user type business card details into edit fields, mirrors each one live into a card
 * preview, and on save renders that preview to a JPEG and uploads it. initEvent reads the stored
 * token, clears the preview and attaches the text watchers. The save click validates the preview
 * texts, then captures the preview layout as a bitmap in a later main-thread message and writes it
 * to external storage. Next, fileUpdate uploads the file and, on success, saveDoc registers the
 * returned id; only then does the activity open CardDetailAct with the local path and finish.
 * Upload and save failures show a toast, and the progress dialog is dismissed in the error
 * handlers or in onCompleted.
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

public class RedCardAct extends BaseActivity {
    @BindView(R.id.tv_red_card_company)
    TextView tvRedCardCompany;
    @BindView(R.id.tv_red_name)
    TextView tvRedName;
    @BindView(R.id.tv_red_job_title)
    TextView tvRedJobTitle;
    @BindView(R.id.tv_red_card_phone)
    TextView tvRedCardphone;
    @BindView(R.id.tv_red_wechat_id)
    TextView tvRedWechatId;
    @BindView(R.id.tv_red_qq)
    TextView tvRedQq;
    @BindView(R.id.tv_red_card_addr)
    TextView tvRedCardAddr;
    @BindView(R.id.ll_red_card)
    LinearLayout llRedCard;
    @BindView(R.id.et_red_company)
    EditText etRedCompany;
    @BindView(R.id.et_red_name)
    EditText etRedName;
    @BindView(R.id.et_red_title)
    EditText etRedTitle;
    @BindView(R.id.et_red_phone)
    EditText etRedPhone;
    @BindView(R.id.et_red_wechat)
    EditText etRedWechat;
    @BindView(R.id.et_red_QQ)
    EditText etRedQQ;
    @BindView(R.id.et_red_addr)
    EditText etRedAddr;
    @BindView(R.id.bt_save_card)
    Button btSaveCard;
    /**
     * Session token read once in initEvent and sent with both the upload and the save request; it
     * is an empty string when none is stored.
     */
    private String token;
    /**
     * Local path of the last JPEG written by saveNameCard, handed to CardDetailAct once the
     * document is saved.
     */
    private String path;
    /**
     * Created together with the activity on the main thread, so posted captures run there;
     * onDestroy removes anything still queued.
     */
    private Handler mHandler = new Handler();

    @Override
    protected int getViewId() {
        return R.layout.act_red_card;
    }

    @Override
    protected void initEvent() {
        token = (String) SPUtils.get(mContext, "token", "");
        initText();
        initEditTextWatch();

    }


    @OnClick(R.id.bt_save_card)
    public void onViewClicked() {
        // Validation reads the preview TextViews rather than the edit fields, so it sees the
        // trimmed copies the watchers wrote; a field holding only spaces therefore counts as
        // empty.
        String name = tvRedName.getText().toString();
        String title = tvRedJobTitle.getText().toString();
        String phone = tvRedCardphone.getText().toString();
        String company = tvRedCardCompany.getText().toString();
        String qq = tvRedQq.getText().toString();
        String wechat = tvRedWechatId.getText().toString();
        String adds = tvRedCardAddr.getText().toString();
        // Company, name, title and phone are required; QQ, WeChat and address are read but not
        // checked.
        if (name.isEmpty() || title.isEmpty() || phone.isEmpty() || company.isEmpty()) {
            showToast(R.string.card_info_necessary);

        } else {
            if (!phone.isEmpty()) {
                // A phone must be exactly 11 characters and then match the pattern: a leading 1, a
                // second digit of 3, 4, 5, 7 or 8, then nine more digits. So 13812345678 passes
                // and 16012345678 fails.
                if (phone.length() != 11) {
                    showToast("手机位数不正确，请重新输入");
                    return;
                } else {
                    String regex = "^1(3|4|5|7|8)[0-9]\\d{8}$";
                    if (!phone.matches(regex)) {
                        showToast("手机号段不正确，请重新输入");
                        return;
                    }
                }
            }
            showProgressDialog("正在保存");
            // The cache is built before the capture is posted, and it is destroyed only after
            // createBitmap has produced the bitmap passed to saveNameCard.
            llRedCard.setDrawingCacheEnabled(true);
            llRedCard.buildDrawingCache();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = Bitmap.createBitmap(llRedCard.getDrawingCache());
                    saveNameCard(bitmap);
                    llRedCard.destroyDrawingCache();
                }
            });


        }

    }

    private void saveNameCard(Bitmap bitmap) {
        // If the folder cannot be created, opening the stream below raises FileNotFoundException,
        // and the save stops with a toast.
        String imgePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hydlmfile/";
        File file = new File(imgePath);
        if (!file.exists()) {
            file.mkdir();
        }
        // The name is hydlm followed by the current millisecond count and .jpg, so each save
        // normally gets its own file; a file already under that name is deleted first.
        String fileName = "hydlm" + System.currentTimeMillis() + "";
        File saveFile = new File(imgePath + fileName + ".jpg");
        if (saveFile.exists()) {
            saveFile.delete();
        }
        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(saveFile);
            // flush runs only when compress reports success; the finally block always closes the
            // stream.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fs)) {
                fs.flush();

            }
            // path keeps the file's local path for CardDetailAct, and the scan broadcast asks the
            // media scanner to index the new JPEG.
            Uri uri = Uri.fromFile(saveFile);
            path = uri.getPath();


            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            dissmisProgressDialog();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            dissmisProgressDialog();
            showToast("保存失败");
            return;
        } catch (IOException e1) {
            e1.printStackTrace();
            dissmisProgressDialog();
            showToast("保存失败");
            return;
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Reached only when writing the file raised no exception; the upload then runs under a new
        // progress message.
        showProgressDialog("正在上传");
        fileUpdate(token, update(saveFile));

    }

    /**
     * 初始化文本
     */
    private void initText() {
        // Clears the preview, so the required-field check fails until the user types into those
        // fields.
        tvRedName.setText("");
        tvRedJobTitle.setText("");
        tvRedCardCompany.setText("");
        tvRedCardphone.setText("");
        tvRedQq.setText("");
        tvRedWechatId.setText("");
        tvRedCardAddr.setText("");
    }

    /**
     * 编辑框监听
     */
    private void initEditTextWatch() {
        // Each watcher copies its field's trimmed text into the matching preview TextView after
        // every edit, so the preview holds the values that the save click validates and the bitmap
        // shows.
        etRedName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            tvRedName.setText(s.toString().trim());
            }
        });
        etRedTitle.addTextChangedListener(new TextWatcher() {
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
        etRedPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvRedCardphone.setText(s.toString().trim());
            }
        });
        etRedCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvRedCardCompany.setText(s.toString().trim());
            }
        });
        etRedQQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvRedQq.setText(s.toString().trim());
            }
        });
        etRedWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvRedWechatId.setText(s.toString().trim());
            }
        });
        etRedAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvRedCardAddr.setText(s.toString().trim());
            }
        });


    }

    /**
     * 文件上传接口
     */
    private void fileUpdate(String token, MultipartBody.Part files) {
        // The subscription is stored in mSubscription; the request runs on the IO scheduler and
        // the callbacks run on the main thread, so they can touch dialogs and toasts.
        mSubscription = ApiImp.get().upLoadFile(token, files)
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
                        // On return code 200, only the oid of the first data entry is sent on,
                        // wrapped in a one-element list, with document type "2".
                        if (updatePhotoModel.getReturnCode() == 200) {
                            Long oid = updatePhotoModel.getData().get(0).getOid();
                            ArrayList<Long> ids = new ArrayList<>();
                            ids.add(oid);
                            saveDoc(ids, "2");


                        } else {
                            // On any other code the server message is shown, and the chain stops
                            // without calling saveDoc.
                            dissmisProgressDialog();
                            T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });

    }

    private void saveDoc(ArrayList<Long> oids, String type) {


        // Sends the uploaded ids with the same token; the dialog opened for the upload is
        // dismissed in onCompleted, in onError or in the success branch.
        ApiImp.get().saveDoc(token, oids, type)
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
                    }

                    @Override
                    public void onNext(SaveDocModel saveDocModel) {
                        if (saveDocModel.getReturnCode() == 200) {
                            showToast(R.string.save_name_card_successful);
                            dissmisProgressDialog();
                            // On success the local file path, not a server address, is passed to
                            // CardDetailAct under the key "url", and this screen finishes, so back
                            // does not return to the editor.
                            Intent intent = new Intent(RedCardAct.this, CardDetailAct.class);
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
        // Removing all callbacks drops a capture still queued from a save click, so it cannot run
        // against a destroyed activity's views.
        mHandler.removeCallbacksAndMessages(null);
    }
}

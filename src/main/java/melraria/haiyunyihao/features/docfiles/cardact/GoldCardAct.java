/*
 * Lets the user type business-card details, mirrors each entry live into a card preview, then
 * saves the preview as a JPEG and registers it on the server. initEvent reads the stored token,
 * blanks the preview, attaches the watchers and wires the save button. A click validates the
 * preview text and captures the preview layout in a posted Runnable. The bitmap then flows through
 * saveNameCard (local file), fileUpdate (upload) and saveDoc (document record). The token and path
 * fields carry state between these steps, and one progress dialog is reshown and dismissed across
 * them. On success CardDetailAct opens with the saved file's path.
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
import android.widget.RelativeLayout;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class GoldCardAct extends BaseActivity {

    /**
     * The tv* views and the two layouts form the visible card preview. The et* fields are the
     * inputs, and each one is copied into its matching preview view.
     */
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.ll_name_info)
    LinearLayout llNameInfo;
    @BindView(R.id.tv_card_phone)
    TextView tvCardPhone;
    @BindView(R.id.tv_card_company)
    TextView tvCardCompany;
    @BindView(R.id.tv_card_email)
    TextView tvCardEmail;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wechat_id)
    TextView tvWechatId;
    @BindView(R.id.tv_card_addr)
    TextView tvCardAddr;
    @BindView(R.id.rl_gold_card)
    RelativeLayout rlGoldCard;
    @BindView(R.id.et_gold_name)
    EditText etGoldName;
    @BindView(R.id.et_gold_title)
    EditText etGoldTitle;
    @BindView(R.id.et_gold_phone)
    EditText etGoldPhone;
    @BindView(R.id.et_gold_company)
    EditText etGoldCompany;
    @BindView(R.id.et_gold_email)
    EditText etGoldEmail;
    @BindView(R.id.et_gold_QQ)
    EditText etGoldQQ;
    @BindView(R.id.et_gold_wechat)
    EditText etGoldWechat;
    @BindView(R.id.et_gold_addr)
    EditText etGoldAddr;
    @BindView(R.id.bt_save_card)
    Button btSaveCard;
    /**
     * Created with the activity, so posted work runs on the thread that built it. onDestroy
     * removes anything still pending.
     */
    private Handler mHandler = new Handler();
    /**
     * Read once in initEvent from SPUtils under the key "token", defaulting to an empty string.
     * Both the upload and the save-document request send it.
     */
    private String token;
    /**
     * Set only after the JPEG has been written and closed. saveDoc later passes it to
     * CardDetailAct as the "url" extra.
     */
    private String path;

    @Override
    protected int getViewId() {
        return R.layout.act_gold_card;
    }

    @Override
    protected void initEvent() {
        // The token is read here only, so a token stored later during this screen's life is not
        // picked up.
        token = (String) SPUtils.get(mContext, "token", "");
        // Blanks the preview first, so it starts empty whatever the layout defines and the
        // empty-field check below starts from a known state.
        initText();
        initEditTextWatch();
        btSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation reads the preview TextViews, not the EditTexts. They hold trimmed
                // copies, so input of only spaces counts as empty.
                String name = tvCardName.getText().toString();
                String title = tvJobTitle.getText().toString();
                String phone = tvCardPhone.getText().toString();
                String company = tvCardCompany.getText().toString();
                String email = tvCardEmail.getText().toString();
                String QQ = tvQq.getText().toString();
                String wechat = tvWechatId.getText().toString();
                String addr = tvCardAddr.getText().toString();
                //请输入名片必要信息
                if (name.isEmpty() || title.isEmpty() || phone.isEmpty() || company.isEmpty()) {
                    // Email, QQ, WeChat and address are optional; only these four are checked for
                    // emptiness.
                    showToast(R.string.card_info_necessary);
                } else {
                    // After the check above, phone is never empty here, so control always enters
                    // the length test.
                    if (!phone.isEmpty()) {
                        // Exactly 11 characters are required. For example "1381234567" (10
                        // characters) is rejected here before the pattern runs.
                        if (phone.length() != 11) {
                          showToast("手机位数不正确，请重新输入");
                            return;
                        } else {
                            //验证手机号码
                            String num = "^1(3|4|5|7|8)[0-9]\\d{8}$";
                            //返回一个Pattern对象,并给其指定一个正则表达式
                            Pattern p = Pattern.compile(num);
                            //创建指定p的Matcher对象
                            Matcher m = p.matcher(phone);
                            // The pattern is anchored at both ends, so find must match the whole
                            // string. For "13812345678": the 1, then 3 from the set, a digit (8),
                            // then eight more digits gives 11 and passes. "12812345678" fails
                            // because 2 is not in 3|4|5|7|8.
                            if (!m.find()) {
                               showToast("手机号段不正确，请重新输入");
                                return ;
                            }
                        }
                    }
                    // The dialog opens before capture. saveNameCard dismisses it on a write
                    // failure, or after writing before it shows the upload dialog.
                    showProgressDialog("正在保存");
                    //设置缓存
                    rlGoldCard.setDrawingCacheEnabled(true);
                    //启用DrawingCache并创建位图
                    rlGoldCard.buildDrawingCache();
                    //创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // This runs in a later main-thread message, after the click handler
                            // has returned. saveNameCard, including the file write and the start
                            // of the upload, finishes before the cache is destroyed on the next
                            // line.
                            Bitmap bitmap = Bitmap.createBitmap(rlGoldCard.getDrawingCache());
                            saveNameCard(bitmap);
                            //释放DrawingCache
                            rlGoldCard.destroyDrawingCache();
                        }
                    });
                }
            }
        });
    }

    //输入框内容同步到名片
    private void initEditTextWatch() {
        // Each of the eight watchers acts only in afterTextChanged, so the preview updates after
        // every edit with the input's trimmed text. The other two callbacks are intentionally
        // empty.
        etGoldName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Trimming here means the preview, and the validation that reads it, never see
               // leading or trailing spaces.
               tvCardName.setText(s.toString().trim());
            }
        });
        etGoldTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
              tvJobTitle.setText(s.toString().trim());
            }
        });
        etGoldPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               tvCardPhone.setText(s.toString().trim());
            }
        });
        etGoldCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCardCompany.setText(s.toString().trim());
            }
        });
        etGoldEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCardEmail.setText(s.toString().trim());
            }
        });
        etGoldQQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvQq.setText(s.toString().trim());
            }
        });
        etGoldWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvWechatId.setText(s.toString().trim());
            }
        });
        etGoldAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCardAddr.setText(s.toString().trim());
            }
        });
    }

    /**
     * Clears the eight preview TextViews. The EditTexts are left as they are, and the watchers
     * fire only when those change.
     */
    private void initText() {
        tvCardName.setText("");
        tvJobTitle.setText("");
        tvCardPhone.setText("");
        tvCardCompany.setText("");
        tvCardEmail.setText("");
        tvQq.setText("");
        tvWechatId.setText("");
        tvCardAddr.setText("");
    }

    /**
     * 保存名片
     *
     * @param bitmap
     */
    private void saveNameCard(Bitmap bitmap) {
        // Images go into one folder under the external storage root. It is created if missing, and
        // mkdir creates only that last level.
        String tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hydlmfile/";
        File tempFile = new File(tempPath);
        if (!tempFile.exists()) {
            tempFile.mkdir();
        }
        // The name is "hydlm" followed by the current time in milliseconds, so saves made in
        // different milliseconds get distinct files.
        String fileName = "hydlm" + System.currentTimeMillis();
        File file = new File(tempPath + fileName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            // Opening the stream can throw FileNotFoundException, for example if the folder could
            // not be created. The first catch below handles it.
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 90; the stream is flushed only when compression reports success and
            // is always closed.
            try {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                }
            } finally {
                fos.close();
            }
            // For a file URI, getPath gives the file's absolute path. That path is what the detail
            // screen receives.
            Uri uri = Uri.fromFile(file);
            path = uri.getPath();
            // Asks the media scanner to index the new JPEG so gallery apps can see it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // The save dialog closes here, and the upload dialog replaces it after the try block.
            dissmisProgressDialog();
        } catch (FileNotFoundException e) {
            // On either failure the dialog closes, a toast reports it and the method returns, so
            // nothing is uploaded.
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
        showProgressDialog("正在上传");
        // The Part returned for the written file is sent with the token read in initEvent.
        MultipartBody.Part part = update(file);
        fileUpdate(token, part);
    }

    //图片上传
    private void fileUpdate(String token, MultipartBody.Part parts) {
        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // can touch dialogs, toasts and activities.
        mSubscription = ApiImp.get().upLoadFile(token, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePhotoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error ends the chain here: the dialog closes and
                        // no document is saved.
                        dissmisProgressDialog();
                        showToast("上传错误");
                        Log.e("上传错误", e.toString());
                    }

                    @Override
                    public void onNext(UpdatePhotoModel updatePhotoModel) {
                        // Only return code 200 continues. Just the first entry's oid is used,
                        // wrapped in a one-element list and sent with description "2".
                        if (updatePhotoModel.getReturnCode() == 200) {
                            Long fileOid = updatePhotoModel.getData().get(0).getOid();
                            ArrayList fileOids = new ArrayList();
                            fileOids.add(fileOid);
                            saveDoc(fileOids, "2");
                        } else {
                            // Any other code closes the dialog and shows the server's message.
                            dissmisProgressDialog();
                            T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //文件保存
    private void saveDoc(final ArrayList fileOids, String fileDesc) {
        // The second request links the uploaded file oid to a saved document. The upload dialog is
        // still open while it runs.
        ApiImp.get().saveDoc(token, fileOids, fileDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDocModel>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext when no error occurred. This closes the
                        // dialog even on the non-200 branch, which does not close it itself.
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog closes and a failure toast appears; the screen stays open so
                        // the user can try again.
                        dissmisProgressDialog();
                        showToast("保存失败");
                    }

                    @Override
                    public void onNext(SaveDocModel saveDocModel) {
                        // On success the local image path goes to the detail screen and this
                        // screen closes; any other code shows that saving failed.
                        if (saveDocModel.getReturnCode() == 200) {
                            showToast(R.string.save_name_card_successful);
                            dissmisProgressDialog();
                            // path was set by saveNameCard before the upload began, so it is
                            // non-null on this success branch.
                            Intent intent=new Intent(GoldCardAct.this, CardDetailAct.class);
                            intent.putExtra("url",path);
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
        // Unregisters from EventBus. removeCallbacksAndMessages(null) drops every pending post, so
        // a queued capture never runs against a destroyed activity.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }
}

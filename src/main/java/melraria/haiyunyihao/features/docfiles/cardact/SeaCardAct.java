/*
 * Lets the user type contact details into edit fields, mirrors each trimmed value into a card
 * preview, then saves that preview as a JPEG and files it on the server. initEvent reads the
 * stored token, clears the preview, adds one TextWatcher per edit field and sets the save click
 * handler. The handler checks the required preview texts and the phone number, then renders
 * llSeaCard to a bitmap in a posted Runnable; saveNameCard writes the file, fileUpdate uploads it,
 * and on a 200 reply saveDoc records the returned oid with doc type "2". A progress dialog covers
 * these steps, and the path field carries the saved file's location to CardDetailAct.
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

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class SeaCardAct extends BaseActivity {

    @BindView(R.id.bt_save_card)
    Button btSaveCard;
    @BindView(R.id.tv_sea_company)
    TextView tvSeaCompany;
    @BindView(R.id.tv_sea_name)
    TextView tvSeaName;
    @BindView(R.id.tv_sea_depart)
    TextView tvSeaDepart;
    @BindView(R.id.tv_sea_title)
    TextView tvSeaTitle;
    @BindView(R.id.tv_sea_email)
    TextView tvSeaEmail;
    @BindView(R.id.tv_sea_phone)
    TextView tvSeaPhone;
    @BindView(R.id.tv_sea_wechat_id)
    TextView tvSeaWechatId;
    @BindView(R.id.tv_sea_qq)
    TextView tvSeaQq;
    @BindView(R.id.tv_sea_addr)
    TextView tvSeaAddr;
    @BindView(R.id.ll_sea_card)
    LinearLayout llSeaCard;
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
    /**
     * Created on the activity's thread, so posted Runnables run on the main thread after the
     * current click returns. onDestroy removes any that are still pending.
     */
    private Handler mHandler=new Handler();


    /**
     * Read once in initEvent with "" as the default, then sent with both the upload and the save
     * request.
     */
    private String token;
    /**
     * Set by saveNameCard only after the JPEG is written, and read in saveDoc's success branch.
     */
    private String path;


    @Override
    protected int getViewId() {
        return R.layout.act_sea_card;
    }

    @Override
    protected void initEvent() {
        // Must be loaded before any save click, because fileUpdate and saveDoc use this field
        // rather than reading the token again.
        token = (String) SPUtils.get(mContext, "token", "");
        // Clears the preview texts so the required-field check starts from empty values until the
        // user types.
        initText();
        initEditTextWatch();
        btSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values come from the preview TextViews, not the EditTexts. The previews hold
                // trimmed copies, so input made only of spaces counts as empty.
                String name = tvSeaName.getText().toString();
                String title = tvSeaTitle.getText().toString();
                String phone = tvSeaPhone.getText().toString();
                String company = tvSeaCompany.getText().toString();
                String email = tvSeaEmail.getText().toString();
                String qq = tvSeaQq.getText().toString();
                String wechat = tvSeaWechatId.getText().toString();
                String addr = tvSeaAddr.getText().toString();
                String department = tvSeaDepart.getText().toString();
                // Name, title, phone, company and department are required. Email, QQ, WeChat and
                // address may be left empty.
                if (!name.isEmpty() && !title.isEmpty() && !phone.isEmpty() && !company.isEmpty() && !department.isEmpty()) {
                    if (!phone.isEmpty()) {
                        // Length is checked before the pattern, so a wrong digit count gets its
                        // own message; for example, the 10-digit "1381234567" stops here.
                        if (!(phone.length() == 11)) {
                            showToast("手机位数不正确，请重新输入");
                            return;
                        }
                        // The pattern requires 1, then one of 3, 4, 5, 7 or 8, then nine more
                        // digits. "13812345678" passes, while "16012345678" has the right length
                        // but fails here with the number-range message.
                        if (!phone.matches("^1(3|4|5|7|8)[0-9]\\d{8}$")) {
                            showToast("手机号段不正确，请重新输入");
                            return;
                        }
                    }
                    showProgressDialog("正在保存");
                    // The drawing cache is enabled and built before the posted Runnable calls
                    // getDrawingCache. It is destroyed only after saveNameCard has returned.
                    llSeaCard.setDrawingCacheEnabled(true);
                    llSeaCard.buildDrawingCache();
                    // Posting defers the capture to a later main-thread pass; the bitmap copy, the
                    // file write and the start of the upload all run inside that Runnable.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 把一个View转换成图片
                            Bitmap cachebmp = Bitmap.createBitmap(llSeaCard.getDrawingCache());
                            saveNameCard(cachebmp);
                            // 释放DrawingCache否则会影响性能
                            llSeaCard.destroyDrawingCache();

                        }
                    });
                }else {
                    // Reached when any required field is empty; no progress dialog has been opened
                    // on this path.
                    showToast(R.string.card_info_necessary);
                }

            }
        });


    }

    /**
     * Each of the nine EditTexts gets its own watcher, and only afterTextChanged does work: it
     * copies the trimmed text into the matching preview TextView. Typing "  abc " into etName
     * shows "abc" on the card.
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
                tvSeaName.setText(s.toString().trim());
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
                tvSeaTitle.setText(s.toString().trim());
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
                tvSeaPhone.setText(s.toString().trim());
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
                tvSeaCompany.setText(s.toString().trim());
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
                tvSeaEmail.setText(s.toString().trim());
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
                tvSeaQq.setText(s.toString().trim());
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
                tvSeaWechatId.setText(s.toString().trim());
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
                tvSeaAddr.setText(s.toString().trim());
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
                tvSeaDepart.setText(s.toString().trim());
            }
        });
    }

    /**
     * 初始文字化
     */
    private void initText() {
        // Resets only the nine preview TextViews. The EditTexts keep their text, and their
        // watchers are not triggered by these calls.
        tvSeaName.setText("");
        tvSeaDepart.setText("");
        tvSeaTitle.setText("");
        tvSeaPhone.setText("");
        tvSeaCompany.setText("");
        tvSeaEmail.setText("");
        tvSeaQq.setText("");
        tvSeaWechatId.setText("");
        tvSeaAddr.setText("");

    }


    /**
     * @param bm 你要保存的位图
     */
    private void saveNameCard(Bitmap bm) {
        // 保存到本地
        String nameCardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hydlmfile/";
        File file1 = new File(nameCardPath);
        if (!file1.exists()) {
            file1.mkdir();
        }
        // The name is "hydlm" plus the current milliseconds, giving for example "hydlm1000.jpg" at
        // time 1000. The delete below removes only a file already written under that exact name.
        String saveName = "hydlm" + System.currentTimeMillis();
        File f = new File(nameCardPath + saveName + ".jpg");
        if (f.exists()) {
            f.delete();
        }

        try {
            FileOutputStream fos = new FileOutputStream(f);
            // Writes the bitmap as a JPEG at quality 90. The stream is flushed and closed only
            // when compress reports success.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
            }
            // path stores the file path taken from the Uri, which is later passed as the "url"
            // extra to CardDetailAct.
            Uri mUri = Uri.fromFile(f);
             path = mUri.getPath();
            // The media scanner broadcast asks the system to index the new image file.
            Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, mUri);
            sendBroadcast(media);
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
        // A second dialog covers the upload. It is closed by the upload's error path, by a non-200
        // upload reply, or later by saveDoc.
        showProgressDialog("正在上传");

        MultipartBody.Part update = update(f);
        fileUpdate(token, update);
    }

    /**
     * 图片上传
     *
     * @param token
     * @param part
     */
    private void fileUpdate(String token, MultipartBody.Part part) {
        // The request runs on an io thread and its callbacks run on the main thread, so the dialog
        // and toast calls inside run on the UI thread. The returned subscription is kept in
        // mSubscription.
        mSubscription = ApiImp.get()
                .upLoadFile(token, part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdatePhotoModel>() {
                    // Does nothing, so the dialog is left for onError, the non-200 branch or
                    // saveDoc to close.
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
                    public void onNext(final UpdatePhotoModel updatePhotoModel) {

                        if (updatePhotoModel.getReturnCode() == 200) {
                            // Only the first data entry's oid is used, wrapped in a one-element
                            // list, which is the form saveDoc sends.
                            Long oid = updatePhotoModel.getData().get(0).getOid();
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(oid);
                            saveDoc(arrayList, "2");
                        } else {
                           dissmisProgressDialog();
                           // Closes the dialog, then shows the server's own message.
                           T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 保存名片
     */
    private void saveDoc(ArrayList arrayList, String docType) {
        // Sends the token field rather than a parameter, together with the list and docType passed
        // in.
        Observable<SaveDocModel> saveDocModelObservable = ApiImp.get().saveDoc(token, arrayList, docType);
        saveDocModelObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDocModel>() {
                    @Override
                    public void onCompleted() {
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the dialog here, because onCompleted is not
                        // called after onError.
                        dissmisProgressDialog();
                        showToast("保存失败");
                        Log.e("保存失败", e.toString());
                    }

                    @Override
                    public void onNext(SaveDocModel saveDocModel) {
                        // On 200 this opens CardDetailAct with the local file path and closes this
                        // screen. Other codes show that saving failed; onCompleted still closes the
                        // dialog.
                        if (saveDocModel.getReturnCode() == 200) {
                            showToast(R.string.save_name_card_successful);
                            dissmisProgressDialog();
                           Intent intent = new Intent(SeaCardAct.this,CardDetailAct.class);
                            // path was set by saveNameCard before the upload began, so it names
                            // the JPEG that was just saved.
                            intent.putExtra("url",path);
                            startActivity(intent);
                            finish();
                        } else {
                            showToast("保存失败");
                        }


                    }
                });
    }


    /**
     * Removing callbacks with null clears any capture Runnable still queued, so it cannot read
     * llSeaCard after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }
}

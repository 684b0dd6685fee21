/*
 * Lets the user type contact details into EditTexts whose trimmed text is mirrored live onto a
 * preview layout, then saves that preview as a JPEG and uploads it. Because of the mirroring, the
 * save handler validates and reads the preview TextViews, not the inputs. A save runs as a chain:
 * capture the preview bitmap in a handler message, write the file and trigger a media scan, upload
 * it with the stored token, then send the returned oid to saveDoc with type "2". Only when both
 * server replies carry code 200 does it open CardDetailAct with the saved path and finish.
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
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class BlackGoldAct extends BaseActivity {


    @BindView(R.id.tv_black_name)
    TextView tvBlackName;
    @BindView(R.id.tv_black_job_title)
    TextView tvBlackJobTitle;
    @BindView(R.id.tv_black_phone)
    TextView tvBlackPhone;
    @BindView(R.id.tv_black_card_company)
    TextView tvBlackCardCompany;
    @BindView(R.id.tv_card_addr)
    TextView tvCardAddr;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wechat_id)
    TextView tvWechatId;
    @BindView(R.id.tv_card_email)
    TextView tvCardEmail;
    @BindView(R.id.ll_black_gold_card)
    LinearLayout llBlackGoldCard;
    @BindView(R.id.et_black_name)
    EditText etBlackName;
    @BindView(R.id.et_black_title)
    EditText etBlackTitle;
    @BindView(R.id.et_black_phone)
    EditText etBlackPhone;
    @BindView(R.id.et_black_company)
    EditText etBlackCompany;
    @BindView(R.id.et_black_addr)
    EditText etBlackAddr;
    @BindView(R.id.et_black_QQ)
    EditText etBlackQQ;
    @BindView(R.id.et_black_wechat)
    EditText etBlackWechat;
    @BindView(R.id.et_black_email)
    EditText etBlackEmail;
    @BindView(R.id.bt_save_card)
    Button btSaveCard;
    /**
     * Absolute path of the last written JPEG, set in saveNameCard and passed to CardDetailAct as
     * the "url" extra.
     */
    private String path;
    /**
     * Read once in initEvent and sent with both the upload and the saveDoc request; it falls back
     * to "" when nothing is stored.
     */
    private String token;

    //用于保存名片的Handler
    private android.os.Handler mHandler = new android.os.Handler();

    @Override
    protected int getViewId() {
        return R.layout.act_black_gold;
    }

    @Override
    protected void initEvent() {
        // The stored value is cast to String, so the preference under "token" must hold a String.
        token = (String) SPUtils.get(mContext, "token", "");
        // The previews are cleared before the watchers exist, so this reset triggers no mirroring.
        initText();
        //初始化监听输入事件
        initEditTextWatch();

    }

    /**
     * 初始化EditText的监听事件
     */
    private void initEditTextWatch() {

        // Every watcher below follows the same pattern: only afterTextChanged acts, copying the
        // whole trimmed field into one preview TextView on each edit. For example, typing "  Ann "
        // shows "Ann".
        etBlackName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvBlackName.setText(editable.toString().trim());

            }
        });

        etBlackTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvBlackJobTitle.setText(editable.toString().trim());

            }
        });

        etBlackPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvBlackPhone.setText(editable.toString().trim());

            }
        });

        etBlackCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvBlackCardCompany.setText(editable.toString().trim());

            }
        });
        etBlackEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvCardEmail.setText(editable.toString().trim());

            }
        });
        etBlackQQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvQq.setText(editable.toString().trim());

            }
        });
        etBlackWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvWechatId.setText(editable.toString().trim());

            }
        });
        etBlackAddr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvCardAddr.setText(editable.toString().trim());

            }
        });


    }

    /**
     * Empties all eight preview TextViews, so the required-field check in onViewClicked starts out
     * failing until the user types.
     */
    private void initText() {
        tvBlackName.setText("");
        tvBlackJobTitle.setText("");
        tvBlackPhone.setText("");
        tvBlackCardCompany.setText("");
        tvCardEmail.setText("");
        tvQq.setText("");
        tvWechatId.setText("");
        tvCardAddr.setText("");
    }

    /**
     * Validates the preview text, then schedules the bitmap capture; everything after that
     * continues in saveNameCard and the network callbacks.
     */
    @OnClick(R.id.bt_save_card)
    public void onViewClicked() {
        // These values come from the previews, so they are already trimmed; a field holding only
        // spaces counts as empty.
        String name = tvBlackName.getText().toString();
        String title = tvBlackJobTitle.getText().toString();
        String phone = tvBlackPhone.getText().toString();
        String company = tvBlackCardCompany.getText().toString();
        String email = tvCardEmail.getText().toString();
        String qq = tvQq.getText().toString();
        String wechat = tvWechatId.getText().toString();
        String addr = tvCardAddr.getText().toString();
        // Name, title, phone and company are required. QQ, WeChat, email and address are read here
        // but not checked.
        if (!name.isEmpty() && !title.isEmpty() && !phone.isEmpty() && !company.isEmpty()) {
            if (!phone.isEmpty()){
                // The length is checked first, so a 10-digit value gets the length message and
                // never reaches the pattern check.
                if (phone.length() != 11){
                    showToast("手机位数不正确，请重新输入");
                    return;
                }else {
                    // The pattern needs a 1, then one of 3, 4, 5, 7 or 8, then nine digits.
                    // "13812345678" passes, while "16012345678" fails on its second digit.
                    if (!phone.matches("^1(3|4|5|7|8)[0-9]\\d{8}$")){
                        showToast("手机号段不正确，请重新输入");
                        return;
                    }

                }
            }
            // The dialog stays up through the save and upload; each failure or finish path below
            // dismisses it.
            showProgressDialog("正在保存");//先显示保存中的弹窗
            // The drawing cache must be enabled and built before getDrawingCache can return the
            // rendered preview in the runnable.
            llBlackGoldCard.setDrawingCacheEnabled(true);
            llBlackGoldCard.buildDrawingCache();
            // mHandler was created with the activity, so the runnable runs later on that same
            // thread rather than inside this click callback.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // createBitmap copies the cache, so the bitmap stays valid after the cache is
                    // destroyed below.
                    Bitmap bitmap = Bitmap.createBitmap(llBlackGoldCard.getDrawingCache());
                    //保存名片
                    saveNameCard(bitmap);
                    //清理
                    llBlackGoldCard.destroyDrawingCache();
                }
            });
        } else {
            showToast(R.string.card_info_necessary);
        }

    }


    /**
     * 保存图片，通知系统图库发生改变，然后上传
     */
    private void saveNameCard(Bitmap bitmap) {
        // Files go into a hydlmfile folder at the root of external storage.
        String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hydlmfile/";

        File bmpDir = new File(SDPATH);
        if (!bmpDir.exists()) {
            // mkdir creates only this last folder. Its result is not checked, so a failure shows
            // up as FileNotFoundException when the stream is opened.
            bmpDir.mkdir();//如果文件夹不存在就新建一个
        }
        // The current time in milliseconds makes the name, giving hydlm<millis>.jpg; the delete
        // below only matters if two saves land in the same millisecond.
        String fileName = "hydlm" + System.currentTimeMillis();
        File file = new File(SDPATH + fileName + ".jpg");
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // JPEG at quality 90. A false result skips only the flush; the file is still kept
                // and uploaded.
                boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

                if (compress) {
                    fos.flush();
                }
            } finally {
                // Closing in finally releases the file even if compress throws; that IOException
                // is then caught below.
                fos.close();
            }


            Uri uri = Uri.fromFile(file);
            // For a file URI, getPath gives back the absolute path of the written file.
            path = uri.getPath();

            // The media scanner broadcast makes the new image visible to gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            dissmisProgressDialog();//保存完成后弹窗消失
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
        //调用图片上传接口，将文件保存到服务器
        showProgressDialog("正在上传");
        // update builds the multipart part from the written file.
        MultipartBody.Part filePart = update(file);
        fileUpdate(token, filePart);
    }


    /**
     * 上传文件
     */
    private void fileUpdate(String token, MultipartBody.Part filePart) {
        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // can update views and dialogs. The subscription is stored in mSubscription.
        mSubscription = ApiImp.get().upLoadFile(token, filePart).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UpdatePhotoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an upload error the dialog is dismissed and the error is only logged;
                        // the user sees no toast.
                        dissmisProgressDialog();
                        Log.e("上传错误", e.toString());
                    }

                    @Override
                    public void onNext(UpdatePhotoModel updatePhotoModel) {
                        // Only code 200 moves on; any other code dismisses the dialog and shows
                        // the server's message.
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<UpdatePhotoModel.DataBean> data = updatePhotoModel.getData();
                            // Only the first entry's oid is used, so a 200 reply is expected to
                            // carry at least one data item.
                            Long oid = data.get(0).getOid();
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(oid);
                            // The dialog is left open here; saveDoc's callbacks dismiss it.
                            saveDoc(arrayList, "2");
                        } else {
                            dissmisProgressDialog();
                            T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 保存名片单据
     */
    private void saveDoc(ArrayList docs, String type) {
        // Sends the oid list with the token and the given type; this is the second server call of
        // the save chain.
        ApiImp.get().saveDoc(token, docs, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SaveDocModel>() {
            @Override
            public void onCompleted() {
                // onCompleted dismisses the dialog on every completed call, including one with a
                // non-200 code, where onNext only shows a toast.
                dissmisProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dissmisProgressDialog();
                showToast("上传错误");
            }

            @Override
            public void onNext(SaveDocModel saveDocModeltModel) {
                // On code 200 this toasts, opens CardDetailAct with the JPEG path and finishes, so
                // the user cannot return to this form with Back.
                if (saveDocModeltModel.getReturnCode() == 200) {
                    showToast(R.string.save_name_card_successful);
                    dissmisProgressDialog();
                    Intent intent = new Intent(BlackGoldAct.this, CardDetailAct.class);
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
        // The activity is unregistered from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
        //清理保存名片的Handler
        mHandler.removeCallbacksAndMessages(null);

    }
}

/*
 * Lets the user type card details into input fields, mirrors each trimmed entry into a preview
 * card, and on save turns that preview into a JPEG that is uploaded and then registered as a
 * document. initEvent reads the stored token, clears the preview labels and attaches text watchers
 * before wiring the save button. The button validates the preview text, then posts to mHandler to
 * snapshot llWheelCard; saveNameCard writes the file and calls fileUpdate, whose success passes
 * the returned id to saveDoc, which opens CardDetailAct with the local path. The token and path
 * fields carry state between these steps, and a progress dialog spans the chain.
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

/**
 * @Desc 编辑名片界面
 */

public class WheelCardAct extends BaseActivity{
    /**
     * Preview labels; the save handler reads its values from these, not from the inputs.
     */
    @BindView(R.id.tv_wheel_company)
    TextView tvWheelCompany;
    @BindView(R.id.tv_wheel_name)
    TextView tvWheelName;
    @BindView(R.id.tv_wheel_depart)
    TextView tvWheelDepart;
    @BindView(R.id.tv_wheel_title)
    TextView tvWheelTitle;
    @BindView(R.id.tv_wheel_phone)
    TextView tvWheelPhone;
    @BindView(R.id.tv_wheel_email)
    TextView tvWheelEmail;
    @BindView(R.id.tv_wheel_id)
    TextView tvWheelId;
    @BindView(R.id.tv_wheel_qq)
    TextView tvWheelQq;
    @BindView(R.id.tv_wheel_addr)
    TextView tvWheelAddr;
    /**
     * Container of the preview labels; its drawing cache becomes the saved card image.
     */
    @BindView(R.id.ll_wheel_card)
    LinearLayout llWheelCard;
    /**
     * Inputs; each watcher copies its trimmed text into the preview label of the same name, except
     * etWechat, which fills tvWheelId.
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
    @BindView(R.id.bt_save_card)
    Button btSaveCard;
    /**
     * Local path of the last saved JPEG; set in saveNameCard and sent as the "url" extra in
     * saveDoc. The local variable of the same name in saveNameCard shadows it.
     */
    private String path;
    /**
     * Auth token passed to both upload calls; read once in initEvent.
     */
    private String token;

    @Override
    protected int getViewId() {
        // Layout that supplies every id bound above.
        return R.layout.act_wheel_card;
    }

    @Override
    protected void initEvent() {
        // Falls back to the empty default when no token is stored.
        token = (String) SPUtils.get(mContext,"token","");
        // Clears the preview before any edits are mirrored into it.
        initText();
        initEditTextWatch();

        btSaveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values come from the already-trimmed labels, so an input of only spaces counts
                // as empty; weChat is read from tvWheelId, the label etWechat feeds.
                String name = tvWheelName.getText().toString();
                String title = tvWheelTitle.getText().toString();
                String phone = tvWheelPhone.getText().toString();
                String company = tvWheelCompany.getText().toString();
                String eMail = tvWheelEmail.getText().toString();
                String qq = tvWheelQq.getText().toString();
                String weChat = tvWheelId.getText().toString();
                String addr = tvWheelAddr.getText().toString();
                String depart = tvWheelDepart.getText().toString();

                // Name, title, phone, company and department are required; email, QQ, WeChat and
                // address may be blank.
                if(name.isEmpty()||title.isEmpty()||phone.isEmpty()||company.isEmpty()||depart.isEmpty()){
                    showToast(R.string.card_info_necessary);
                }else{
                    if(!phone.isEmpty()){
                        // Length is checked before the pattern so a wrong-length number gets its
                        // own message; ten digits, for example, stops here.
                        if(phone.length()!=11){
                            showToast("手机位数不正确，请重新输入");
                            return;
                        }else if(!phone.matches("^1(3|4|5|7|8)[0-9]\\d{8}$")){
                            showToast("手机号段不正确，请重新输入");
                            return;
                        }
                    }

                    // The dialog stays open into saveNameCard, which dismisses it on each of its
                    // exits.
                    showProgressDialog("正在保存");
                    llWheelCard.setDrawingCacheEnabled(true);//缓存图片
                    llWheelCard.buildDrawingCache();//生成缓存图片
                    // Posting defers the snapshot until after this click handler returns; the
                    // cache is built beforehand so getDrawingCache has content.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The bitmap is made from the cache before destroyDrawingCache
                            // releases it.
                            Bitmap bitmap = Bitmap.createBitmap(llWheelCard.getDrawingCache());//将布局转换成bitmap
                            WheelCardAct.this.saveNameCard(bitmap);//保存bitmap到本地
                            llWheelCard.destroyDrawingCache();//清除缓存图片
                        }
                    });
                }
            }
        });
    }

    /**
     * @Desc EditText监听
     */
    private void initEditTextWatch() {
        // Each watcher acts only in afterTextChanged; the other two callbacks are required by the
        // interface and do nothing.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps leading and trailing spaces off the card; " Wang " shows as
                // "Wang".
                tvWheelName.setText(s.toString().trim());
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
                tvWheelTitle.setText(s.toString().trim());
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
                tvWheelPhone.setText(s.toString().trim());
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
                tvWheelCompany.setText(s.toString().trim());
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
                tvWheelEmail.setText(s.toString().trim());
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
                tvWheelQq.setText(s.toString().trim());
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
                // WeChat input goes into tvWheelId, which the save handler reads as weChat.
                tvWheelId.setText(s.toString().trim());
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
                tvWheelAddr.setText(s.toString().trim());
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

                tvWheelDepart.setText(s.toString().trim());
            }
        });

    }

    /**
     * @Desc 初始化信息
     */
    private void initText() {
        // Empties every preview label so the card starts blank whatever the layout's default text.
        tvWheelName.setText("");
        tvWheelDepart.setText("");
        tvWheelTitle.setText("");
        tvWheelPhone.setText("");
        tvWheelCompany.setText("");
        tvWheelEmail.setText("");
        tvWheelQq.setText("");
        tvWheelId.setText("");
        tvWheelAddr.setText("");
    }

    /**
     * @Desc bitmap变为file并上传
     */
    private void saveNameCard(Bitmap bitmap){
        // Folder under external storage; mkdir creates only this last directory level.
        String path=Environment.getExternalStorageDirectory().getAbsolutePath()+"/hydlmfile/";
        File dirFile = new File(path);
        //如果文件夹不存在，则创建文件夹
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // The millisecond timestamp gives each save its own name; any file that already has the
        // name is deleted below.
        String photoName="hydlm"+System.currentTimeMillis();
        final File file=new File(path+photoName+".jpg");
        if(file.exists()){
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 90. The stream is flushed only when compress reports success and
            // is always closed.
            try {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                }
            } finally {
                fos.close();
            }
            // Keeps the file's path in the field for CardDetailAct, then broadcasts a media-scan
            // request for the URI.
            Uri localUri =Uri.fromFile(file);
            this.path=localUri.getPath();
            Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
            WheelCardAct.this.sendBroadcast(localIntent);

            // The saving dialog closes here; on either exception the method also closes it, shows
            // a failure toast and returns before any upload.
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

        // Upload starts only after the file is written; update builds the multipart part from it.
        showProgressDialog("正在上传");
        MultipartBody.Part part = update(file);
        fileUpdate(token, part);
    }

    /**
     * @Desc 上传图片
     */
    private void fileUpdate(String token, MultipartBody.Part multipartBody) {
        // The request runs on an IO thread and its callbacks on the main thread; the subscription
        // is kept in mSubscription.
        mSubscription= ApiImp.get().upLoadFile(token,multipartBody)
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
                        Log.e("上传错误",e.toString());
                    }

                    @Override
                    public void onNext(UpdatePhotoModel updatePhotoModel) {

                        // Return code 200 counts as success: the oid of the first data item is
                        // wrapped in a one-element list for saveDoc and the dialog stays open.
                        // Otherwise the dialog closes and the server message is shown.
                        if (updatePhotoModel.getReturnCode()==200) {
                            Long aLong = updatePhotoModel.getData().get(0).getOid();
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(aLong);
                            saveDoc(arrayList,"2");
                        } else {
                            dissmisProgressDialog();
                            util.T.mustShow(mContext, updatePhotoModel.getMsg(), Toast.LENGTH_SHORT);
                        }

                    }
                });

    }

    /**
     * @Desc 存放名片
     */
    private void saveDoc(ArrayList arrayList,String doctpye) {
        // Same threading as fileUpdate; "2" is passed through as the doc type.
        ApiImp.get().saveDoc(token,arrayList,doctpye)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SaveDocModel>() {
                    @Override
                    public void onCompleted() {
                        // Both onCompleted and onError dismiss the dialog, so it also closes after
                        // a non-200 reply once the stream ends.
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                    }

                    @Override
                    public void onNext(SaveDocModel saveDocModel) {
                        // On 200, opens CardDetailAct with the local path from saveNameCard as
                        // "url" and finishes this screen.
                        if (saveDocModel.getReturnCode()==200){
                            showToast(R.string.save_name_card_successful);
                            dissmisProgressDialog();
                            Intent intent = new Intent(WheelCardAct.this,CardDetailAct.class);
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
     * Created during construction on the main thread, so posted runnables run on the UI thread.
     */
    private Handler mHandler = new Handler();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops a pending snapshot runnable so it cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}

/*
 * Drives a registration screen where the user enters a phone number, requests an SMS code, picks
 * roles on RoleSelectAct, accepts the agreement and submits. initEvent routes view clicks to
 * onClick, which dispatches by view id; a code request starts a 60-second TimeCount that locks the
 * code button, registers an SmsObserver on the SMS provider and then calls getCodeMa. Role choices
 * return through onActivityResult into roleId and the role label. register sends the password as
 * an MD5 value and, on return code 200, posts the phone number to mHandler as the JPush alias
 * before finishing; onDestroy cancels the timer and unregisters the observer.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.contentresolver.SmsObserver;
import melraria.haiyunyihao.model.LoginModel;
import melraria.haiyunyihao.model.RegisterRequestModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.Set;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.MD5Utils;
import util.StringUtil;
import util.T;

public class RegisterAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    /**
     * Countdown for the code button; a new one replaces it on each accepted code request, and
     * getCodeMa's error path and onDestroy cancel it.
     */
    private TimeCount times;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.iv_checked)
    ImageView ivChecked;
    @BindView(R.id.phoneNum)
    EditText phoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    /**
     * Agreement state, false at start and flipped by each ivChecked click; submitting is refused
     * while it is false.
     */
    private boolean ischecked; // 是否选择
    @BindView(R.id.tuijian_phoneNum)
    EditText tuijianPhoneNum;
    /**
     * Request code handed to startActivityForResult when opening RoleSelectAct.
     */
    private int REQUEST_CODE = 222;
    @BindView(R.id.lin_choose_acter)
    LinearLayout mChooseActer;
    @BindView(R.id.jiaoshe_phoneNum)
    TextView jiaoshePhoneNum;
    /**
     * Comma-separated role ids from RoleSelectAct, e.g. "3,5"; null until a selection returns, and
     * passed to register as it is.
     */
    private String roleId; //角色id

    @Override
    protected int getViewId() {
        return R.layout.activity_register;
    }

    /**
     * 程序入口
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call fills them from the activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initEvent() {
        titleTv.setText("注册");
        titleTv.setTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.mipmap.left_back_white);
        //密码变秘文
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The toolbar's back arrow behaves like the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvProtocol.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        ivChecked.setOnClickListener(this);
        llRegister.setOnClickListener(this);
        mChooseActer.setOnClickListener(this);
    }

    //尚未开放功能弹出显示框
    public void showAlertDialogesHe() {
        new android.app.AlertDialog.Builder(this)
                .setMessage("尚未开放功能，敬请期待?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                // Nothing else happens when checkPhone rejects the number; it has already shown
                // its own toast.
                if (checkPhone()) {
                    // 60000 ms in total with onTick every 1000 ms, so the button stays locked for
                    // about a minute.
                    times = new TimeCount(60000, 1000);
                    times.start();
                    //读取短信内容
                    if (smsObserver == null) {
                        smsObserver = new SmsObserver(new Handler(),
                                App.get(), etCode);
                    }
                    getContentResolver().registerContentObserver(
                            Uri.parse("content://sms"), true, smsObserver);

                    getCodeMa();
                }
                break;
            case R.id.lin_choose_acter:
                startActivityForResult(new Intent(this, RoleSelectAct.class), REQUEST_CODE);
                break;
            case R.id.iv_checked:
                // The icon and the flag are switched together, so the picture always shows the
                // current agreement state.
                if (!ischecked)
                {
                    ivChecked.setImageResource(R.mipmap.check);
                    ischecked = true;
                } else {
                    ivChecked.setImageResource(R.mipmap.check_gray);
                    ischecked = false;
                }
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this, ProtocolAct.class));
                break;
            case R.id.ll_register:
                //注册信息获取
                String phone = phoneNum.getText().toString().trim();
                String tuiJian = tuijianPhoneNum.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (!ischecked) {
                    T.mustShow(this, "请同意用户使用协议！", Toast.LENGTH_LONG);
                    return;
                } else {
                    register(phone, password, code, tuiJian, roleId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when RoleSelectAct finishes without setting a result, for example through
        // its back arrow, so the earlier choice is kept.
        if (data != null) {
            roleId = data.getStringExtra("role_id");
            String roleName = data.getStringExtra("role_name");
            jiaoshePhoneNum.setText(roleName);
            // Switches the label to the normal text colour once it holds a real role name instead
            // of the prompt.
            jiaoshePhoneNum.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * 自定义倒计时一分钟
     */
    class TimeCount extends CountDownTimer {//实现计时功能的内部类
        /**
         * Counts down on the main thread and rewrites tvGetCode on each tick and at the end.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {//构造方法
            super(millisInFuture, countDownInterval);//millisInFuture表示总的计时时间，countDownInterval表示每隔多少毫秒onTick()被调用一次
        }

        @Override
        public void onFinish() {//计时完毕调用的方法
            // Re-enables the button so the user can request another code.
            tvGetCode.setText("重新验证");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中调用的方法，参数millisUntilFinished表示剩余的时间
            tvGetCode.setClickable(false);//设置按钮不可点击
            // The remaining time is turned into whole seconds by integer division, e.g. 42300 ms
            // gives "(42)重新验证".
            tvGetCode.setText("(" + millisUntilFinished / 1000 + ")" + "重新验证");//剩余多少时间
        }
    }

    //验证手机号码格式是否正确
    private boolean checkPhone() {
        // Returns true unless StringUtil.isMobileNO rejects the trimmed field text, in which case
        // a toast is shown first.
        boolean code = true;
        String phone = phoneNum.getText().toString().trim();
        if (!StringUtil.isMobileNO(phone)) {
            T.mustShow(getApplication(), "输入的手机格式不正确", Toast.LENGTH_LONG);
            code = false;
        }
        return code;
    }

    /**
     * 注册上传
     */
    public void register(String mobileTel, String password, String code, String tuiJian, String roleId) {
        // The password is hashed with MD5Utils before sending; the request runs on the io
        // scheduler and its results come back on the main thread, so the callbacks can touch
        // views. The subscription is stored in mSubscription, replacing any earlier reference.
        mSubscription = ApiImp.get().register(mobileTel, MD5Utils.getMd5Value(password), code, tuiJian, roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegisterRequestModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing failure ends up here with the same generic
                        // message.
                        T.mustShow(RegisterAct.this, "注册失败，请检查网络后重试", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(RegisterRequestModel registerModel) {
                        // Only return code 200 counts as success; any other code shows the
                        // server's own message and keeps the screen open.
                        if (registerModel.getReturnCode() == 200) {
                            T.mustShow(RegisterAct.this, "注册成功", Toast.LENGTH_SHORT);
                            //并且将手机号码设置为极光推送的别名
                            String alias = phoneNum.getText() + "";
                            //设置推送别名
                            setAlias(alias);
                            // The alias message is already queued on mHandler, so finishing here
                            // does not cancel it.
                            finish();
                        } else {
                            T.mustShow(RegisterAct.this, registerModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCodeMa() {
        String mobileTel = phoneNum.getText().toString().trim();
        // The number is re-read and trimmed here; "2" is passed through unchanged. The success
        // callback does nothing, so the running countdown is the only feedback.
        mSubscription = ApiImp.get().getCode(mobileTel, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the countdown and restores the button so the user can retry at
                        // once instead of waiting out the minute.
                        if (times != null) {
                            times.cancel();
                        }
                        tvGetCode.setText("重新验证");
                        tvGetCode.setClickable(true);
                        T.mustShow(RegisterAct.this, "获取验证码失败，请稍后重试", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(LoginModel registerModel) {

                    }
                });
    }

    /**
     * The message type used both for the first alias request and for the delayed retries.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Created on the main thread with the activity, so every JPush alias call, immediate or
     * delayed, is made from handleMessage on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("TAG", "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Log.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    private void setAlias(String alias) {
        // obtainMessage stores the alias in msg.obj, which handleMessage casts back to String.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 is logged as success, 6002 (timeout) schedules another attempt, and every
            // other code is only logged with no retry.
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success";
                    Log.i("TAG", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("TAG", logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.i("TAG", logs);
            }
        }

    };

    /**
     * 读取短信内容相关方法
     */
    private SmsObserver smsObserver;


    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from writing to tvGetCode after the screen is gone, and
        // unregistering stops the resolver from calling the observer.
        if (times != null) {
            times.cancel();
        }
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        super.onDestroy();
    }

}

/*
 * Resets a password by phone in two steps: the user first asks for a verification code, then sends
 * that code with a new password. initEvent binds the three inputs and the two clickable views to
 * onClick, which checks the input and calls getCode or resetPassword. Each of these sends an
 * ApiImp request on the io scheduler, handles the reply on the main thread and keeps the
 * subscription in mSubscription. Every reply's msg is shown as a toast, and only a reset reply
 * with returnCode 200 closes the screen.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.LoginModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.MD5Utils;
import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

/**
 * 忘记密码: 手机号收验证码，设置新密码，成功后回到登录页用新密码登录。
 */
public class ForgotPasswordAct extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;

    @Override
    protected int getViewId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this, "忘记密码");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        // Hides the characters of the new password as the user types.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons need the phone, so it is read once before the switch. Trimming keeps stray
        // spaces from failing the mobile check or being sent.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_get_code:
                if (!StringUtil.isMobileNO(phone)) {
                    T.mustShow(this, "输入的手机格式不正确", Toast.LENGTH_SHORT);
                } else {
                    getCode(phone);
                }
                break;
            case R.id.btn_confirm:
                String code = etCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // A true result from toastForEmpty means the value was empty and its message was
                // shown. Because of short-circuiting, an empty code stops before the password is
                // checked, so the user sees only one toast.
                if (!StringUtil.toastForEmpty(this, code, "验证码不能为空")
                        && !StringUtil.toastForEmpty(this, password, "新密码不能为空")) {
                    resetPassword(phone, code, password);
                }
                break;
        }
    }

    /**
     * 获取验证码 (path 与注册页相同)
     */
    private void getCode(String phone) {
        // Assigning mSubscription replaces the reference to any earlier request. The reply is read
        // as a LoginModel, and only its msg is shown.
        mSubscription = ApiImp.get().getCode(phone, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every request failure ends here with the same generic message; the
                        // Throwable itself is not shown.
                        T.mustShow(mContext, "网络错误", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(LoginModel model) {
                        // Appending "" means a null msg shows as the text "null" instead of
                        // throwing.
                        T.mustShow(mContext, model.getMsg() + "", Toast.LENGTH_SHORT);
                    }
                });
    }

    private void resetPassword(String phone, String code, String password) {
        // If no token is stored, the default "" is sent as the token.
        String token = (String) SPUtils.get(mContext, "token", "");
        // The password is sent as its MD5Utils hash, never as plain text. The argument order is
        // token, phone, hash, code.
        mSubscription = ApiImp.get().changePassword(token, phone, MD5Utils.getMd5Value(password), code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "网络错误", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        T.mustShow(mContext, model.getMsg() + "", Toast.LENGTH_SHORT);
                        // Any other returnCode keeps the form open, so the user can correct the
                        // input and try again.
                        if (model.getReturnCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}

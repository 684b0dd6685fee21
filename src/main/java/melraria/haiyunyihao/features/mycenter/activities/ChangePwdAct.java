/*
 * Lets a signed-in user change their password through three masked fields and a submit button.
 * initEvent reads the stored token and masks the fields. onClick checks that all three fields are
 * filled and that the new and repeated entries match. It then sends the token and the MD5 values
 * of the old and new passwords to ApiImp.modifyPassword. Return code 200 shows success and closes
 * the screen, any other code shows the server message, and a failed request shows a network error.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.mycenter.activities.model.ModifyPwdModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.MD5Utils;
import util.SPUtils;
import util.T;
import util.ToolbarHelper;

//修改密码
public class ChangePwdAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edit_pwd_old)
    EditText editPwdOld;
    @BindView(R.id.edit_pwd_new)
    EditText editPwdNew;
    @BindView(R.id.edit_pwd_again)
    EditText editPwdAgain;
    @BindView(R.id.btn_pwd)
    Button btnPwd;
    private String token = "";
    private String password = "";
    private String newPassword = "";

    @Override
    protected int getViewId() {
        return R.layout.act_change_pwd;
    }

    @Override
    protected void initEvent() {
        ToolbarHelper.setToolBar(this, "修改密码");
        btnPwd.setOnClickListener(this);
        // The token is read once here and reused for every submit, and it falls back to the empty
        // default when nothing is stored.
        token = (String) SPUtils.get(getApplicationContext(), "token", "");
        //转换成隐藏的密码
        editPwdOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editPwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pwd:
                // All three entries are trimmed, so spaces around a password are dropped before
                // the checks and before hashing.
                String pwdOld = editPwdOld.getText().toString().trim();
                String pwdNew = editPwdNew.getText().toString().trim();
                String pwdAgain = editPwdAgain.getText().toString().trim();
                // The checks run in field order and only the first empty field is reported, while
                // break leaves the switch without sending anything.
                if (pwdOld.equals("")) {
                    T.mustShow(getApplicationContext(), "密码不能为空", Toast.LENGTH_LONG);
                    break;
                } else if (pwdNew.equals("")) {
                    T.mustShow(getApplicationContext(), "新密码不能为空", Toast.LENGTH_LONG);
                    break;
                } else if (pwdAgain.equals("")) {
                    T.mustShow(getApplicationContext(), "重复密码不能为空", Toast.LENGTH_LONG);
                    break;
                }
                if (TextUtils.equals(pwdNew, pwdAgain)) {
                    // pwdAgain is sent as the new password, and it equals pwdNew at this point.
                    // Network work runs on an io thread and the callbacks run on the main thread,
                    // where toasts and finish are allowed. The subscription is kept in the
                    // inherited mSubscription field.
                    mSubscription=ApiImp.get().modifyPassword(token, MD5Utils.getMd5Value(pwdOld), MD5Utils.getMd5Value(pwdAgain))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<ModifyPwdModel>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    T.mustShow(ChangePwdAct.this, "网络错误", Toast.LENGTH_SHORT);
                                }

                                @Override
                                public void onNext(ModifyPwdModel modifyPwdModel) {
                                    // Only return code 200 counts as success, and any other code
                                    // leaves the screen open.
                                    if (modifyPwdModel.getReturnCode()==200){
                                        T.mustShow(ChangePwdAct.this, "修改成功", Toast.LENGTH_SHORT);
                                        finish();
                                    }else {
                                        // Appending an empty string turns a null message into the
                                        // text null rather than passing null to the toast.
                                        T.mustShow(ChangePwdAct.this, modifyPwdModel.getMsg()+"", Toast.LENGTH_SHORT);
                                    }
                                }
                            });
                } else {
                    // Mismatched new and repeated entries are refused locally, and no request is
                    // made.
                    Toast.makeText(this, "新密码与重置密码不一致", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }
}

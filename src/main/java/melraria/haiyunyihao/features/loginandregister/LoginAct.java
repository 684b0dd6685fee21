/*
 * Runs the login screen. It sends the phone number and the MD5 of the password to the server, and
 * on return code 200 saves the returned session and profile values with SPUtils and connects to
 * RongCloud chat. onClick routes taps on the login area and on the register, forgot-password and
 * back-home links; back-home posts an EventBus message and closes the screen. After login the
 * phone number is registered as a JPush alias through mHandler. When JPush reports code 6002,
 * mAliasCallback re-posts the same message 60 seconds later, so the alias request repeats for as
 * long as it times out.
 */
package melraria.haiyunyihao.features.loginandregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import melraria.haiyunyihao.App;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.model.LoginModel;
import melraria.haiyunyihao.network.ApiImp;

import io.rong.imlib.RongIMClient;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.MD5Utils;
import util.SPUtils;
import util.T;

public class LoginAct extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Code carried by the EventMessage, together with "tohome", that is posted when the back-home
     * link is tapped.
     */
    private final static int TO_HOME = 0;
    /**
     * The what value used both by setAlias and by the timeout retry, so handleMessage has a single
     * path into JPushInterface.setAliasAndTags.
     */
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    protected int getViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvent() {
        titleTv.setText("登录");
        titleTv.setTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.mipmap.left_back_white); //设置导航栏图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//设置导航栏图标的点击事件
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });

        tvRegister.setOnClickListener(this);
        tvForgotPassword.setOnClickListener(this);
        tvBackHome.setOnClickListener(this);
        llLogin.setOnClickListener(this);

        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_login:
                // Both inputs are trimmed and passed on without further checks, so empty strings
                // reach login as they are.
                String password = etPassword.getText().toString().trim();
                String mobileTel = etPhone.getText().toString().trim();

                login(mobileTel,password);
                break;
            case R.id.tv_register:
                Intent i = new Intent(this, RegisterAct.class);
                startActivity(i);
                break;
            case R.id.tv_forgot_password:
                Intent io = new Intent(this,ForgotPasswordAct.class);
                startActivity(io);
                break;
            case R.id.tv_back_home:
                EventBus.getDefault().post(new EventMessage(TO_HOME, "tohome"));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The password is hashed with MD5Utils.getMd5Value before the request is built. The request is
     * subscribed on the io scheduler and observed on the main thread.
     */
    public void login(String mobileTel,String password){
        mSubscription= ApiImp.get().login(mobileTel,MD5Utils.getMd5Value(password)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<LoginModel>() {
            @Override
            public void onCompleted() {
                T.show(LoginAct.this,"hehe",Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                T.mustShow(LoginAct.this,"网络错误",Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(LoginModel loginModel) {
                // Only return code 200 counts as success. Any other code shows the server message,
                // and a null message appears as "null" because it is concatenated onto "".
                if (loginModel.getReturnCode()==200){
                    T.mustShow(LoginAct.this,"登录成功",Toast.LENGTH_SHORT);
                    finish();
                    // The alias is read from the phone field when the reply arrives, not from the
                    // mobileTel argument.
                    String alias = "" + etPhone.getText();
                    setAlias(alias);
                    // Connects with the RongCloud token from the response. Only the error callback
                    // tells the user anything; a rejected token or a success does nothing here.
                    App.get().connect(loginModel.getData().getRongCloudToken(), new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {

                        }

                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            T.mustShow(mContext,"聊天室未能连上服务，重新登录才能进入聊天室发消息",Toast.LENGTH_SHORT);
                        }
                    });

                    LoginModel.DataBean dataBean=loginModel.getData();
                    // An oid of -1 means no user id. Each value below is stored only when
                    // non-null, so a key saved by an earlier login keeps its old value when the
                    // new response omits that field.
                    if (loginModel.getData().getOid()!=-1) {
                        SPUtils.put(LoginAct.this, "userid", loginModel.getData().getOid());
                    }
                    if (loginModel.getData().getToken()!=null) {
                        SPUtils.put(LoginAct.this, "token", loginModel.getData().getToken());
                    }
                    if (loginModel.getData().getRongCloudToken()!=null) {
                        SPUtils.put(LoginAct.this, "rongCloudToken", loginModel.getData().getRongCloudToken());
                    }
                    if (loginModel.getData().getHeadImgUrl()!=null) {
                        SPUtils.put(LoginAct.this, "headimage", dataBean.getHeadImgUrl());
                    }
                    if (loginModel.getData().getNickName()!=null) {
                        SPUtils.put(LoginAct.this, "nick_name", dataBean.getNickName());
                    }
                    if (loginModel.getData().getMobileTel()!=null) {
                        SPUtils.put(LoginAct.this, "choose_phone", dataBean.getMobileTel());
                    }
                    if (loginModel.getData().getCompany()!=null) {
                        SPUtils.put(LoginAct.this, "company", dataBean.getCompany());
                    }
                    if (loginModel.getData().getAddress()!=null) {
                        SPUtils.put(LoginAct.this, "choose_city", dataBean.getAddress());
                    }
                    if (loginModel.getData().getStreet()!=null) {
                        SPUtils.put(LoginAct.this, "choose_street", dataBean.getStreet());
                    }
                    // Role names are joined with single spaces and no trailing space. For roles A,
                    // B and C the loop builds "A B C"; an empty list stores "".
                    if (loginModel.getData().getMemberRole()!=null){
                        String name = "";
                        for (int i = 0; i < loginModel.getData().getMemberRole().size(); i++) {
                            if (i==loginModel.getData().getMemberRole().size()-1){
                                name+=loginModel.getData().getMemberRole().get(i).getRoleName();
                            }else {
                                name+=loginModel.getData().getMemberRole().get(i).getRoleName()+" ";
                            }
                        }
                        SPUtils.put(mContext, "role_name", name);
                    }
                } else {
                    T.mustShow(LoginAct.this, "" + loginModel.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Handles the JPush result. Code 0 logs success, code 6002 schedules the same alias through
     * mHandler after 1000 * 60 ms, and any other code is only logged.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("TAG", logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("TAG", logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.i("TAG", logs);
            }
        }

    };

    /**
     * Created with the no-argument Handler constructor, so it handles messages on the thread that
     * builds the activity. It turns MSG_SET_ALIAS messages into JPush alias calls that use msg.obj
     * as the alias and pass no tags.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("TAG", "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Posting a message rather than calling JPush directly lets the first attempt and the delayed
     * retry share handleMessage.
     */
    private void setAlias(String alias) {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
}

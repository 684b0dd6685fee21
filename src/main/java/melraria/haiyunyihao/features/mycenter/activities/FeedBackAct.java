/*
 * Shows a feedback form where the user enters an opinion and an email, sends both with the saved
 * session token, and can tap a phone row to call a number supplied by the server. initEvent reads
 * the token, requests that number, sets the toolbar and wires the two click listeners. commit and
 * getFeedBackPhone each make one request off the main thread and handle the result on it. Both
 * store their subscription in the same inherited mSubscription field, so the later request
 * replaces the earlier reference. On failure, either request offers a retry that repeats the call
 * with the same arguments.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.model.FeedPhoneModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.Call;
import util.SPUtils;
import util.StringUtil;
import util.T;
import util.ToolbarHelper;

/***
 * 意见反馈
 */
public class FeedBackAct extends BaseActivity {
    /**
     * 意见
     */
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    /**
     * 邮箱
     */
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * 电话
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * 提交
     */
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Tapping this row dials whatever text tvPhone shows at that moment.
     */
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    /**
     * 会话标示
     */
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.activity_feed_back;
    }

    /**
     * Reads the token from shared preferences under "token", defaulting to an empty string when
     * none is saved, and uses that value for both requests.
     */
    @Override
    protected void initEvent() {
        initViewController(tvPhone);
        // 取出登录数据
        token = (String) SPUtils.get(mContext, "token", "");

        // The phone request starts before any listener is set. Until it succeeds, tvPhone keeps
        // its layout text, and that is the number the call row would dial.
        getFeedBackPhone(token);
        //设置toolbar
        ToolbarHelper.setToolBar(this, "意见反馈");
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String opinions = etFeedback.getText().toString().trim();
                String emial = etEmail.getText().toString().trim();
                // Only the email is validated; the opinion text is sent as it is, empty or not. A
                // failed email check shows a message and sends nothing.
                if (!StringUtil.isEmail(emial)) {
                    T.mustShow(mContext, "输入的邮箱不正确！",
                            Toast.LENGTH_SHORT);
                } else {
                    commit(token, opinions, emial);
                }
            }
        });
        //打电话
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = tvPhone.getText().toString().trim();
                Call.callPhone(mContext, phone);
            }
        });
    }

    /**
     * 提交意见和邮箱
     *
     * @param token    会话标示
     * @param opinions 意见
     * @param emial    邮箱
     */
    private void commit(final String token, final String opinions, final String emial) {
        // subscribeOn runs the network call on the io scheduler and observeOn delivers the
        // callbacks on the main thread, which lets them touch views. The position of subscribeOn
        // in the chain does not change this.
        mSubscription = ApiImp.get().feedBack(token, opinions, emial).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry listener captures the token, opinion and email that were first
                        // submitted, so a retry resends exactly what failed rather than the
                        // current field text.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //添加标示
                                showProgressDialog("正在加载");
                                commit(token, opinions, emial);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel weatherServiceModel) {
                        dissmisProgressDialog();
                        // Only a return code of 200 counts as success and closes the screen. Any
                        // other code shows the server's message and leaves the form open for
                        // another try.
                        if (weatherServiceModel.getReturnCode() == 200) {
                            T.mustShow(mContext, "提交成功", Toast.LENGTH_SHORT);
                            FeedBackAct.this.finish();
                        } else {
                            T.mustShow(getApplication(), weatherServiceModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 联系电话
     *
     * @param token 会话标示
     */
    private void getFeedBackPhone(final String token) {
        mSubscription = ApiImp.get().getFeedBackPhone(token).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<FeedPhoneModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //添加标示
                                showProgressDialog("正在加载");
                                getFeedBackPhone(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(FeedPhoneModel model) {
                        dissmisProgressDialog();
                        if (model.getReturnCode() == 200) {
                            List<String> mList = model.getData();
                            // Only the first number in the list is shown. A null or empty list
                            // leaves tvPhone unchanged.
                            if (mList != null && !mList.isEmpty()) {
                                tvPhone.setText(model.getData().get(0));
                            }
                        } else {
                            T.mustShow(getApplication(), model.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19. The flags are reapplied each time the
        // window regains focus, so the status and navigation bars are hidden again after focus
        // returns.
        if (Build.VERSION.SDK_INT >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 布局位于状态栏下方
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // 布局延伸到导航栏下方
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are filled here, after super.onCreate returns. Before that they are
        // null.
        ButterKnife.bind(this);
    }
}

/*
 * Base screen that, for every subclass, inflates the layout, binds views, registers with EventBus
 * and reports lifecycle to JPush. It also offers shared helpers for a progress dialog, toasts,
 * navigation, and switching a target view between content, loading, empty and error states.
 * onCreate runs setContentView, ButterKnife, EventBus registration, iniTitle and initEvent in that
 * order. onStop cancels the current network subscription and hides the dialog, and onDestroy
 * unregisters from EventBus. cancelFollow runs an unfollow request off the main thread and reports
 * the result through the dialog, the state view and toasts.
 */
package melraria.haiyunyihao.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.varyhelperview.VaryViewHelperController;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SoftPanUtil;
import util.StringUtil;
import util.T;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected ProgressDialog mDialog;
    protected Subscription mSubscription;
    /**
     * Layout resource to inflate; returning 0 skips setContentView entirely.
     */
    protected abstract int getViewId();

    /**
     * Called last in onCreate, after binding and iniTitle, so bound views and mContext are ready.
     */
    protected abstract void initEvent();

    protected TextView mTitle;
    protected ImageView mTitleBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-pan keeps the window size and pans the content so the focused field stays visible
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (getViewId() != 0) {
            View view = LayoutInflater.from(this).inflate(getViewId(), null);
            SoftPanUtil.setOnTouchOutsideHideSoftPan(this, view);
            setContentView(view);
        }
        // Binding runs after setContentView so annotated views resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        // EventBus accepts the registration because onEvent carries @Subscribe; registering the
        // same instance a second time would throw, so subclasses must not register again.
        EventBus.getDefault().register(this);
        mContext = this;
        iniTitle();
        initEvent();
    }

    protected void iniTitle() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        // mSubscription holds only the latest request; cancelling it here stops its callbacks from
        // touching views after the screen leaves.
        if (null != mSubscription) mSubscription.unsubscribe();
        dissmisProgressDialog();
        super.onStop();
    }

    protected void hideBack() {
        if (mTitleBack != null) mTitleBack.setVisibility(View.INVISIBLE);
    }

    protected void showTitle(int title) {
        if (mTitle != null) mTitle.setText(title);
    }

    protected void showTitle(String title) {
        if (mTitle != null) mTitle.setText(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reuses one dialog per activity, which touches outside it cannot dismiss; repeated calls only
     * update the message, since show runs only when it is not already showing.
     */
    protected void showProgressDialog(@NonNull String message) {
        if (null == mDialog)
            mDialog = new ProgressDialog(this);
        mDialog.setMessage(message);
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing())
            mDialog.show();
    }

    protected void dissmisProgressDialog() {
        if (null != mDialog && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Text that StringUtil.isEmpty reports as empty shows nothing, and newlines are removed so the
     * message appears on one line.
     */
    protected void showToast(String text) {
        if (!StringUtil.isEmpty(text))
            Toast.makeText(this, text.replaceAll("\n", ""), Toast.LENGTH_SHORT).show();
    }

    protected void showToast(int textResId) {
        // Resource ids are positive, so 0 or a negative id shows nothing.
        if (textResId > 0)
            Toast.makeText(this, getResources().getString(textResId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Stays null until an initViewController call finds a view; showContent, showLoading,
     * showEmpty and showError throw IllegalArgumentException while it is null.
     */
    private VaryViewHelperController mVaryViewHelperController = null;

    public void initViewController(View view) {
        if (view != null)
            this.mVaryViewHelperController = new VaryViewHelperController(view);
    }

    public void initViewController(final int viewId) {
        // Searches the current content view, so this must run after setContentView; an id that is
        // not found leaves the controller unchanged.
        View view = findViewById(viewId);
        if (view != null)
            mVaryViewHelperController = new VaryViewHelperController(view);
    }

    protected void showContent() {
        if (null == mVaryViewHelperController)
            throw new IllegalArgumentException("You must return a right target view for loading");
        mVaryViewHelperController.restore();
    }

    protected void showLoading(boolean isShow, String message) {
        if (null == mVaryViewHelperController)
            throw new IllegalArgumentException("You must return a right target view for loading");
        // Passing false restores the normal content, the same as showContent.
        if (isShow)
            mVaryViewHelperController.showLoading(message);
        else
            mVaryViewHelperController.restore();
    }

    protected void showEmpty(boolean isShow, String message, View.OnClickListener onClickListener) {
        if (null == mVaryViewHelperController)
            throw new IllegalArgumentException("You must return a right target view for loading");
        if (isShow)
            mVaryViewHelperController.showEmpty(message, onClickListener);
        else
            mVaryViewHelperController.restore();
    }

    protected void showError(boolean isShow, String message, View.OnClickListener onClickListener) {
        if (null == mVaryViewHelperController)
            throw new IllegalArgumentException("You must return a right target view for loading");
        if (isShow)
            mVaryViewHelperController.showError(message, onClickListener);
        else
            mVaryViewHelperController.restore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to JPush for every screen that extends this class.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }


    public void gotoNewAty(Class<?> tClass) {
        Intent intent = new Intent(this, tClass);
        startActivity(intent);
    }

    public void gotoNewAtyForResult(Class<?> tClass, int requestCode) {
        Intent intent = new Intent(this, tClass);
        startActivityForResult(intent, requestCode);
    }

    public void onEventMainThread(EventMessage event) {
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        onEventMainThread(event);
    }

    //用于单张图片的情况
    public MultipartBody.Part update(File file) {
        //创建 RequestBody，用于封装 构建RequestBody
        RequestBody requestFile =
                MultipartBody.create(MediaType.parse("image/jpg"), file);

        //MultipartBody.Part  用于当作上面方法Part参数的传值。
        return MultipartBody.Part.createFormData("photo", file.getName(), requestFile);
    }

    /**
     * Sends an unfollow for modelId of the given type. The view controller must already exist,
     * since both callbacks call showError or showContent, and those throw without it. On failure,
     * the retry listener repeats the same call with the same arguments.
     */
    public void cancelFollow(final String token, final Long modelId, final String type, final ImageView ivCollect) {
        showProgressDialog("正在加载...");
        // Only this latest request is kept in mSubscription for onStop to cancel.
        mSubscription = ApiImp.get().cancelFollow(token, modelId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed first so the error state with its retry click is
                        // visible.
                        dissmisProgressDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelFollow(token, modelId, type, ivCollect);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onNext(ForgotPasswordModel forgotPasswordModel) {
                        // Clears any error state left by an earlier failed attempt before the
                        // result is handled.
                        dissmisProgressDialog();
                        showContent();
                        // Only return code 200 changes the icon and the screen's flag; any other
                        // code just shows the server message.
                        if (forgotPasswordModel.getReturnCode() == 200) {
                            ivCollect.setImageResource(R.mipmap.collection_bule);
                            onFollowCancelled();
                            T.mustShow(mContext, "取消关注", Toast.LENGTH_SHORT);
                        } else {
                            T.mustShow(mContext, forgotPasswordModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    /**
     * Called when the server confirms an unfollow sent by cancelFollow, so a screen can clear its
     * follow flag then and not when the request is sent.
     */
    protected void onFollowCancelled() {
    }

    /**
     * Posts an EventMessage tagged Constant.DETAIL_ACT; every registered BaseActivity receives it
     * through onEvent.
     */
    public void sendEventMsg() {
        EventBus.getDefault().post(new EventMessage(Constant.DETAIL_ACT, "detail_msg"));
    }

}

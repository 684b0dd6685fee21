package melraria.haiyunyihao.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.widget.varyhelperview.VaryViewHelperController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base page: inflates getViewId(), binds its views, runs init() once the view exists and is bound,
 * and receives EventBus messages in onEventMainThread while the view exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private ProgressDialog mDialog;
    private VaryViewHelperController mVaryViewHelperController;

    protected abstract int getViewId();

    protected abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getViewId(), container, false);
        // Pages that override onCreateView bind again after this returns; pages that do not are
        // bound here.
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Runs after onCreateView has returned, so the views a subclass binds there are set in init.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        dissmissDialog();
        super.onDestroyView();
    }

    protected void showDialog(String message) {
        // One dialog is reused; calling again only updates the message.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
        }
        mDialog.setMessage(message);
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    protected void dissmissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The error and content states need this called first with a view inside the page.
     */
    public void initViewController(View view) {
        if (view != null) {
            mVaryViewHelperController = new VaryViewHelperController(view);
        }
    }

    protected void showContent() {
        if (null == mVaryViewHelperController)
            throw new IllegalArgumentException("You must return a right target view for loading");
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

    /**
     * Subclasses override this to handle events.
     */
    public void onEventMainThread(EventMessage event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        onEventMainThread(event);
    }

    public void sendEventMsg() {
        // Lists showing published items reload on this message.
        EventBus.getDefault().post(new EventMessage(Constant.DETAIL_ACT, "detail_msg"));
    }
}

package melraria.haiyunyihao.widget.varyhelperview;

import android.view.View;
import android.widget.TextView;

import melraria.haiyunyihao.R;

/**
 * Shows a loading, empty or error state in the place of a content view; the empty and error
 * states have a retry button when a listener is given. restore brings the content back.
 */
public class VaryViewHelperController {

    private final IVaryViewHelper helper;

    public VaryViewHelperController(View view) {
        this.helper = new VaryViewHelper(view);
    }

    public void showLoading(String msg) {
        View layout = helper.inflate(R.layout.vary_loading);
        ((TextView) layout.findViewById(R.id.vary_message)).setText(msg);
        helper.showLayout(layout);
    }

    public void showEmpty(String msg, View.OnClickListener onClickListener) {
        showMessage(msg, onClickListener);
    }

    public void showError(String msg, View.OnClickListener onClickListener) {
        showMessage(msg, onClickListener);
    }

    public void restore() {
        helper.restoreView();
    }

    private void showMessage(String msg, View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.vary_message);
        ((TextView) layout.findViewById(R.id.vary_message)).setText(msg);
        View retry = layout.findViewById(R.id.vary_retry);
        if (onClickListener == null) {
            retry.setVisibility(View.GONE);
        } else {
            retry.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
    }
}

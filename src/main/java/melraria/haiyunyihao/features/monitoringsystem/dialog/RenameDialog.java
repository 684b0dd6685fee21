/*
 * Shows a centered modal dialog with a heading, one text field and a confirm button, and hands the
 * trimmed entry to a callback set by the caller. The caller may set the heading and the callback
 * before or after the dialog is shown. onCreate sizes the window, binds the views, applies any
 * stored heading and wires the button. Pressing confirm reports the text and then closes the
 * dialog.
 */
package melraria.haiyunyihao.features.monitoringsystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;

import util.MyTools;

public class RenameDialog extends Dialog {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_confirm)
    AppCompatButton btConfirm;

    OnButtonClick mOnButtonClick;
    private String mTopText;

    public RenameDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rename_dialog);
        setCancelable(true);
        // The back key closes the dialog, but a touch outside it does not.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Integer[] wh = MyTools.getWindowWH(dialogWindow);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width is 80 percent of the first value from MyTools.getWindowWH, truncated to an int:
        // 1080 gives 864.
        params.width = (int) (wh[0] * 0.8);
        dialogWindow.setAttributes(params);

        ButterKnife.bind(this);
        // The views exist only after bind, so a heading set earlier through setTvTop is kept in
        // mTopText and applied here.
        if (mTopText != null) {
            tvTop.setText(mTopText);
        }
        setListener();
    }

    public void setTvTop(String top) {
        mTopText = top;
        // Before onCreate tvTop is still null, so only the stored text is updated and onCreate
        // applies it later.
        if (tvTop != null) {
            tvTop.setText(top);
        }
    }

    private void setListener() {
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonClick != null) {
                    mOnButtonClick.onButtonClick(etPassword.getText().toString().trim());
                }

                // The dialog closes on every confirm, whether or not a callback is set and
                // whatever the text is.
                dismiss();
            }
        });
    }

    public void setmOnButtonClick(OnButtonClick onButtonClick) {
        mOnButtonClick = onButtonClick;
    }

    public interface OnButtonClick {
        void onButtonClick(String password);
    }
}

/*
 * A centered dialog that asks for an account, a password and an optional ship name and passes them
 * to a registered callback when confirm is pressed. Its views and the confirm listener are set up
 * in onCreate, so they exist only once show() has run. The account and password must not be empty
 * after trimming; the dialog stays open after a confirm, so the caller decides when to close it.
 */
package melraria.haiyunyihao.features.monitoringsystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;

import util.MyTools;
import util.T;

public class AddShipDialog extends Dialog {

    /**
     * With no callback registered, pressing confirm does nothing at all.
     */
    OnButtonClick mOnButtonClick;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_confirm)
    AppCompatButton btConfirm;
    @BindView(R.id.et_ship_name)
    EditText etShipName;
    @BindView(R.id.et_ship_account)
    EditText etShipAccount;

    public AddShipDialog(Context context) {
        super(context, R.style.dialog);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.edit_dialog);
        this.setCancelable(true);
        // The back key closes the dialog, but a tap outside it does not.
        this.setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);


        Integer wh[] = MyTools.getWindowWH(dialogWindow);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 80% of the first value from MyTools.getWindowWH, for example 720 becomes
        // 576 px; the height wraps the content.
        p.width = (int) (wh[0] * 0.8);
        dialogWindow.setAttributes(p);

        // Binding happens only now, so every bound field is null until the dialog is first shown.
        ButterKnife.bind(this);
        setListener();
    }

    public void setTvTop(String tvTop) {
        // Without this check a call made before show() would hit an unbound field; such a call is
        // simply dropped.
        if (this.tvTop != null)
            this.tvTop.setText(tvTop);
    }

    private void setListener() {
        btConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnButtonClick != null) {
                    // All three inputs are read and trimmed before any check; the account is
                    // checked before the password, and only the first failure gets a toast.
                    String accont = etShipAccount.getText().toString().trim();
                    String psd = etPassword.getText().toString().trim();
                    String shipName = etShipName.getText().toString().trim();
                    if (TextUtils.isEmpty(accont)) {
                        T.mustShow(etShipAccount.getContext(), "请输入账号", Toast.LENGTH_SHORT);
                        return;
                    } else if (TextUtils.isEmpty(psd)) {
                        T.mustShow(etShipAccount.getContext(), "请输入密码", Toast.LENGTH_SHORT);
                        return;
                    }
                    // Arguments are passed in the order account, password, name, and the name may
                    // be an empty string.
                    mOnButtonClick.onButtonClick(accont, psd, shipName);
                }
            }
        });

    }


    public void setmOnButtonClick(OnButtonClick mOnButtonClick) {
        this.mOnButtonClick = mOnButtonClick;
    }

    public interface OnButtonClick {
        void onButtonClick(String account, String pwd, String name);
    }
}

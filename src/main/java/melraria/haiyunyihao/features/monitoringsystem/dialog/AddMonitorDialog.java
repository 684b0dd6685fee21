/*
 * A centered dialog that collects a ship's account, password, serial number and an optional name,
 * then hands them to a registered callback. The views are bound only in onCreate, which runs on
 * the first show(), and the confirm listener is attached in that same call. The dialog never
 * closes itself after a confirm; closing it is left to the caller's callback.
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

public class AddMonitorDialog extends Dialog {

    /**
     * Receives the checked input; while it is null, confirm does nothing, not even the checks.
     */
    OnButtonClick mOnButtonClick;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.bt_confirm)
    AppCompatButton btConfirm;
    @BindView(R.id.et_ship_name)
    EditText etShipName;
    @BindView(R.id.et_ship_account)
    EditText etShipAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_serial_num)
    EditText etSerialNumber;

    public AddMonitorDialog(Context context) {
        super(context, R.style.dialog);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.monitor_dialog);
        this.setCancelable(true);
        // The back key can close the dialog, but a touch outside it cannot.
        this.setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);


        Integer wh[] = MyTools.getWindowWH(dialogWindow);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 80% of the first value returned by MyTools.getWindowWH; for example, 1080
        // gives (int) 864.0 = 864 px, while the height follows the content.
        p.width = (int) (wh[0] * 0.8);
        dialogWindow.setAttributes(p);

        // The fields are bound only here, after setContentView, so until the first show() they are
        // all null.
        ButterKnife.bind(this);
        setListener();
    }

    public void setTvTop(String tvTop) {
        // Calling this before show() does nothing, because tvTop is still unbound, and the text is
        // not kept for later.
        if (this.tvTop != null)
            this.tvTop.setText(tvTop);
    }

    private void setListener() {
        btConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnButtonClick != null) {
                    // Fields are checked in order (account, then password, then serial number),
                    // each after trimming, and only the first empty one gets a toast.
                    String shipAcconut = etShipAccount.getText().toString().trim();
                    if (TextUtils.isEmpty(shipAcconut)) {
                        T.mustShow(v.getContext(), "账号不能为空", Toast.LENGTH_SHORT);
                        return;
                    }
                    String psw = etPassword.getText().toString().trim();
                    if (TextUtils.isEmpty(psw)) {
                        T.mustShow(v.getContext(), "密码不能为空", Toast.LENGTH_SHORT);
                        return;
                    }
                    String serinum = etSerialNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(serinum)) {
                        T.mustShow(v.getContext(), "序列号不能为空", Toast.LENGTH_SHORT);
                        return;
                    }
                    // The ship name is the only field allowed to be empty.
                    String shipName = etShipName.getText().toString().trim();
                    // The arguments follow the interface order: account, password, ship name,
                    // serial number.
                    mOnButtonClick.onButtonClick(shipAcconut, psw, shipName, serinum);

                }
            }
        });

    }


    public void setmOnButtonClick(OnButtonClick mOnButtonClick) {
        this.mOnButtonClick = mOnButtonClick;
    }

    public interface OnButtonClick {
        void onButtonClick(String account, String password, String shipName, String num);
    }
}

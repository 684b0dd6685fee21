/*
 * A non-cancelable confirmation dialog with a title, a content line and two buttons whose presses
 * are passed on to a ButtonListener. Unlike the add dialogs, it inflates and binds its layout
 * inside the constructor, so the text setters work as soon as the object exists, before or after
 * show(). ShipMonitorAdp relies on this by setting the content after calling show().
 */
package melraria.haiyunyihao.features.monitoringsystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;

import util.MyTools;

public class DelDialog extends Dialog {
    @BindView(R.id.acb_back)
    AppCompatButton acbBack;
    @BindView(R.id.acb_retry)
    AppCompatButton acbRetry;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Optional; the left button works without it, but the right button does not.
     */
    private ButtonListener buttonListener;


    public DelDialog(Context context) {
        super(context, R.style.dialog);
        // Both constructors run the same setup, so the views are bound whatever theme is used.
        init(context);
    }

    public DelDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }


    private void init(Context context) {
        initDialog(context);

    }


    private void initDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.del_dialog_new, null);
        // Binding comes before setListener, because the listeners are attached to the bound button
        // fields.
        ButterKnife.bind(this, view);
        // The back key cannot close this dialog, so it ends only through one of its two buttons.
        setCancelable(false);
        setListener();
        setContentView(view);
        Window dialogWindow = this.getWindow();
        this.getWindow().getAttributes().gravity = Gravity.CENTER;

        Integer wh[] = MyTools.getWindowWH(dialogWindow);

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 80% of the first value from MyTools.getWindowWH, for example 1080 becomes
        // 864 px.
        p.width = (int) (wh[0] * 0.8);
        dialogWindow.setAttributes(p);
    }

    private void setListener() {
        acbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (buttonListener != null) {
                    buttonListener.onLeft();
                }
                // The left button always closes the dialog, whether or not a listener is set.
                dismiss();
            }
        });
        acbRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (buttonListener != null) {
                    buttonListener.onRight();
                    // The dialog closes only after onRight has run; with no listener, pressing the
                    // right button leaves it open.
                    dismiss();
                }
            }
        });
    }

    /**
     * 设置左按钮字
     *
     * @param left
     */
    public void setLeft(String left) {
        // Usable at any point after construction, because the views were bound in the constructor.
        acbBack.setText(left);
    }

    /**
     * 设置右按钮字
     *
     * @param right
     */
    public void setRight(String right) {
        acbRetry.setText(right);
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setTopContent(String content) {
        // ShipMonitorAdp puts the ship name here.
        tvContent.setText(content);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTopTitle(String title) {
        tvTitle.setText(title);
    }


    public void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * onLeft is tied to the acb_back button and onRight to the acb_retry button.
     */
    public interface ButtonListener {
        void onLeft();

        void onRight();
    }


}

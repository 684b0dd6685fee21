/*
 * Sets up the activity's Toolbar (R.id.toolbar) as its support action bar, writes the title into a
 * separate TextView (R.id.title) and installs a back icon. The plain variants route the icon click
 * to onBackPressed(). The Edit variants instead post an EventMessage carrying the caller's msg
 * with action 10 on the default EventBus and then finish() the activity. The Right variants also
 * fill the R.id.add_address TextView, and all four return the configured toolbar.
 */
package util;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class ToolbarHelper {

    /**
     * 修改id=toolbar的标题，左上返回
     *
     * @param title    标题
     */
    public static Toolbar setToolBar(final AppCompatActivity activity, String title) {
        // The activity's content view must already be set and contain both views; a missing id
        // yields null and the setTitle or setText call below throws.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView textView = activity.findViewById(R.id.title);
        //设置title不显示在toolbar
        toolbar.setTitle("");
        textView.setText(title);
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegating to onBackPressed keeps the activity's own back handling, such as an
                // override or a fragment back stack.
                activity.onBackPressed();
            }
        });
        return toolbar;
    }

    /**
     * 修改id=toolbar的 标题，左上返回，右上显示文字
     *
     * @param title    标题
     * @param right    右上按钮文字
     */
    public static Toolbar setToolBarRight(final AppCompatActivity activity, String title, String right) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView textView = activity.findViewById(R.id.title);
        // add_address is the right-hand text view; setToolBarRightEdit looks it up the same way,
        // so any layout used with either method needs that id.
        TextView rightTv = activity.findViewById(R.id.add_address);
        //设置title不显示在toolbar
        toolbar.setTitle("");
        textView.setText(title);
        rightTv.setText(right);
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        return toolbar;
    }
    /**
     * 修改id=toolbar的 标题，右上显示文字，左上返回时发送EventMessage(action=10)并关闭页面
     *
     * @param title    标题
     * @param right    右上按钮文字
     */
    public static Toolbar setToolBarRightEdit(final AppCompatActivity activity, String title, String right, final String msg) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView textView = activity.findViewById(R.id.title);
        TextView rightTv = activity.findViewById(R.id.add_address);
        //设置title不显示在toolbar
        toolbar.setTitle("");
        textView.setText(title);
        rightTv.setText(right);
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventMessage eventMessage = new EventMessage();
                eventMessage.setMsg(msg);
                // Subscribers receive action 10 together with the caller's msg, so this value must
                // match what they check for.
                eventMessage.action = 10;
                EventBus.getDefault().post(eventMessage);
                // finish() closes the page directly, so onBackPressed and any override of it are
                // not run on this path.
                activity.finish();
            }
        });
        return toolbar;
    }

    /**
     *  左上返回时发送EventMessage(action=10)并关闭页面
     * @param title    标题
     */
    public static Toolbar setToolBarEdit(final AppCompatActivity activity, String title, final String msg) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        TextView textView = activity.findViewById(R.id.title);
        //设置title不显示在toolbar
        toolbar.setTitle("");
        textView.setText(title);
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventMessage eventMessage = new EventMessage();
                eventMessage.setMsg(msg);
                eventMessage.action = 10;
                EventBus.getDefault().post(eventMessage);
                activity.finish();
            }
        });
        return toolbar;
    }
}

package melraria.haiyunyihao;

import android.app.Application;
import android.os.Build;

import melraria.haiyunyihao.features.fragment.main.activity.MyTextMessageItemProvider;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The application: the app-wide Context; sets up push and chat and is the entry to the chat client.
 */
public class App extends Application {

    private static App instance;

    public static App get() {
        return instance;
    }

    /**
     * True from Android 6.0 (API 23) on, where dangerous permissions are granted at run time and
     * must be checked before use.
     */
    public static boolean hasRuntimePermissions() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
        RongIM.init(this);
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
    }

    /**
     * Connects the chat client with the user's chat token from login.
     */
    public void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIM.connect(token, callback);
    }
}

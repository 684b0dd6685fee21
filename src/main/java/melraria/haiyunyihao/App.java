package melraria.haiyunyihao;

import android.app.Application;
import android.os.Build;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The application: the app-wide Context and the entry to the chat client. (The push and chat
 * stand-ins in stubs/sdk need no start-up call and take no message templates.)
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
    public static boolean canMakeSmores() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Connects the chat client with the user's chat token from login.
     */
    public void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIM.connect(token, callback);
    }
}

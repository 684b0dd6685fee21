// Stands in for the JPush push-service SDK's JPushInterface: there is no push server here, so the
// device keeps a registration id of its own and an alias request is answered as the server answers
// a success (code 0).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";

    /** The id this install would be registered under, made on first use and kept. */
    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /** There is no push server to register with. */
    public static void init(Context context) {
    }

    /** Usage statistics are not collected by the stand-in. */
    public static void onResume(Context context) {
    }

    /** Usage statistics are not collected by the stand-in. */
    public static void onPause(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        callback.gotResult(0, alias, tags);
    }
}

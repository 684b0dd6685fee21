package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app (token, user name, saved choices). Values keep the type they were
 * put with; get returns the stored value, or the default when the key is absent.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : String.valueOf(object));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        Object value = sp(context).getAll().get(key);
        return value == null ? defaultObject : value;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}

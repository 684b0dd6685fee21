/*
 * Small Android helpers: a connectivity check, an activity launcher and an existence test for a
 * path under external storage.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

public class Utils {

    public static boolean checkNetwork(Context ctx) {
        boolean result = false;

        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni != null) {
            int type = ni.getType();

            // Only types 1 and 0 count as connected; any other active network type, or no active
            // network at all, returns false.
            if (type == 1) { // NetworkInfo.TYPE_WIFI
                result = true;
            } else if (type == 0) { // NetworkInfo.TYPE_MOBILE
                result = true;
            }
        }

        return result;
    }

    public static void start(Context ctx, Class clazz) {
        ctx.startActivity(new Intent(ctx, clazz));
    }

    public static boolean isExistSD(String file) {
        // file is resolved relative to the external storage root, e.g. "a/b.txt" becomes that root
        // plus /a/b.txt.
        return new File(Environment.getExternalStorageDirectory(), file).exists();
    }

}

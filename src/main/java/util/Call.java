package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone helpers for the contact buttons and rows.
 */
public class Call {

    /**
     * Opens the dialer with the number filled in; the user confirms the call there.
     */
    public static void callPhone(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Masks the middle four digits, e.g. 13812345678 becomes 138****5678. Returns null for a
     * number too short to mask, so callers show it unmasked.
     */
    public static String hideNum(String number) {
        if (number == null || number.length() < 11) {
            return null;
        }
        return number.substring(0, 3) + "****" + number.substring(7);
    }
}

package util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Checks on text typed into forms.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Shows msg and returns true when value is empty, so a form can stop at the first empty field.
     */
    public static boolean toastForEmpty(Context context, String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            T.mustShow(context, msg, Toast.LENGTH_SHORT);
            return true;
        }
        return false;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    /**
     * A mobile number, or a fixed line with area code of up to 12 digits (e.g. 0571-88886666).
     */
    public static boolean isPhoneAnd12(String phone) {
        return isMobileNO(phone) || (phone != null && phone.matches("0\\d{2,3}-?\\d{7,8}"));
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}

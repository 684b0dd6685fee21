package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtil {

    /**
     * "2017-03-05 14:20:00" becomes "2017-03-05". Text that is not such a date is returned as is.
     */
    public static String formatStringDateYMD(String time) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}

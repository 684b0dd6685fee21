/*
 * Static helpers that convert between date strings, Date objects and second-based timestamps with
 * SimpleDateFormat, plus a date comparison and a current-date string. Each method builds its own
 * SimpleDateFormat per call, so no formatter instance is shared between threads. Parse failures
 * are printed and mapped to a fallback value (0, null or 0L) instead of being thrown.
 */
package util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期操作工具
 */
public class DateUtil {

    /**
     * 判断两个时间的先后  1  DATE1在后或相同  -1  DATE1在前  0  异常
     *
     * @param DATE1
     * @param DATE2
     * @return
     */
    public static int compare_date(String DATE1, String DATE2) {

        // Only the yyyy-MM-dd part is read, so the two inputs compare by day; a parse failure goes
        // to the catch and yields 0.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            System.out.println("dt1 在dt2前" + dt2);

            // Equal days count as 1, so the method returns 1 when dt1 is on or after dt2 and -1
            // only when dt1 is strictly earlier.
            if (dt1.getTime() >= dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前日期，格式如 yyyy-M-d
     *
     * @return
     */
    public static String getCurrentDate() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; fields are not zero-padded, so the fifth day
        // of the third month prints as year-3-5.
        return now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DATE);
    }

    /**
     * 按指定格式解析日期，字符串为空或解析失败时返回null
     *
     * @param strDate
     * @param pattern
     * @return
     */
    public static Date parse(String strDate, String pattern) {
        Date date = null;
        if(!StringUtil.isEmpty(strDate)) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(pattern);
                date = df.parse(strDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * 按指定格式格式化Date，date为null时返回空串
     *
     * @param date
     * @param pattern
     * @return
     */
    public static String format(Date date, String pattern) {
        String returnValue = "";
        if (date != null) {
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            returnValue = df.format(date);
        }
        return (returnValue);
    }

    /**
     * 秒级时间戳转日期字符串，格式为空时使用 yyyy.MM.dd
     */
    public static String timeStamp2Date(String seconds,String format) {
        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy.MM.dd";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending three zeros turns seconds into milliseconds without arithmetic, e.g. "86400"
        // becomes 86400000 ms, one day after the epoch.
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }

    /**
     * 日期转时间戳
     *
     * @param date
     * @param format
     * @return
     */
    public static Long date2TimeStamp(String date, String format) {
        Long time;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Integer division drops the milliseconds, so 1500 ms becomes 1 second; on any failure
            // the result is 0L.
            time = sdf.parse(date).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            time = 0L;
        }
        return time;
    }

}

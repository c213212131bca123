/*
 * Date helpers built on SimpleDateFormat in the default locale, with a new formatter made for each
 * call.
 */
package com.syratix.commonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DayUtil {

    /**
     * Public and assignable, so changing it changes what getDay returns and, through that,
     * UpdateUtil's daily check key.
     */
    public static String dateFormatYMD = "yyyy-MM-dd";
    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    public static Date formate(String time, String formatStyle) {
        Date day = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatStyle, Locale.getDefault());
            // Any failure, including a null time or a bad pattern, is swallowed and null is
            // returned.
            day = format.parse(time);
        } catch (Exception e) {
        }
        return day;
    }

    /**
     * 返回当前时间日期
     *
     * @return
     */
    public static String getDay() {
        SimpleDateFormat format = new SimpleDateFormat(dateFormatYMD, Locale.getDefault());
        return format.format(new Date());
    }

}

/*
 * Compares a date string in yyyy-MM-dd HH:mm:ss form with the current time.
 */
package com.syratix.chechengwang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 与当前时间比较
     */
    public static int compareWithNow(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
        try {
            // Returns 1 if the date is later than now and -1 if it is now or earlier. A string
            // that cannot be parsed also returns 1.
            return sdf.parse(date).after(new Date()) ? 1 : -1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }
}

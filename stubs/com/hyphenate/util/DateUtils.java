/*
 * Stand-in for the Hyphenate SDK's date helper: a message time as a chat list shows it.
 */
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * "HH:mm" for today, "MM-dd HH:mm" for this year, "yyyy-MM-dd HH:mm" before.
     */
    public static String getTimestampString(Date date) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date now = new Date();
        String pattern = day.format(now).equals(day.format(date)) ? "HH:mm"
                : day.format(now).substring(0, 4).equals(day.format(date).substring(0, 4)) ? "MM-dd HH:mm"
                : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}

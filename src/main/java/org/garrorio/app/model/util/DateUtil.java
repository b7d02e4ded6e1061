/*
 * Parses date-time strings with shared fixed patterns and either reformats them or compares them,
 * at minute precision, with each other or with the current time. Any parse failure is swallowed
 * and yields a fixed fallback.
 */
package org.garrorio.app.model.util;

import com.hyphenate.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final SimpleDateFormat fullFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static final SimpleDateFormat minuteFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.CHINA);

    private static final SimpleDateFormat dayFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.CHINA);


    /**
     * Returns the input unchanged when it does not match the full seconds pattern; otherwise the
     * text comes from the Hyphenate DateUtils helper.
     */
    public static String toTimestamp(String dateStr) {
        try {
            Date date = fullFormat.parse(dateStr);
            dateStr = DateUtils.getTimestampString(date);
        } catch (Exception e) {
        }
        return dateStr;
    }


    /**
     * True only when the first time is strictly earlier. Equal minutes give false, and an
     * unparseable string on either side gives true.
     */
    public static boolean isBefore(String beforeDateStr, String afterDateStr) {
        try {
            Date before = minuteFormat.parse(beforeDateStr);
            Date after = minuteFormat.parse(afterDateStr);
            if (before.getTime() >= after.getTime()) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * True when the parsed minute lies after now, and also when the string fails to parse.
     */
    public static boolean isFuture(String dateStr) {
        try {
            Date date = minuteFormat.parse(dateStr);
            long now = new Date().getTime();
            if (now >= date.getTime()) {
                return false;
            }
        } catch (Exception e) {
        }
        return true;
    }

}

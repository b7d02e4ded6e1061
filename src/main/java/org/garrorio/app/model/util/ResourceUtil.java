/*
 * Static helpers for unit conversion, colours, bitmap decoding and file name cleanup, all reading
 * resources through the application context from AppConfig.
 */
package org.garrorio.app.model.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.garrorio.app.model.config.AppConfig;


public class ResourceUtil {

    private static Html.ImageGetter imageGetter;

    static {
        imageGetter = new HtmlImageGetter();
    }

    public static int dp2px(float dpValue) {
        final float scale = AppConfig.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 25dp at density 1.5 gives 37.5
        // + 0.5 = 38.
        return (int) (dpValue * scale + 0.5f);
    }


    public static int getColor(int value) {
        return AppConfig.getAppContext().getResources().getColor(value);
    }




    /**
     * Returns null for null or empty input without calling the decoder.
     */
    public static Bitmap bytesToBitmap(byte[] b) {
        if (b != null && b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return null;
    }

    /** Strips characters that are not allowed in file names. */
    public static String sanitizeFileName(String fName) {
        // Removes slash, colon, asterisk, question mark, angle brackets, pipe, double quote,
        // newline and tab.
        Pattern pattern = Pattern.compile("[/\\:*?<>|\"\n\t]");
        Matcher matcher = pattern.matcher(fName);
        String result = matcher.replaceAll("");
        return result;
    }

    /**
     * Uses scaledDensity, which follows the user's font size setting.
     */
    public static int sp2px(float fontSize) {
        final float scale = AppConfig.getAppContext()
                .getResources().getDisplayMetrics().scaledDensity;
        return (int) (fontSize * scale + 0.5f);
    }


}

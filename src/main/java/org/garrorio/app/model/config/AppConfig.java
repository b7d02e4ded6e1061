/*
 * Holds app-wide static settings that other classes read and write directly: storage path pieces,
 * plus a server endpoint and the logged-in user, both fixed when the class first loads. It also
 * has helpers for a fixed timestamp, build-specific user keys and hiding the soft keyboard.
 */
package org.garrorio.app.model.config;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Calendar;

import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.util.DeviceUtil;

public class AppConfig {

    public static String apkFileName = "/pa.apk";
    public static String jpgFileName = "/pa.jpg";
    public static String imageDir = "/image/";
    /**
     * CrashHandler joins this between the storage directory and a file name, so it carries both
     * slashes.
     */
    public static String crashDir = "/crash/";

    /**
     * Picked once at class load; the system property garrorio.baseUrl, when set, points it at
     * another server. Otherwise the alpha check runs first, so it wins if both build checks
     * report true.
     */
    public static final String baseUrl = System.getProperty("garrorio.baseUrl", DeviceUtil.isAlphaBuild() ? "http://203.0.113.10:9531/mobile.php"
            : DeviceUtil.isBetaBuild() ? "http://192.168.1.114:9532/mobile.php" : "http://api.service.example/mobile.php");

    /**
     * Read from UserDao once, when the class loads; a later login is seen only if code assigns
     * this field again.
     */
    public static UserInfo currentUser = UserDao.getLoginUser();
    public static boolean loggingEnabled = true;
    public static String supportEmail = "support@mail.example";

    public static String pushAlias = "";

    private static InputMethodManager inputMethodManager;

    public static String xiaomiAppId = "YOUR_APP_ID";
    public static String xiaomiAppKey = "YOUR_APP_KEY";

    /**
     * Calendar.set takes a zero-based month and uses the default time zone, so the result varies
     * by zone. Of a 13-digit millisecond count, the first 10 digits are the whole epoch seconds,
     * which drops the leftover millisecond field.
     */
    public static String getReleaseTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2016, 3, 15, 9, 0, 0);
        return String.valueOf(calendar.getTimeInMillis()).substring(0, 10);
    }

    /**
     * Alpha is checked before beta, as in baseUrl; with neither check true, userId "42" gives
     * "party_user_42".
     */
    public static String buildPartyUserKey(String userId) {
        String prefix = DeviceUtil.isAlphaBuild() ? "dev_party_user_" : DeviceUtil.isBetaBuild() ? "test_party_user_" : "party_user_";
        return prefix + userId;
    }

    /**
     * The manager is taken from the application context on first use and then reused; the view
     * only supplies its window token.
     */
    public static void hideKeyboard(View view) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static String getDatabaseName() {
        return "callmeplz.user";
    }

    public static Context getAppContext() {
        return MyApplication.getContext();
    }
}

/*
 * Reads app and device details from the package manager, Build constants, system services, the
 * display and manifest meta-data. getMobileInfo gathers them into one MobileInfo, which is built
 * on the first call and cached in a static field for the life of the process. The CHANNEL
 * meta-data entry also drives the alpha and beta build checks, which read it through the
 * application context from AppConfig. md5 is a separate helper that hex-encodes an MD5 digest.
 */
package org.garrorio.app.model.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.garrorio.app.bean.MobileInfo;
import org.garrorio.app.model.config.AppConfig;

public class DeviceUtil {

    /**
     * Returns -1 when the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    public static String getClientType() {
        String client = "1";
        return client;
    }

    /**
     * Returns "" when the package is not found, when the app has no meta-data bundle, or when the
     * key is absent, because toString on a missing value throws the NullPointerException caught
     * below.
     */
    private static String getMetaData(Context app, String key) {
        String client = "";
        try {
            PackageManager packageManager = app.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                client = metaData.get(key).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * digits, or "" if MD5 is unavailable.
     */
    public static String md5(String sourceStr) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so -1 becomes 255 and prints as ff. Values below 16 get a
                // leading zero, so 10 prints as 0a and every byte yields two digits.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            result = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }




    /**
     * Filled once by getMobileInfo and then reused.
     */
    private static MobileInfo mobileInfo;
    /**
     * Later calls ignore the activity passed in and return the first object, so values such as
     * screen size are never refreshed. An Activity is required for its window manager.
     */
    public static MobileInfo getMobileInfo(Activity mContext) {
        if (mobileInfo == null) {
            mobileInfo = new MobileInfo();
            mobileInfo.setClient(getClientType());
            mobileInfo.setVersion_code(getVersionCode(mContext));
            mobileInfo.setVersion_name(getVersionName(mContext));
            mobileInfo.setManufacturer(getManufacturer());
            mobileInfo.setDevice(getModel());
            mobileInfo.setSdk(getSdkVersion());
            mobileInfo.setImei(getImei(mContext));
            mobileInfo.setMac(getMacAddress(mContext));
            mobileInfo.setScreen_width(getScreenWidth(mContext));
            mobileInfo.setScreen_height(getScreenHeight(mContext));
            // For example, a 1080 by 1920 display gives "1080x1920".
            mobileInfo.setResolution(getScreenWidth(mContext) + "x" + getScreenHeight(mContext));
            mobileInfo.setChannel(getChannel(mContext));
        }
        return mobileInfo;
    }

    /**
     * Pixel width of the default display, as reported through the activity's window manager.
     */
    private static int getScreenWidth(Activity mContext) {
        DisplayMetrics metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    private static String getChannel(Context context) {
        return getMetaData(context, "CHANNEL");
    }

    private static String getMacAddress(Context mContext) {
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    private static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }


    private static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    private static String getModel() {
        return Build.MODEL;
    }

    private static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    private static String getVersionName(Context mContext) {
        String version = "";
        try {
            version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {

        }
        return version;
    }

    private static int getScreenHeight(Activity mContext) {
        DisplayMetrics metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }


    /**
     * An empty or missing CHANNEL matches neither value, so isTestEnvironment is then false.
     */
    public static boolean isAlphaBuild() {
        return "alpha".equals(getChannel(AppConfig.getAppContext()));
    }

    public static boolean isBetaBuild() {
        return "beta".equals(getChannel(AppConfig.getAppContext()));
    }

    public static boolean isTestEnvironment() {
        return isAlphaBuild() || isBetaBuild();
    }


}

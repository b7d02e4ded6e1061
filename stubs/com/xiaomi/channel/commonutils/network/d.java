/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: the device's network: whether it is on Wi-Fi, and its type's name.
 */
package com.xiaomi.channel.commonutils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class d {

    private static NetworkInfo active(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static boolean e(Context context) {
        NetworkInfo network = active(context);
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String f(Context context) {
        NetworkInfo network = active(context);
        return network == null ? "" : network.getTypeName();
    }
}

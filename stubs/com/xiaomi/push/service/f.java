/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: the device's mobile operator, as the SIM names it.
 */
package com.xiaomi.push.service;

import android.content.Context;
import android.telephony.TelephonyManager;

public class f {

    public static String d(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }
}

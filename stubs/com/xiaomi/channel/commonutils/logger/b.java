/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: its log.
 */
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public class b {

    public static void a(String message) {
        Log.d("MiPush", message);
    }
}

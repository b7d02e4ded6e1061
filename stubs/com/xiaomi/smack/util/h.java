/*
 * Stand-in for the Xiaomi push SDK, which can't be had here: the push service's context.
 */
package com.xiaomi.smack.util;

import android.content.Context;

public class h {

    private static Context context;

    public static Context a() {
        return context;
    }

    public static void a(Context serviceContext) {
        context = serviceContext;
    }
}

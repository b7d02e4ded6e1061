/*
 * Stand-in for Baidu's map SDK, which can't be had here: its start-up, which needs nothing here.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}

/*
 * Stand-in for the Xiaomi push client SDK (MiPush), which can't be had here: the app's receiver of the client's results and messages.
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("register".equals(intent.getStringExtra("command"))) {
            onReceiveRegisterResult(context, intent.getStringExtra("regId"));
        } else {
            onReceivePassThroughMessage(context, intent.getStringExtra("content"));
        }
    }

    public abstract void onReceiveRegisterResult(Context context, String regId);

    public abstract void onReceivePassThroughMessage(Context context, String content);
}

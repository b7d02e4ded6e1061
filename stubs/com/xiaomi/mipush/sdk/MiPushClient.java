/*
 * Stand-in for the Xiaomi push client SDK (MiPush), which can't be had here: the client. Registering gives the app a registration id, made from the app id and this device, through the app's receiver; the messages that a test's own call hands it reach the receiver as the push server's pass-through messages would.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MiPushClient {

    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    public static void registerPush(Context context, String appId, String appKey) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String regId = UUID.nameUUIDFromBytes((appId + "/" + appKey + "/" + device).getBytes(StandardCharsets.UTF_8)).toString();
        send(context, new Intent(ACTION).putExtra("command", "register").putExtra("regId", regId));
    }

    /** What the push server sends this device: a pass-through message with this content. */
    public static void deliver(Context context, String content) {
        send(context, new Intent(ACTION).putExtra("content", content));
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}

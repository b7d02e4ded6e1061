package org.garrorio.app.model.third.getui;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

import org.garrorio.app.model.config.AppConfig;

/**
 * Registers the app with the push service at start-up; PushReceiver keeps the registration.
 */
public class PushInitializer {

    public static void init(Context context) {
        MiPushClient.registerPush(context, AppConfig.xiaomiAppId, AppConfig.xiaomiAppKey);
    }
}

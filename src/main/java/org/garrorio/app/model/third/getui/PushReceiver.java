package org.garrorio.app.model.third.getui;

import android.content.Context;

import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONObject;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.settings.PrefsStore;

/**
 * Keeps the push registration as AppConfig.pushAlias, which login and register send as the
 * device token. A pushed friend application ({"type":"apply"}) or system notice
 * ({"type":"system"}) marks its badge with the time it came and tells the screens.
 */
public class PushReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveRegisterResult(Context context, String regId) {
        AppConfig.pushAlias = regId;
    }

    @Override
    public void onReceivePassThroughMessage(Context context, String content) {
        try {
            String type = new JSONObject(content).getString("type");
            if ("apply".equals(type)) {
                PrefsStore.getInstance().putString("pushapplytime", String.valueOf(System.currentTimeMillis()));
                Broadcaster.sendApplyChanged();
            } else if ("system".equals(type)) {
                PrefsStore.getInstance().putString("pushsystemtime", String.valueOf(System.currentTimeMillis()));
                Broadcaster.sendSystemNoticeChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Sends app-wide refresh notices as local broadcasts. Each public method puts its payload into a
 * map of strings, as Gson JSON or plain text, and passes it to sendRefresh with a fixed integer
 * type. Methods without a payload pass null. sendRefresh copies the map into a Bundle and
 * broadcasts it under the action that BaseActivity registers for, so every live BaseActivity
 * receives that type and bundle in onRefresh.
 */
package org.garrorio.app.control.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.config.AppConfig;

public class Broadcaster {

    private static Gson gson = new Gson();

    /**
     * Holds the map built by the latest call that has a payload. Each such call replaces it with a
     * new map.
     */
    private static HashMap<String, String> extras;

    public static void sendUser(UserInfo userInfo) {

        extras = new HashMap<>();
        extras.put("user_info", gson.toJson(userInfo));
        sendRefresh(9, extras);
    }

    public static void sendEnrollChanged(PartyInfo partyInfo) {

        extras = new HashMap<>();
        extras.put("party_info", gson.toJson(partyInfo));
        sendRefresh(5, extras);
    }

    public static void sendLocation(LocationInfo locationInfo) {

        extras = new HashMap<>();
        extras.put("location_info", gson.toJson(locationInfo));
        sendRefresh(12, extras);
    }

    public static void sendLikeChanged(PartyInfo partyInfo) {

        extras = new HashMap<>();
        extras.put("party_info", gson.toJson(partyInfo));
        sendRefresh(6, extras);
    }

    public static void sendImageBytes(int position, byte[] bytes) {

        extras = new HashMap<>();
        try {
            extras.put("image_position", String.valueOf(position));
            // ISO-8859-1 maps each byte value to exactly one char. The receiver can therefore get
            // the original bytes back with getBytes("ISO-8859-1").
            extras.put("image_bytes", new String(bytes, "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sendRefresh(2, extras);
    }

    public static void sendApplyIds(String ids) {

        extras = new HashMap<>();
        extras.put("apply_ids", ids);
        sendRefresh(10, extras);
    }

    public static void sendRefresh15() {

        sendRefresh(15, null);
    }

    public static void sendSystemNoticeChanged() {

        sendRefresh(14, null);
    }

    public static void sendApplyChanged() {

        sendRefresh(13, null);
    }

    public static void sendFriendListLoaded() {

        sendRefresh(11, null);
    }

    public static void sendFriendChanged() {

        sendRefresh(8, null);
    }

    public static void sendPartyCancelled() {

        sendRefresh(4, null);
    }

    public static void sendPartyPublished() {

        sendRefresh(3, null);
    }

    public static void sendProfileChanged() {

        sendRefresh(1, null);
    }

    public static void sendLoginChanged() {

        sendRefresh(0, null);
    }

    private static void sendRefresh(int type, HashMap<String, String> extras) {

        Bundle bundle = new Bundle();
        // A null map yields an empty Bundle, so every intent carries refresh_bundle. Every value
        // is a String, including the image position: for example, 3 becomes "3".
        if (extras != null) {
            for (String k : extras.keySet()) {
                bundle.putString(k, extras.get(k));
            }
        }
        Intent intent = new Intent("org.garrorio.app.refresh");
        intent.putExtra("refresh_type", type);
        intent.putExtra("refresh_bundle", bundle);
        // LocalBroadcastManager delivers only inside this process. The broadcast is dispatched on
        // the main thread after this call returns, not within it.
        LocalBroadcastManager.getInstance(AppConfig.getAppContext()).sendBroadcast(intent);
    }
}

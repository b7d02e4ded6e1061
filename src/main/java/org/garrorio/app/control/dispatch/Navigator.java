/*
 * Opens the app's screens from anywhere, using the application context. Every public method except
 * openGuideAdvert picks a fixed jump type and, where it has a model, puts that model into a String
 * map as Gson JSON. launchDetail copies the map into a Bundle and starts ActivityDetail, with the
 * type under jump_type and the bundle under jump_bundle. openGuideAdvert starts
 * ActivityGuideAdvert instead and sends no jump type. Each call with a payload replaces the shared
 * extras field.
 */
package org.garrorio.app.control.dispatch;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.activity.ActivityGuideAdvert;
import org.garrorio.app.model.config.AppConfig;

public class Navigator {

    private static Gson gson = new Gson();

    private static HashMap<String, String> extras;

    /**
     * The wait is stored as a String under ad_wait (5 becomes "5"), so the reader must parse it
     * back. The url goes under ad_link.
     */
    public static void openGuideAdvert(String url, int time) {

        Bundle bundle = new Bundle();
        bundle.putString("ad_link", url);
        bundle.putString("ad_wait", String.valueOf(time));
        Intent intent = new Intent();
        intent.putExtra("jump_bundle", bundle);
        intent.setClass(AppConfig.getAppContext(), ActivityGuideAdvert.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig.getAppContext().startActivity(intent);
    }

    public static void openUser(UserInfo userInfo) {

        extras = new HashMap<>();
        // Same key as openChat; only the jump type tells the two apart.
        extras.put("user_info", gson.toJson(userInfo));
        launchDetail(14, extras);
    }

    public static void openPartyForm(PartyInfo partyInfo) {

        extras = new HashMap<>();
        extras.put("party_info", gson.toJson(partyInfo));
        launchDetail(4, extras);
    }

    public static void openLocation(LocationInfo locationInfo) {

        extras = new HashMap<>();
        extras.put("location_info", gson.toJson(locationInfo));
        launchDetail(23, extras);
    }

    public static void openImage(ImageInfo imageInfo) {

        extras = new HashMap<>();
        extras.put("image_info", gson.toJson(imageInfo));
        launchDetail(24, extras);
    }

    public static void openChatManage(List<ChatInfo> list) {

        extras = new HashMap<>();
        // The whole list travels as one JSON array string under chat_list.
        extras.put("chat_list", gson.toJson(list));
        launchDetail(2, extras);
    }

    private static void launchDetail(int type, HashMap<String, String> extras) {

        // Null extras still produce an empty Bundle, so jump_bundle is present even for the
        // screens that carry no payload.
        Bundle bundle = new Bundle();
        if (extras != null) {
            for (String k : extras.keySet()) {
                bundle.putString(k, extras.get(k));
            }
        }
        Intent intent = new Intent();
        // jump_type is the only thing that tells the requests apart, because several of them reuse
        // the same bundle keys.
        intent.putExtra("jump_type", type);
        intent.putExtra("jump_bundle", bundle);
        intent.setClass(AppConfig.getAppContext(), ActivityDetail.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppConfig.getAppContext().startActivity(intent);
    }

    public static void openChat(UserInfo userInfo) {

        extras = new HashMap<>();
        extras.put("user_info", gson.toJson(userInfo));
        launchDetail(22, extras);
    }

    /**
     * party_info is sent by seven methods, with types 4 to 9 and 11. For the same JSON, only the
     * jump type distinguishes these requests.
     */
    public static void openPartyDetail(PartyInfo partyInfo) {

        extras = new HashMap<>();
        extras.put("party_info", gson.toJson(partyInfo));
        launchDetail(5, extras);
    }

    public static void openPartyPreview(PartyInfo partyInfo) {

        extras = new HashMap<>();
        extras.put("party_info", gson.toJson(partyInfo));
        launchDetail(6, extras);
    }

    public static void openPartyManage(PartyInfo partyInfo) {

        extras = new HashMap<>();
        extras.put("party_info", gson.toJson(partyInfo));
        launchDetail(7, extras);
    }

    public static void openPendingMembers(PartyInfo partyInfo) {

        extras = new HashMap<>();
        extras.put("party_info", gson.toJson(partyInfo));
        launchDetail(8, extras);
    }

    public static void openPassedMembers(PartyInfo partyInfo) {

        extras = new HashMap<>();
        extras.put("party_info", gson.toJson(partyInfo));
        launchDetail(9, extras);
    }

    public static void openPartySearchResults(PartyInfo partyInfo) {

        extras = new HashMap<>();
        extras.put("party_info", gson.toJson(partyInfo));
        launchDetail(11, extras);
    }

    /**
     * From here on, every method passes null extras and sends only a jump type.
     */
    public static void openSearchFriend() {
        launchDetail(0, null);
    }

    public static void openFriendRequests() {
        launchDetail(1, null);
    }

    public static void openAddFriend() {
        launchDetail(3, null);
    }

    public static void openPartySearch() {
        launchDetail(10, null);
    }

    public static void openEditProfile() {
        launchDetail(12, null);
    }

    public static void openCompleteProfile() {
        launchDetail(13, null);
    }

    public static void openLogin() {
        launchDetail(15, null);
    }

    public static void openForgetPassword() {
        launchDetail(16, null);
    }

    public static void openChangePassword() {
        launchDetail(17, null);
    }

    public static void openRegister() {
        launchDetail(18, null);
    }

    public static void openSettings() {
        launchDetail(19, null);
    }

    public static void openFeedback() {
        launchDetail(20, null);
    }

    public static void openAbout() {
        launchDetail(21, null);
    }

    public static void openSystemNotices() {
        launchDetail(25, null);
    }
}

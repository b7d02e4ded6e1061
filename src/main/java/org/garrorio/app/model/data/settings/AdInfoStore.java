/*
 * Keeps the ad page's link and wait time in PrefsStore, writing both as strings and reading them
 * back into a new UpdateInfo.
 */
package org.garrorio.app.model.data.settings;

import org.garrorio.app.bean.UpdateInfo;

public class AdInfoStore {

    /**
     * 读取广告链接
     *
     * @return
     */
    public static UpdateInfo loadAdInfo() {

        UpdateInfo adInfo = new UpdateInfo();
        adInfo.setAdLink(PrefsStore.getInstance().getString("ad_link"));
        // A missing ad_wait reads as "0", giving a wait of 0. A stored value that is not a number
        // makes Integer.parseInt throw NumberFormatException.
        adInfo.setAdWait(Integer.parseInt(PrefsStore.getInstance().getString("ad_wait") == null ? "0" : PrefsStore.getInstance().getString("ad_wait")));

        return adInfo;
    }

    /**
     * 存储广告页信息
     *
     * @param adInfo
     */
    public static void saveAdInfo(UpdateInfo adInfo) {

        PrefsStore.getInstance().putString("ad_link", adInfo.getAdLink());
        PrefsStore.getInstance().putString("ad_wait", String.valueOf(adInfo.getAdWait()));
    }
}

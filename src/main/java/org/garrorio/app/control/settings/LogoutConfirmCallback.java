/*
 * Confirms logout by starting SettingsFragment's loader 4. That loader sends an empty device
 * token, and LogoutListener handles the reply.
 */
package org.garrorio.app.control.settings;

import org.garrorio.app.model.dialog.IndexCallback;

class LogoutConfirmCallback implements IndexCallback {
    final SettingsFragment outer;

    LogoutConfirmCallback(SettingsFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onIndexSelected(int index) {
        outer.loadDataWithError(4, "正在退出登录");
    }
}

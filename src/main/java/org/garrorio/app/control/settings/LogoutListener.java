/*
 * Completes logout once the server answers the empty device token. On code 200 it clears the
 * stored user data, reloads AppConfig.currentUser from the cleared store and broadcasts the login
 * change. Any other code only shows the server message, and local data stays as it was.
 */
package org.garrorio.app.control.settings;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class LogoutListener implements ResponseListener {
    final SettingsFragment outer;

    LogoutListener(SettingsFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(BaseInfo info) {
        Dialogs.dismissDialog();
        if (200 != info.getCode()) {
            Dialogs.showToast(outer.getActivity(), info.getMessage());
        } else {
            UserDao.clearAll();
            AppConfig.currentUser = UserDao.getLoginUser();
            Broadcaster.sendLoginChanged();
            Dialogs.showToast(outer.getActivity(), info.getMessage());
        }
    }
}

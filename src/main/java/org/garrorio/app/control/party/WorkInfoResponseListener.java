/*
 * Handles the server reply to request 4 from WorkInfoFragment: any code other than 200 shows the
 * server message, otherwise the returned data is parsed as a UserInfo, stored as the login user,
 * reloaded into AppConfig.currentUser and broadcast before the screen closes.
 */
package org.garrorio.app.control.party;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;

class WorkInfoResponseListener implements ResponseListener {

    final WorkInfoFragment fragment;

    WorkInfoResponseListener(WorkInfoFragment wf) {
        fragment = wf;
    }

    @Override
    public void onResponse(BaseInfo response) {
        // Dismissed first so the progress dialog closes on both success and failure.
        Dialogs.dismissDialog();
        if (200 != response.getCode()) {
            Dialogs.showToast(fragment.getActivity(), response.getMessage());
        } else {
            fragment.userInfo = fragment.gson.fromJson(response.getData(), UserInfo.class);
            UserDao.saveLoginUser(fragment.userInfo);
            // Reads the user back from storage so AppConfig.currentUser holds the persisted copy.
            AppConfig.currentUser = UserDao.getLoginUser();
            Broadcaster.sendProfileChanged();
            fragment.finishActivity();
            Dialogs.showToast(fragment.getActivity(), response.getMessage());
        }
    }
}

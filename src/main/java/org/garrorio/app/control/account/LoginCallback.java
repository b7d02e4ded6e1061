/*
 * Handles the reply to the register request: any code other than 200 is shown as a toast, while
 * 200 parses the data into login info, stores the user and token, reloads the current user from
 * storage and announces the login change.
 */
package org.garrorio.app.control.account;

import android.text.TextUtils;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonLogin;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.dialog.Dialogs;

class LoginCallback implements ResponseListener {
  RegisterFragment outerFragment;

  LoginCallback(RegisterFragment aFragment) {
    outerFragment = aFragment;
  }

  @Override
  public void onResponse(final BaseInfo responseInfo) {
    // The progress dialog is dismissed before either branch, so a failure doesn't leave it open.
    Dialogs.dismissDialog();
    if (200 != responseInfo.getCode()) {
      Dialogs.showToast(outerFragment.getActivity(), responseInfo.getMessage());
    } else {
      outerFragment.loginInfo = outerFragment.gson.fromJson(responseInfo.getData(), GsonLogin.class);
      UserDao.saveLoginToken(outerFragment.loginInfo.getUserInfo(), outerFragment.loginInfo.getToken());

      // Read back through UserDao so AppConfig holds the same user that was just saved.
      AppConfig.currentUser = UserDao.getLoginUser();
      // A new account with an empty user name is sent on to openCompleteProfile.
      if (TextUtils.isEmpty(AppConfig.currentUser.getUserName())) {
        Navigator.openCompleteProfile();
      }
      Broadcaster.sendLoginChanged();
      Dialogs.showToast(outerFragment.getActivity(), responseInfo.getMessage());
    }
  }
}

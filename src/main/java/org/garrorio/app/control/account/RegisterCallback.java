/*
 * Handles the reply to the verification-code request: code 200 starts the resend countdown, and
 * any other code only shows the server message; the progress dialog is closed either way.
 */
package org.garrorio.app.control.account;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

class RegisterCallback implements ResponseListener {

  RegisterFragment outerFragment;

  RegisterCallback(RegisterFragment aFragment) {
    outerFragment = aFragment;
  }

  @Override
  public void onResponse(final BaseInfo responseInfo) {
    Dialogs.dismissDialog();
    if (200 != responseInfo.getCode()) {
      Dialogs.showToast(outerFragment.getActivity(), responseInfo.getMessage());
    } else {
      // Only a successful send locks the button.
      outerFragment.startCountdown();
      Dialogs.showToast(outerFragment.getActivity(), responseInfo.getMessage());
    }
  }
}

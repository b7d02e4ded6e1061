/*
 * Runs registration (loader 4) once the confirm dialog reports a choice; the chosen index is not
 * checked.
 */
package org.garrorio.app.control.account;

import org.garrorio.app.model.dialog.IndexCallback;

class RegisterConfirmListener implements IndexCallback {
  RegisterFragment outerFragment;

  RegisterConfirmListener(RegisterFragment outerFragment) {
    this.outerFragment = outerFragment;
  }

  @Override
  public void onIndexSelected(int index) {
    outerFragment.loadDataWithError(4, "正在注册");
  }
}

/*
 * On each timer tick, hands the countdown step to the UI thread, since timer callbacks run off it.
 */
package org.garrorio.app.control.account;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
  RegisterFragment outerFragment;

  CountdownTask(RegisterFragment outerFragment) {
    this.outerFragment = outerFragment;
  }

  @Override
  public void run() {
    outerFragment.getActivity().runOnUiThread(new CountdownUpdater(this));
  }
}

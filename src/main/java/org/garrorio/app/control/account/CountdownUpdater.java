/*
 * Advances the send-code countdown by one second on the UI thread, working on the shared fields of
 * the owning RegisterFragment; when the count runs out it restores the button and stops both the
 * timer and its task.
 */
package org.garrorio.app.control.account;

import android.util.TypedValue;

import org.garrorio.app.R;
import org.garrorio.app.model.util.ResourceUtil;

class CountdownUpdater implements Runnable {
  CountdownTask countdownTask;

  CountdownUpdater(CountdownTask countdownTask) {
    this.countdownTask = countdownTask;
  }

  @Override
  public void run() {
    // Shows the value before decrementing, so a countdown starting at 120 first reads "120秒后获取";
    // the "00" format pads 5 to "05".
    countdownTask.outerFragment.sendCodeButton.setText(countdownTask.outerFragment.timeFormat.format(
        countdownTask.outerFragment.countdownSeconds) + "秒后获取");
    --countdownTask.outerFragment.countdownSeconds;
    // The size thresholds test the decremented value: showing 100 leaves 99 and keeps size 12,
    // showing 99 leaves 98 and drops to 14, and showing 1 leaves 0, so the reset replaces that
    // text at once.
    if (countdownTask.outerFragment.countdownSeconds >= 99) {
      countdownTask.outerFragment.sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    } else if (countdownTask.outerFragment.countdownSeconds > 0) {
      countdownTask.outerFragment.sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    } else {
      countdownTask.outerFragment.sendCodeButton.setText("获取验证码");
      countdownTask.outerFragment.sendCodeButton.setEnabled(true);
      countdownTask.outerFragment.sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
      countdownTask.outerFragment.sendCodeButton.setTextColor(ResourceUtil.getColor(R.color.white));
      countdownTask.outerFragment.sendCodeButton.setBackgroundResource(R.drawable.button_red);

      if (countdownTask.outerFragment.countdownTimer != null) {
        countdownTask.outerFragment.countdownTimer.cancel();
        countdownTask.outerFragment.countdownTimer = null;
        countdownTask.outerFragment.countdownTask.cancel();
        countdownTask.outerFragment.countdownTask = null;
      }
    }
  }
}

/*
 * Performs one tick of the send-code countdown on the UI thread, working directly on the fragment
 * fields reached through the task. Each run shows the current value, decrements it, then either
 * resizes the button or restores it.
 */
package org.garrorio.app.control.account;

import android.util.TypedValue;

import org.garrorio.app.R;
import org.garrorio.app.model.util.ResourceUtil;

/**
 * 短信验证码倒计时更新任务
 */
class ChangeCountdownRunnable implements Runnable {

	final ChangeCountdownTask task;
	
	ChangeCountdownRunnable(ChangeCountdownTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		// The "00" pattern pads single digits, so 5 shows as "05", while 120 still shows as "120".
		task.fragment.sendCodeButton.setText(task.fragment.decimalFormat.format(task.fragment.countdownSeconds) + "秒后获取");
		task.fragment.countdownSeconds--;
		// The test runs after the decrement. The tick showing 100 leaves 99 and keeps size 12,
		// while the tick showing 99 leaves 98 and switches to 14, so only three-digit text is
		// smaller.
		if (task.fragment.countdownSeconds >= 99) {
			task.fragment.sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		} else if (task.fragment.countdownSeconds > 0) {
			task.fragment.sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		} else {
			// 恢复发送短信验证码按钮
			task.fragment.sendCodeButton.setText("获取验证码");
			// Reached on the tick that shows 01 and decrements to 0, so the button is restored in
			// that same run and 01 is never left on screen.
			task.fragment.sendCodeButton.setEnabled(true);
			task.fragment.sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			task.fragment.sendCodeButton.setTextColor(ResourceUtil.getColor(R.color.BaseActionColor));
			task.fragment.sendCodeButton.setBackgroundResource(R.drawable.bg_base_border_corner2);
			// 取消倒计时任务
			if (task.fragment.countdownTimer != null) {
				task.fragment.countdownTimer.cancel();
				task.fragment.countdownTimer = null;
				task.fragment.countdownTask.cancel();
				task.fragment.countdownTask = null;
			}
		}
	}

}

/*
 * Timer-thread task that, on each scheduled run, posts a new ChangeCountdownRunnable so that the
 * countdown's view changes happen on the UI thread.
 */
package org.garrorio.app.control.account;

import java.util.TimerTask;

/**
 * 短信验证码倒计时计划任务
 */
class ChangeCountdownTask extends TimerTask {

	final ChangePasswordFragment fragment;
	
	ChangeCountdownTask(ChangePasswordFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		// 处理计划任务应当交给主线程进行
		fragment.getActivity().runOnUiThread(new ChangeCountdownRunnable(this));
	}

}

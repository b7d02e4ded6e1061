/*
 * Runs when the forgot-password confirmation dialog reports a selection. It starts load type 4
 * whatever index is passed, and loadInBackground maps that type to resetPassword.
 */
package org.garrorio.app.control.account;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 重置密码确认对话框监听器
 */
class ForgetConfirmListener implements IndexCallback {

	final ForgetPasswordFragment forgetFragment;
		
	ForgetConfirmListener(ForgetPasswordFragment fragment) {
		forgetFragment = fragment;
	}
	
	@Override
	public void onIndexSelected(int index) {
		forgetFragment.loadDataWithError(4, "正在找回密码");
	}

}

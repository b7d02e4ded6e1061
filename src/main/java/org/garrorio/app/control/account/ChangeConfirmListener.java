/*
 * Runs when the change-password confirmation dialog reports a selection. It starts load type 4
 * whatever index is passed, and loadInBackground maps that type to modifyPassword.
 */
package org.garrorio.app.control.account;

import org.garrorio.app.model.dialog.IndexCallback;

/**
 * 重置密码确认对话框监听器
 */
class ChangeConfirmListener implements IndexCallback {

	final ChangePasswordFragment changeFragment;

	ChangeConfirmListener(ChangePasswordFragment fragment) {
		changeFragment = fragment;
	}
	
	@Override
	public void onIndexSelected(int index) {
		changeFragment.loadDataWithError(4, "正在修改密码");
	}

}

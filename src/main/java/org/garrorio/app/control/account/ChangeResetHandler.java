/*
 * Handles the server reply to a password change. After the dialog is dismissed, any code other
 * than 200 only shows the server message and leaves the screen open for another try, while 200
 * finishes the activity and then shows the message.
 */
package org.garrorio.app.control.account;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

/**
 * 修改密码资料监听器
 */
class ChangeResetHandler implements ResponseListener {

	final ChangePasswordFragment changeFragment;
	
	ChangeResetHandler(ChangePasswordFragment fragment) {
		changeFragment = fragment;
	}
	
	@Override
	public void onResponse(BaseInfo base) {
		// 关闭对话框
		Dialogs.dismissDialog();
		
		if (200 != base.getCode()) {
			// 弹出服务器提示信息
			Dialogs.showToast(changeFragment.getActivity(), base.getMessage());
		} else {
			// 关闭修改密码界面
			changeFragment.finishActivity();
			// 弹出服务器提示信息
			Dialogs.showToast(changeFragment.getActivity(), base.getMessage());
		}
	}

}

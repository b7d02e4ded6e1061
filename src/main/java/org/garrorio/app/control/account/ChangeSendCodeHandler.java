/*
 * Handles the server reply to the SMS code request. After the dialog is dismissed, any code other
 * than 200 only shows the server message and starts no countdown, while 200 starts the fragment's
 * 120-second countdown and then shows the message.
 */
package org.garrorio.app.control.account;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.dialog.Dialogs;

/**
 * 短信验证码资料监听器
 */
class ChangeSendCodeHandler implements ResponseListener {
	
	final ChangePasswordFragment changeFragment;
	
	ChangeSendCodeHandler(ChangePasswordFragment fragment) {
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
			// 启动发送验证码倒计时
			changeFragment.startCountdown();
			// 弹出服务器提示信息
			Dialogs.showToast(changeFragment.getActivity(), base.getMessage());
		}
	}

}

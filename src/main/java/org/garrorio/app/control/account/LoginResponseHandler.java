/*
 * Completes a login once the server replies. Any code other than 200 only shows the server
 * message. On 200 it parses the data into GsonLogin, saves the user and token through UserDao,
 * sets AppConfig.currentUser, broadcasts the login change and shows the message.
 */
package org.garrorio.app.control.account;

import android.text.TextUtils;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonLogin;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.volley.toolbox.ResponseListener;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.dialog.Dialogs;

/**
 * 登录资料监听器
 */
class LoginResponseHandler implements ResponseListener {

	final LoginFragment loginFragment;
	
	LoginResponseHandler(LoginFragment fragment) {
		loginFragment = fragment;
	}
	
	@Override
	public void onResponse(BaseInfo base) {
		// 关闭对话框
		Dialogs.dismissDialog();
		
		if (200 != base.getCode()) {
			// 弹出服务器提示信息
			Dialogs.showToast(loginFragment.getActivity(), base.getMessage());
		} else {
			// 转化成登录信息
			loginFragment.loginInfo = loginFragment.gson.fromJson(base.getData(), GsonLogin.class);
			// 保存用户信息与登录Token
			UserDao.saveLoginToken(loginFragment.loginInfo.getUserInfo(), loginFragment.loginInfo.getToken());
			// 记录当前登录用户信息
			AppConfig.currentUser = loginFragment.loginInfo.getUserInfo();
			// TextUtils.isEmpty treats a null user name as empty too. The broadcast and toast
			// below still run after the profile page opens, so listeners learn of the new login
			// either way.
			if (TextUtils.isEmpty(AppConfig.currentUser.getUserName())){
				// 跳转至补全用户资料页面
				Navigator.openCompleteProfile();
			}
			// 通知刷新
			Broadcaster.sendLoginChanged();
			// 弹出服务器提示信息
			Dialogs.showToast(loginFragment.getActivity(), base.getMessage());
		}
	}
	
}

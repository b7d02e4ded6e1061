/*
 * Runs the phone-and-password login screen. The close click finishes the activity, the
 * forgot-password and register clicks navigate away, and the login click validates both fields
 * before issuing load type 4. loadInBackground turns that load type into ApiService.login, passing
 * the stored phone, password and AppConfig.pushAlias, and LoginResponseHandler receives the reply.
 * The handler parses the reply with this fragment's gson and stores the result in loginInfo, so
 * both fields are package-private.
 */
package org.garrorio.app.control.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.garrorio.app.R;
import org.garrorio.app.bean.GsonLogin;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.util.ValidateUtil;
import org.garrorio.app.view.emoji.ContainsEmojiEditText;

/**
 * 主题: 登录
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {
	
	private ContainsEmojiEditText passwordInput, phoneInput;
	private TextView registerView, loginButton, forgetView, closeView;
	private String phone, password;
	/**
	 * Written by LoginResponseHandler on a successful reply; it stays null until then.
	 */
	GsonLogin loginInfo;
	/**
	 * Created in initArguments. It must exist before any login reply arrives, because
	 * LoginResponseHandler uses it for parsing.
	 */
	Gson gson;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_login;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initArguments(Bundle savedInstanceState) {
		gson = new Gson();
	}

	@Override
	public void initData(LayoutInflater inflater) {
		// Relies on findViews having assigned the inputs first. The 20 passed for the password
		// matches the upper bound in the password toast.
		phoneInput.setCounter(null, 14);
		passwordInput.setCounter(null, 20);
	}

	@Override
	public void findViews(View rootView) {
		phoneInput = (ContainsEmojiEditText) rootView.findViewById(R.id.user_phone);
		passwordInput = (ContainsEmojiEditText) rootView.findViewById(R.id.user_password);
		registerView = (TextView) rootView.findViewById(R.id.user_register);
		closeView = (TextView) rootView.findViewById(R.id.action_close);
		forgetView = (TextView) rootView.findViewById(R.id.user_forget);
		loginButton = (TextView) rootView.findViewById(R.id.user_login);
	}

	@Override
	public void setListeners() {
		registerView.setOnClickListener(this);
		closeView.setOnClickListener(this);
		forgetView.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}
	
	@Override
	public void onRefreshData(int refreshType, Bundle bundle) {
		
	}

	@Override
	public void onBeforeLoad(int loadType) {
		
	}

	@Override
	public void loadInBackground(int loadType) {
		// Only load type 4 is handled. phone and password are the values captured by the most
		// recent login click in onClick.
		if (loadType == 4)
			ApiService.login(getActivity(), phone, password, AppConfig.pushAlias, new LoginResponseHandler(this));
	}
	
	@Override
	public void onLoadFinished(int loadType) {
		
	}

	@Override
	public void releaseResources() {

	}

	// 按钮点击事件
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.action_close:
			finishActivity();
			break;
		case R.id.user_forget:
			Navigator.openForgetPassword();
			break;
		case R.id.user_register:
			Navigator.openRegister();
			break;
		case R.id.user_login:
			// 隐藏软键盘
			AppConfig.hideKeyboard(passwordInput);
			// Both values are captured before validation, but a load is issued only once both
			// checks pass.
			phone = phoneInput.getText().toString();
			password = passwordInput.getText().toString();
			// The phone is checked first, so if both fields are bad only the phone message shows.
			// The password rule is the one applied by isValidUsername.
			if (!ValidateUtil.isPhoneNumber(phone)) {
				Dialogs.showToast(getActivity(), "请输入正确的手机号码");
			} else if (!ValidateUtil.isValidUsername(password)) {
				Dialogs.showToast(getActivity(), "请输入6至20位数字或英文密码");
			} else {
				loadDataWithError(4, "正在登录");
			}
			break;
		default:
			break;
		}
	}

}

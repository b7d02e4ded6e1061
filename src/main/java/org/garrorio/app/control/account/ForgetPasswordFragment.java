/*
 * Drives the forgot-password screen in two steps. A send-code click stores the phone and, if it is
 * valid, issues load type 3, which loadInBackground turns into requestCheckCode; on success,
 * ForgetSendCodeHandler starts the countdown. A submit click validates the form and opens a
 * confirmation dialog whose ForgetConfirmListener issues load type 4, sent through resetPassword
 * to ForgetResetHandler. The countdown state sits in package-private fields shared with
 * ForgetCountdownTask and ForgetCountdownRunnable.
 */
package org.garrorio.app.control.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.garrorio.app.R;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.ResourceUtil;
import org.garrorio.app.model.util.ValidateUtil;
import org.garrorio.app.view.emoji.ContainsEmojiEditText;

/**
 * 主题: 找回密码
 */
public class ForgetPasswordFragment extends BaseFragment implements View.OnClickListener {

	private ContainsEmojiEditText phoneInput, codeInput, passwordInput, confirmInput;
	TextView sendCodeButton;
	private TextView submitButton;
	private String phone, code, password, confirmPassword;
	/**
	 * Non-null only while a countdown runs. The runnable, startCountdown and releaseResources each
	 * cancel it and reset it and countdownTask to null together.
	 */
	Timer countdownTimer;
	TimerTask countdownTask;
	DecimalFormat decimalFormat;
	/**
	 * Seconds still to show on the button. startCountdown sets it to 120, and each tick of the
	 * runnable lowers it by one.
	 */
	int countdownSeconds;

	// 启动发送验证码倒计时
	final void startCountdown() {
		// Cancelling any earlier timer first stops two tasks from decrementing countdownSeconds at
		// once when a code is sent again.
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
			countdownTask.cancel();
			countdownTask = null;
		}
		sendCodeButton.setEnabled(false);
		sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		sendCodeButton.setTextColor(ResourceUtil.getColor(R.color.BaseDisableColor));
		sendCodeButton.setBackgroundResource(R.drawable.bg_base_border_corner1);
		countdownSeconds = 120;
		// A daemon timer thread, so by itself it never keeps the JVM from exiting.
		countdownTimer = new Timer(true);
		countdownTask = new ForgetCountdownTask(this);
		// The first tick runs at once and the rest follow every 1000 ms, so 120 ticks take the
		// button from 120 down to its restored state.
		countdownTimer.schedule(countdownTask, 0L, 1000L);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_forget_password;
	}

	@Override
	public String getStatisticName() {
		return null;
	}

	@Override
	public void initArguments(Bundle savedInstanceState) {
		// Must exist before the first countdown tick, because the runnable uses it to format
		// countdownSeconds.
		decimalFormat = new DecimalFormat("00");
	}

	@Override
	public void initData(LayoutInflater inflater) {
		// Relies on findViews having already assigned every view used here.
		submitButton.setText("找回密码");
		phoneInput.setCounter(null, 14);
		codeInput.setCounter(null, 6);
		passwordInput.setCounter(null, 20);
		confirmInput.setCounter(null, 20);
	}

	@Override
	public void findViews(View rootView) {
		phoneInput = (ContainsEmojiEditText) rootView.findViewById(R.id.user_phone);
		codeInput = (ContainsEmojiEditText) rootView.findViewById(R.id.user_code);
		passwordInput = (ContainsEmojiEditText) rootView.findViewById(R.id.user_password);
		confirmInput = (ContainsEmojiEditText) rootView.findViewById(R.id.user_confirm);
		sendCodeButton = (TextView) rootView.findViewById(R.id.user_send_code);
		submitButton = (TextView) rootView.findViewById(R.id.user_submit);
	}

	@Override
	public void setListeners() {
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	public void onBeforeLoad(int loadType) {

	}
	
	@Override
	public void onRefreshData(int refreshType, Bundle bundle) {
		
	}

	@Override
	public void loadInBackground(int loadType) {
		// Load type 3 sends the code request and type 4 sends the reset request; any other type
		// does nothing. Both read fields filled in onClick.
		if (loadType == 3)
			ApiService.requestCheckCode(5, phone, new ForgetSendCodeHandler(this));
		else if (loadType == 4)
			ApiService.resetPassword(phone, code, password, new ForgetResetHandler(this));
	}
	
	@Override
	public void onLoadFinished(int loadType) {

	}
	
	@Override
	public void releaseResources() {
		// 取消倒计时任务
		if (countdownTimer != null) {
			// Stopping the timer here keeps ticks from posting button updates after the fragment
			// releases its resources.
			countdownTimer.cancel();
			countdownTimer = null;
			countdownTask.cancel();
			countdownTask = null;
		}
	}

	// 找回密码按钮点击事件
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.user_send_code:
			AppConfig.hideKeyboard(phoneInput);
			// Stored before the check, so the value that submit later tests and sends is whatever
			// the field held at the last send-code click.
			phone = phoneInput.getText().toString();
			if (!ValidateUtil.isPhoneNumber(phone)) {
				Dialogs.showToast(getActivity(), "请输入正确的手机号码");
			} else {
				loadDataWithError(3, "正在发送验证码");
			}
			break;
		case R.id.user_submit:
			AppConfig.hideKeyboard(phoneInput);
			code = codeInput.getText().toString();
			password = passwordInput.getText().toString();
			confirmPassword = confirmInput.getText().toString();
			// The checks run in order and stop at the first failure. phone is still null if
			// send-code was never clicked, and TextUtils.isEmpty counts null as empty.
			if (TextUtils.isEmpty(phone)) {
				Dialogs.showToast(getActivity(), "请先获取验证码");
			} else if (TextUtils.isEmpty(code)) {
				Dialogs.showToast(getActivity(), "请输入手机验证码");
			} else if (!ValidateUtil.isValidUsername(password)) {
				Dialogs.showToast(getActivity(), "请输入6至20位数字或英文密码");
			} else if (!password.equals(confirmPassword)) {
				Dialogs.showToast(getActivity(), "两次密码不一致, 请重新输入");
			} else {
				// Nothing is sent at this point; the request starts only when the dialog calls
				// ForgetConfirmListener.
				Dialogs.showConfirmDialog(getActivity(), "登录手机号为: " + phone + "\n是否确认找回密码?",
						new ForgetConfirmListener(this));
			}
			break;
		default:
			break;
		}
	}

}

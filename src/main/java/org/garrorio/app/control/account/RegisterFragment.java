/*
 * Drives phone-number registration in two steps: the code button validates the phone and runs
 * loader 3 to request a code, and its RegisterCallback locks the button for 120 seconds. The
 * submit button validates the code and passwords and asks for confirmation, then
 * RegisterConfirmListener runs loader 4 to register, and LoginCallback handles the reply. The
 * countdown fields are package-visible because CountdownTask and CountdownUpdater read and change
 * them; startCountdown and the release paths set or clear the timer and task together.
 */
package org.garrorio.app.control.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.garrorio.app.R;
import org.garrorio.app.bean.GsonLogin;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.util.ResourceUtil;
import org.garrorio.app.model.util.ValidateUtil;
import org.garrorio.app.view.emoji.ContainsEmojiEditText;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

  private ContainsEmojiEditText phoneInput, codeInput;
  private ContainsEmojiEditText passwordInput, repeatPasswordInput;
  TextView sendCodeButton;
  private TextView submitButton;

  /**
   * phoneNumber is read only when the code button is tapped; the register request reuses that
   * value even if the phone field is edited later.
   */
  private String phoneNumber, verifyCode, password, repeatPassword;
  Gson gson;
  GsonLogin loginInfo;

  Timer countdownTimer;
  TimerTask countdownTask;
  /**
   * Seconds still to show; CountdownUpdater counts it down from 120, once per second.
   */
  int countdownSeconds;
  DecimalFormat timeFormat;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_login_common;
  }

  @Override
  public void initArguments(Bundle savedInstanceState) {
    gson = new Gson();

    // 初始化时间格式
    timeFormat = new DecimalFormat("00");
  }

  /**
   * Uses the views assigned in findViews, so those must be found before this runs.
   */
  @Override
  public void initData(LayoutInflater inflater) {
    submitButton.setText("完成注册");

    phoneInput.setCounter(null, 14);
    codeInput.setCounter(null, 6);
    passwordInput.setCounter(null, 20);
    repeatPasswordInput.setCounter(null, 20);
  }

  @Override
  public void findViews(View rootView) {
    phoneInput = (ContainsEmojiEditText) rootView.findViewById(R.id.register_phone);
    codeInput = (ContainsEmojiEditText) rootView.findViewById(R.id.register_code);

    passwordInput = (ContainsEmojiEditText) rootView.findViewById(R.id.register_password);
    repeatPasswordInput =
        (ContainsEmojiEditText) rootView.findViewById(R.id.register_password_repeat);

    sendCodeButton = (TextView) rootView.findViewById(R.id.register_button_code);
    submitButton = (TextView) rootView.findViewById(R.id.register_button);
  }

  @Override
  public void setListeners() {
    sendCodeButton.setOnClickListener(this);
    submitButton.setOnClickListener(this);
  }

  @Override
  public String getStatisticName() {
    return null;
  }

  @Override
  public void onBeforeLoad(int loaderCode) {
  }

  @Override
  public void loadInBackground(int loaderCode) {
    // Code 3 is started by the code button and 4 by the confirm dialog; any other code does
    // nothing.
    if (loaderCode == 3) {
      // 获取验证码
      ApiService.requestCheckCode(6, phoneNumber, new RegisterCallback(this));
    } else if (loaderCode == 4) {
      // 注册账号
      ApiService.register(getActivity(), phoneNumber, password, verifyCode, AppConfig.pushAlias,
              new LoginCallback(this));
    }
  }

  @Override
  public void onLoadFinished(int loaderCode) {

  }

  @Override
  public void releaseResources() {
    // The timer and task are assigned and cleared together, so checking the timer covers both;
    // cancelling stops further ticks once the screen is released.
    if (countdownTimer != null) {
      countdownTimer.cancel();
      countdownTimer = null;
      countdownTask.cancel();
      countdownTask = null;
    }
  }

  @Override
  public void onRefreshData(int refreshType, Bundle data) {
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.register_button_code:
        AppConfig.hideKeyboard(phoneInput);
        phoneNumber = phoneInput.getText().toString();
        if (!ValidateUtil.isPhoneNumber(phoneNumber)) {
          Dialogs.showToast(getActivity(), "请输入正确的手机号码");
        } else {
          loadDataWithError(3, "正在发送验证码");
        }
        break;

      case R.id.register_button:
        AppConfig.hideKeyboard(phoneInput);
        verifyCode = codeInput.getText().toString();

        password = passwordInput.getText().toString();
        repeatPassword = repeatPasswordInput.getText().toString();

        // An empty phoneNumber means the code button captured no phone, hence the prompt to
        // request a code first.
        if (TextUtils.isEmpty(phoneNumber)) {
          Dialogs.showToast(getActivity(), "请先获取验证码");
        } else if (TextUtils.isEmpty(verifyCode)) {
          Dialogs.showToast(getActivity(), "请输入手机验证码");
        } else if (!ValidateUtil.isValidUsername(password)) {
          Dialogs.showToast(getActivity(), "请输入6至20位数字或英文密码");
        } else if (!password.equals(repeatPassword)) {
          Dialogs.showToast(getActivity(), "两次密码不一致, 请重新输入");
        } else {
          // Registration starts only after the user confirms the phone number in this dialog.
          Dialogs.showConfirmDialog(getActivity(), "登录手机号为: " + phoneNumber + "\n是否确认注册?",
                  new RegisterConfirmListener(this));
        }
        break;

      default:
        break;
    }
  }

  final void startCountdown() {
    // A running countdown is stopped first, so a second successful send doesn't leave two tasks
    // decrementing countdownSeconds.
    if (countdownTimer != null) {
      countdownTimer.cancel();
      countdownTimer = null;
      countdownTask.cancel();
      countdownTask = null;
    }

    sendCodeButton.setEnabled(false);
    sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    sendCodeButton.setTextColor(ResourceUtil.getColor(R.color.black));
    sendCodeButton.setBackgroundResource(R.drawable.button_gray);

    countdownSeconds = 120;
    // Daemon timer; a delay of 0 makes the first tick show 120 right away, then it ticks every
    // 1000 ms.
    countdownTimer = new Timer(true);
    countdownTask = new CountdownTask(this);
    countdownTimer.schedule(countdownTask, 0, 1000);
  }
}

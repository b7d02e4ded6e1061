/*
 * Robolectric tests that drive the account screens through their views: logging in, a wrong
 * password, registering with a check code, and resetting and then changing a password. Each test
 * creates its user on the backend through Users and then clears the local sign-in, so every flow
 * begins signed out. Results are checked in two places: the jump_type extra of the next screen,
 * and direct ApiService.login calls that show what the backend now accepts.
 */
package org.garrorio.app.control.account;

import static org.garrorio.app.Screens.click;
import static org.garrorio.app.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.garrorio.app.Backend;
import org.garrorio.app.R;
import org.garrorio.app.Screens;
import org.garrorio.app.Users;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.dispatch.Navigator;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.data.user.UserDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Users.register leaves the new user signed in, both in UserDao and in AppConfig.currentUser.
     * Clearing both afterwards means the account exists on the backend while the app starts signed
     * out. The returned phone is the login name.
     */
    private static String signedOutUser() {
        String phone = Users.newPhone();
        Users.register(phone);
        UserDao.clearAll();
        AppConfig.currentUser = null;
        return phone;
    }

    /**
     * Only fills in the form and clicks the view showing 登录; it does not wait for any result, so
     * callers check the next screen, a toast, or the current user themselves.
     */
    private static Activity login(String phone, String password) throws Exception {
        Activity login = Screens.open(Navigator::openLogin);
        type(login, R.id.user_phone, phone);
        type(login, R.id.user_password, password);
        click(login.getWindow().getDecorView(), "登录");
        return login;
    }

    @Test
    public void logInSavesTheUserAndAsksANamelessOneToCompleteTheProfile() throws Exception {
        String phone = signedOutUser();
        login(phone, Users.PASSWORD);
        Activity next = Screens.next();
        // A user from signedOutUser never went through Users.named, so its profile is incomplete,
        // and the screen after login must carry jump_type 13. The -1 default makes a missing extra
        // fail the check.
        assertEquals(13, next.getIntent().getIntExtra("jump_type", -1));
        assertEquals(UserDao.getLoginUser().getUserId(), AppConfig.currentUser.getUserId());
        // The stored user must match the in-memory one and hold a non-empty token, which shows
        // that the login reply was saved.
        assertTrue(UserDao.getLoginUser().getAppToken().length() > 0);
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        String phone = signedOutUser();
        login(phone, "wrong12");
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        Backend.await(() -> String.valueOf(Screens.toast()).contains("密码错误"));
        assertNull(AppConfig.currentUser);
    }

    @Test
    public void registerWithTheCodeFromTheBackendsLog() throws Exception {
        String phone = Users.newPhone();
        // Cleared so that registration starts with nobody signed in, as it would on a fresh
        // install.
        AppConfig.currentUser = null;
        Activity register = Screens.open(Navigator::openRegister);
        type(register, R.id.register_phone, phone);
        // The code button's click is handed to Backend.newCode, and the code it returns is typed
        // into the code field.
        type(register, R.id.register_code, Backend.newCode(phone, register.findViewById(R.id.register_button_code)::performClick));
        android.widget.TextView countdown = register.findViewById(R.id.register_button_code);
        // Waits until the code button text ends with the countdown suffix, which shows the app
        // accepted the code request, before the passwords are filled in.
        Backend.await(() -> countdown.getText().toString().endsWith("秒后获取"));
        type(register, R.id.register_password, "abc123");
        type(register, R.id.register_password_repeat, "abc123");
        click(register.getWindow().getDecorView(), "完成注册");
        Screens.clickDialog("确定");
        assertEquals(13, Screens.next().getIntent().getIntExtra("jump_type", -1));
        // Logging in directly with the password typed on screen shows that the registration
        // reached the backend with that password.
        assertEquals(200, Backend.call(l -> ApiService.login(register, phone, "abc123", "", l)).getCode());
    }

    /**
     * Shared by the forgot-password and change-password screens, which use the same view ids.
     * Waiting for the screen to finish keeps the next step from starting while it is still open.
     */
    private static void newPassword(Runnable opener, String phone, String password) throws Exception {
        Activity screen = Screens.open(opener);
        type(screen, R.id.user_phone, phone);
        type(screen, R.id.user_code, Backend.newCode(phone, screen.findViewById(R.id.user_send_code)::performClick));
        type(screen, R.id.user_password, password);
        type(screen, R.id.user_confirm, password);
        screen.findViewById(R.id.user_submit).performClick();
        Screens.clickDialog("确定");
        Backend.await(screen::isFinishing);
    }

    @Test
    public void resetAndChangeThePasswordThenLogInWithTheNewOne() throws Exception {
        String phone = signedOutUser();
        newPassword(Navigator::openForgetPassword, phone, "reset1");
        login(phone, "reset1");
        // The change-password screen is opened only after this wait, so a user is signed in when
        // it runs.
        Backend.await(() -> AppConfig.currentUser != null);

        newPassword(Navigator::openChangePassword, phone, "change1");
        // After the change, the password set by the reset is refused with the backend's message,
        // and only the newest password works.
        assertEquals("密码错误", Backend.call(l -> ApiService.login(Backend.activity(), phone, "reset1", "", l)).getMessage());
        assertEquals(200, Backend.call(l -> ApiService.login(Backend.activity(), phone, "change1", "", l)).getCode());
    }
}

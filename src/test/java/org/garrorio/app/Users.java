package org.garrorio.app;

import static org.garrorio.app.Backend.call;
import static org.garrorio.app.Backend.checkCode;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.Collections;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.GsonLogin;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.service.ApiService;
import org.garrorio.app.model.data.user.UserDao;

/**
 * Users and parties made through the app's own ApiService against the backend replacement.
 */
public class Users {

    public static final String PASSWORD = "secret1";

    public static String newPhone() {
        return "139" + String.format("%08d", (int) (Math.random() * 1e8));
    }

    public static UserInfo register() {
        return register(newPhone());
    }

    /** Registers a new user with the code from the backend's log and signs the app in as them. */
    public static UserInfo register(String phone) {
        AppConfig.currentUser = null;
        assertEquals(200, call(l -> ApiService.requestCheckCode(6, phone, l)).getCode());
        BaseInfo reply = call(l -> ApiService.register(Backend.activity(), phone, PASSWORD, checkCode(phone), "", l));
        assertEquals(reply.getMessage(), 200, reply.getCode());
        GsonLogin login = new Gson().fromJson(reply.getData(), GsonLogin.class);
        UserDao.saveLoginToken(login.getUserInfo(), login.getToken());
        AppConfig.currentUser = UserDao.getLoginUser();
        return AppConfig.currentUser;
    }

    /** Registers a user who has completed the profile with this name, signed in. */
    public static UserInfo named(String name) {
        return named(name, newPhone());
    }

    public static UserInfo named(String name, String phone) {
        UserInfo user = register(phone);
        user.setUserName(name);
        user.setHometown("北京市 海淀区");
        assertEquals(200, call(l -> ApiService.completeUser(user, "1990-01-01", l)).getCode());
        UserDao.saveLoginUser(user);
        AppConfig.currentUser = UserDao.getLoginUser();
        return AppConfig.currentUser;
    }

    /** Signs the app in as a user made before in this test. */
    public static UserInfo signIn(UserInfo user) {
        UserDao.saveLoginToken(user, user.getAppToken());
        AppConfig.currentUser = UserDao.getLoginUser();
        return AppConfig.currentUser;
    }

    public static String party(UserInfo organiser, String title) {
        return party(organiser, title, "北京市-海淀区");
    }

    /** Publishes a party of the signed-in user; returns its title, made unique. */
    public static String party(UserInfo organiser, String title, String district) {
        PartyInfo party = new PartyInfo();
        party.setTitle(title + organiser.getUserId());
        party.setStart_time("2030-05-01 18:30");
        party.setEnd_time("2030-05-01 21:00");
        party.setDistrict(district);
        party.setLocation("中关村");
        party.setActivity_images(Collections.emptyList());
        assertEquals(200, ApiService.addParty(party).getCode());
        return party.getTitle();
    }
}

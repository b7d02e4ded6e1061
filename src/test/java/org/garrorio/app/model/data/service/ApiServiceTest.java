/*
 * Robolectric tests call ApiService directly against the test backend and read each result back.
 * setUp takes an activity from Backend, clears AppConfig.currentUser and makes a new phone number,
 * so each test registers its own user. Most calls go through Backend.call, which passes a listener
 * to the ApiService method and returns the BaseInfo that listener receives. uploadHead instead
 * returns its BaseInfo directly.
 */
package org.garrorio.app.model.data.service;

import static org.garrorio.app.Backend.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

import org.garrorio.app.Backend;
import org.garrorio.app.Users;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.ChatInfo;
import org.garrorio.app.bean.GsonLogin;
import org.garrorio.app.bean.GsonParty;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.bean.PartyInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.user.UserDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private final Gson gson = new Gson();
    private Activity activity;
    private String phone;

    @Before
    public void setUp() {
        activity = Backend.activity();
        AppConfig.currentUser = null;
        phone = Users.newPhone();
    }

    @Test
    public void registerLoginCompleteAndUploadAreReadBack() throws Exception {
        String id = Users.register(phone).getUserId();
        // The current user is cleared so the login runs signed out. Its user and token are then
        // saved through UserDao and reloaded as the current user before completeUser.
        AppConfig.currentUser = null;
        BaseInfo login = call(l -> ApiService.login(activity, phone, Users.PASSWORD, "", l));
        assertEquals(200, login.getCode());
        GsonLogin saved = gson.fromJson(login.getData(), GsonLogin.class);
        assertEquals(id, saved.getUserInfo().getUserId());
        UserDao.saveLoginToken(saved.getUserInfo(), saved.getToken());
        AppConfig.currentUser = UserDao.getLoginUser();

        UserInfo profile = new UserInfo();
        profile.setUserName("张三");
        profile.setUserSex(1);
        profile.setHometown("北京市 海淀区");
        profile.setCompany("c");
        profile.setDuty("d");
        profile.setCompanyAddress("a");
        // The birth date goes as its own string argument next to the profile fields.
        BaseInfo completed = call(l -> ApiService.completeUser(profile, "1990-01-02", l));
        assertEquals("张三", gson.fromJson(completed.getData(), UserInfo.class).getUserName());

        ImageInfo image = new ImageInfo();
        // ISO-8859-1 maps each byte to one char and back, so bytes such as 0x89, 0, 13, 10 and
        // 0xff can be compared one by one after the download.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 13, 10, (byte) 0xff};
        image.setBackground(new String(png, "ISO-8859-1"));
        BaseInfo upload = ApiService.uploadHead(Collections.singletonList(image));
        assertEquals(200, upload.getCode());
        try (InputStream in = new URL(upload.getData()).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }

        UserInfo read = gson.fromJson(call(l -> ApiService.getTargetUserInfo(id, l)).getData(), UserInfo.class);
        assertEquals("张三", read.getUserName());
        assertEquals("北京市 海淀区", read.getHometown());
        assertEquals("a", read.getCompanyAddress());
        // The record's photo URL must be the URL the upload returned.
        assertEquals(upload.getData(), read.getPhotoUrl());
    }

    @Test
    public void partyTimesAndCommentTextSurviveTheRoundTrip() {
        String title = Users.party(Users.register(phone), "t?");

        PartyInfo saved = gson.fromJson(call(l -> ApiService.getActivityList(2, 1, AppConfig.currentUser.getUserId(), l)).getData(),
                GsonParty.class).getList().get(0);
        assertEquals(title, saved.getTitle());
        // The start time is read back as "2030-05-01 18:30".
        assertEquals("2030-05-01 18:30", saved.getStart_time());

        // A question mark, a newline and double quotes in the comment must come back unchanged.
        BaseInfo comment = call(l -> ApiService.addComment(saved.getId(), "好玩吗?\n\"是\"", l));
        assertEquals("好玩吗?\n\"是\"", gson.fromJson(comment.getData(), ChatInfo.class).getContent());
    }
}

/*
 * Checks the user store's rules under Robolectric: saving a login token clears the earlier friends
 * and the stored friend time, a later profile save keeps the token, and each user id has one
 * friend row that can be updated and deleted by id.
 */
package org.garrorio.app.model.data.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDaoTest {

    /**
     * Builds a bean with only the id and name set, so each test sets just the fields it checks.
     */
    private static UserInfo user(String id, String name) {
        UserInfo user = new UserInfo();
        user.setUserId(id);
        user.setUserName(name);
        return user;
    }

    @Test
    public void loginReplacesUserAndFriendsAndProfileUpdatesKeepToken() {
        // A friend and a friend time are seeded first, so the asserts after saveLoginToken show
        // that both were cleared.
        UserDao.saveFriendIfAbsent(user("3", "old friend"));
        PrefsStore.getInstance().putString("friendtime", "100");
        UserDao.saveLoginToken(user("1", "甲"), "token1");

        assertEquals(0, UserDao.getFriends().size());
        assertNull(PrefsStore.getInstance().getString("friendtime"));

        UserInfo changed = user("1", "乙");
        changed.setCompany("c");
        // The changed user carries no token, yet the stored token1 is expected to survive this
        // save.
        UserDao.saveLoginUser(changed);
        UserInfo saved = UserDao.getLoginUser();
        assertEquals("乙", saved.getUserName());
        assertEquals("c", saved.getCompany());
        assertEquals("token1", saved.getAppToken());
    }

    @Test
    public void friendRowsAreKeptOncePerUser() {
        UserDao.saveFriendIfAbsent(user("42", "a"));
        // The second save for id 42 is expected to be ignored, so the name stays "a" and the count
        // is 2, not 3.
        UserDao.saveFriendIfAbsent(user("42", "b"));
        UserDao.saveFriendIfAbsent(user("43", "c"));
        assertEquals(2, UserDao.getFriends().size());
        // The lookup key is the id behind the prefix party_user_.
        assertEquals("a", UserDao.findUserByKey("party_user_42").getUserName());

        UserInfo photo = user("42", "a");
        photo.setPhotoUrl("http://p");
        UserDao.updateFriendPhoto(photo);
        assertEquals("http://p", UserDao.getFriendById("42").getPhotoUrl());

        UserDao.deleteFriend("42");
        assertNull(UserDao.getFriendById("42"));
        assertEquals(1, UserDao.getFriends().size());
    }
}

/*
 * Stores the signed-in user and the friend list in a local SQLite database through DbManager, and
 * looks friends up by user id. Saving a login token first wipes both tables and the "friendtime"
 * preference, so afterwards the login table holds only the row just inserted. Friend writes key on
 * userId: an insert is skipped when that id is already present, while photo updates and deletes
 * touch every row with that id. Deleting a friend also drops the matching chat conversation in the
 * Hyphenate client.
 */
package org.garrorio.app.model.data.user;

import android.content.ContentValues;

import com.hyphenate.chat.EMClient;

import java.util.List;

import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.settings.PrefsStore;
import org.garrorio.app.model.data.user.db.DbManager;

public class UserDao {

    private static String[] whereArgs;

    public static UserInfo findUserByKey(String key) {
        // Keeps the text after the last underscore, so "party_42" gives id "42"; with no
        // underscore lastIndexOf is -1, so the whole key is used.
        String id = key.substring(key.lastIndexOf("_") + 1, key.length());
        return getFriendById(id);
    }

    public static void clearAll() {
        PrefsStore.getInstance().putString("friendtime", null);
        DbManager.clearTable("user_friend");
        DbManager.clearTable("user_login");
    }

    /**
     * Rewrites the profile columns of login rows whose userId matches; userId and both tokens keep
     * their old values, and if no row matches nothing is written.
     */
    public static void saveLoginUser(UserInfo user) {
        whereArgs = new String[]{
            user.getUserId()
        };
        ContentValues values = new ContentValues();
        values.put("userName", user.getUserName());
        values.put("userSex", user.getUserSex());
        values.put("userAge", user.getUserAge());
        values.put("hometown", user.getHometown());
        values.put("photoUrl", user.getPhotoUrl());
        values.put("company", user.getCompany());
        values.put("duty", user.getDuty());
        values.put("companyAddress", user.getCompanyAddress());
        values.put("companyUrl", user.getCompanyUrl());
        DbManager.updateRows(DbManager.TABLE_USER_LOGIN, values, "userId = ?", whereArgs);
    }

    public static void saveLoginToken(UserInfo user, String token) {
        // Wipes friends, login rows and the friend timestamp before the insert, so getLoginUser
        // then finds this user as the only row.
        clearAll();
        user.setAppToken(token);
        DbManager.insertRow(DbManager.TABLE_USER_LOGIN, user);
    }

    public static UserInfo getLoginUser() {
        List<UserInfo> users = (List<UserInfo>) DbManager.queryRows(DbManager.TABLE_USER_LOGIN, null, null, null, null, null, null);
        if (users != null && users.size() > 0) {
            return users.get(0);
        }
        // Null both when the table is empty and when the query failed.
        return null;
    }

    public static UserInfo getFriendById(String uid) {
        whereArgs = new String[]{
            uid
        };
        List<UserInfo> users = (List<UserInfo>) DbManager.queryRows(DbManager.TABLE_USER_FRIEND, null, "userId = ?", whereArgs, null, null, null);
        if (users != null && users.size() > 0) {
            return users.get(0);
        }
        return null;
    }

    public static void saveFriendIfAbsent(UserInfo user) {
        if (getFriendById(user.getUserId()) == null) {
            DbManager.insertRow(DbManager.TABLE_USER_FRIEND, user);
        }
    }

    public static List<UserInfo> getFriends() {
        List<UserInfo> users = (List<UserInfo>) DbManager.queryRows(DbManager.TABLE_USER_FRIEND, null, null, null, null, null, null);
        return users;
    }

    public static void deleteFriend(String uid) {
        EMClient.getInstance().chatManager().deleteConversation(AppConfig.buildPartyUserKey(uid), true);
        whereArgs = new String[]{
            uid
        };
        DbManager.deleteRows(DbManager.TABLE_USER_FRIEND, "userId = ?", whereArgs);
    }

    public static void updateFriendPhoto(UserInfo user) {
        whereArgs = new String[]{
            user.getUserId()
        };
        ContentValues values = new ContentValues();
        values.put("photoUrl", user.getPhotoUrl());
        DbManager.updateRows(DbManager.TABLE_USER_FRIEND, values, "userId = ?", whereArgs);
    }
}

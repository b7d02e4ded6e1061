/*
 * Wraps every read and write of the two user tables in a static, synchronized call that opens the
 * database, runs one operation and closes it again. Because the public methods all lock on the
 * class, operations from different threads run one after another, each against a fresh
 * DatabaseHelper built from the application context. Rows are mapped to and from UserInfo by table
 * name: the login table carries the full profile with tokens, the friend table only id, name,
 * photo, relation and the two letter fields. Failures are printed and swallowed, so callers learn
 * of them only through a null query result.
 */
package org.garrorio.app.model.data.user.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.model.config.AppConfig;

public class DbManager {

    public static final String TABLE_USER_LOGIN = "user_login";
    public static final String TABLE_USER_FRIEND = "user_friend";

    /**
     * Picks the column set by table name; any other table name yields an empty list, even when the
     * cursor has rows.
     */
    private static List<Object> readRows(String table, Cursor cursor) {
        List<Object> rows = new ArrayList<>();
        if (TABLE_USER_LOGIN.equals(table)) {
            // Column names must match DatabaseHelper's schema exactly.
            while (cursor.moveToNext()) {
                UserInfo user = new UserInfo();
                user.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                user.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                user.setUserSex(cursor.getInt(cursor.getColumnIndex("userSex")));
                user.setUserAge(cursor.getInt(cursor.getColumnIndex("userAge")));
                user.setHometown(cursor.getString(cursor.getColumnIndex("hometown")));
                user.setPhotoUrl(cursor.getString(cursor.getColumnIndex("photoUrl")));
                user.setAppToken(cursor.getString(cursor.getColumnIndex("appToken")));
                user.setDeviceToken(cursor.getString(cursor.getColumnIndex("deviceToken")));
                user.setCompany(cursor.getString(cursor.getColumnIndex("company")));
                user.setDuty(cursor.getString(cursor.getColumnIndex("duty")));
                user.setCompanyAddress(cursor.getString(cursor.getColumnIndex("companyAddress")));
                user.setCompanyUrl(cursor.getString(cursor.getColumnIndex("companyUrl")));
                rows.add(user);
            }
        } else if (TABLE_USER_FRIEND.equals(table)) {
            while (cursor.moveToNext()) {
                UserInfo user = new UserInfo();
                user.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                user.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
                user.setPhotoUrl(cursor.getString(cursor.getColumnIndex("photoUrl")));
                user.setRelation(cursor.getInt(cursor.getColumnIndex("relation")));
                user.setSortLetter(cursor.getString(cursor.getColumnIndex("sortLetter")));
                user.setLetter(cursor.getString(cursor.getColumnIndex("letter")));
                rows.add(user);
            }
        }
        return rows;
    }

    public synchronized static List<?> queryRows(String table, String[] columns, String selection,
                                                 String[] selectionArgs, String groupBy,
                                                 String orderBy, String limit) {
        // A new helper per call means each query opens and closes the database; nothing is cached
        // between calls.
        DatabaseHelper helper = new DatabaseHelper(AppConfig.getAppContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        List<Object> rows = null;
        try {
            // The having argument is always null here, so groupBy can be passed but its groups
            // cannot be filtered.
            Cursor cursor = database.query(table, columns, selection, selectionArgs, groupBy, null, orderBy, limit);
            try {
                rows = readRows(table, cursor);
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        database.close();
        helper.close();
        // Null means the query or the mapping failed; no matching rows gives an empty list.
        return rows;
    }

    /**
     * Exceptions from the SQL are only printed, so a caller cannot tell success from failure.
     */
    public synchronized static void execute(String sql) {
        DatabaseHelper helper = new DatabaseHelper(AppConfig.getAppContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        database.close();
        helper.close();
    }

    public synchronized static void updateRows(String table, ContentValues values,
                                               String whereClause, String[] whereArgs) {
        DatabaseHelper helper = new DatabaseHelper(AppConfig.getAppContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            // Zero matching rows is not an error: nothing is changed and nothing is reported.
            database.update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        database.close();
        helper.close();
    }

    public synchronized static void insertRow(String table, Object obj) {
        DatabaseHelper helper = new DatabaseHelper(AppConfig.getAppContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        // The values are built before the try, so a cast failure for a non-UserInfo object reaches
        // the caller instead of being printed.
        ContentValues values = toContentValues(table, obj);
        try {
            database.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        database.close();
        helper.close();
    }

    public synchronized static void deleteRows(String table, String whereClause, String[] whereArgs) {
        DatabaseHelper helper = new DatabaseHelper(AppConfig.getAppContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        try {
            database.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        database.close();
        helper.close();
    }

    /**
     * Mirrors readRows: the table name picks which UserInfo fields become columns, and an unknown
     * table gives empty values.
     */
    private static ContentValues toContentValues(String table, Object obj) {
        ContentValues values = new ContentValues();
        if (TABLE_USER_LOGIN.equals(table)) {
            UserInfo user = (UserInfo) obj;
            values.put("userId", user.getUserId());
            values.put("userName", user.getUserName());
            values.put("userSex", user.getUserSex());
            values.put("userAge", user.getUserAge());
            values.put("hometown", user.getHometown());
            values.put("photoUrl", user.getPhotoUrl());
            values.put("appToken", user.getAppToken());
            values.put("deviceToken", user.getDeviceToken());
            values.put("company", user.getCompany());
            values.put("duty", user.getDuty());
            values.put("companyAddress", user.getCompanyAddress());
            values.put("companyUrl", user.getCompanyUrl());
        } else if (TABLE_USER_FRIEND.equals(table)) {
            UserInfo user = (UserInfo) obj;
            values.put("userId", user.getUserId());
            values.put("userName", user.getUserName());
            values.put("photoUrl", user.getPhotoUrl());
            values.put("relation", user.getRelation());
            values.put("sortLetter", user.getSortLetter());
            values.put("letter", user.getLetter());
        }
        return values;
    }

    /**
     * The table name is pasted into the SQL text inside quotes, so callers pass one of the two
     * table constants.
     */
    public synchronized static void clearTable(String table) {
        DatabaseHelper helper = new DatabaseHelper(AppConfig.getAppContext());
        SQLiteDatabase database = helper.getWritableDatabase();
        String sql = "delete from '" + table + "';select * from sqlite_sequence;update sqlite_sequence set seq=0 where name = '" + table + "'" + ";";
        try {
            database.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
        database.close();
        helper.close();
    }
}

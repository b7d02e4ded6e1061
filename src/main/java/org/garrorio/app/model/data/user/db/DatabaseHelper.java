/*
 * Creates the two tables behind DbManager in a database file named personal.db: one for the
 * logged-in user's profile and tokens, and one for friends. The schema version is the app's
 * version code, so a build with a higher code makes SQLiteOpenHelper call onUpgrade instead of
 * onCreate on an existing file.
 */
package org.garrorio.app.model.data.user.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.garrorio.app.model.util.DeviceUtil;

public class DatabaseHelper extends SQLiteOpenHelper {

    private String createSql;

    public DatabaseHelper(Context context) {
        super(context, "personal.db", null, DeviceUtil.getVersionCode(context));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names here must match the strings DbManager reads and writes; _id is only a row
        // counter, and userId carries no unique constraint.
        createSql = "create table "
                + " if not exists " + DbManager.TABLE_USER_LOGIN + " (" +
                "_id integer primary key autoincrement, " +
                "userId varchar(50) null, " +
                "userName varchar(50) null, " +
                "userSex integer(50) null, " +
                "userAge integer(50) null, " +
                "hometown varchar(50) null, " +
                "photoUrl varchar(50) null, " +
                "appToken varchar(50) null, " +
                "deviceToken varchar(50) null, " +
                "company varchar(50) null, " +
                "duty varchar(50) null, " +
                "companyAddress varchar(50) null, " +
                "companyUrl varchar(50) null)";
        db.execSQL(createSql);
        // The friend table keeps only the fields shown in a friend list, not the full profile.
        createSql = "create table "
                + " if not exists " + DbManager.TABLE_USER_FRIEND + " (" +
                "_id integer primary key autoincrement, " +
                "userId varchar(50) null, " +
                "userName varchar(50) null, " +
                "photoUrl varchar(50) null, " +
                "relation integer(50) null, " +
                "sortLetter varchar(50) null, " +
                "letter varchar(50) null)";
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

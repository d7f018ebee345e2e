/*
 * Reads and writes rows of one named table in the local SQLite file through a private open helper,
 * which creates table_im_user_info when the file is first made. Each public call opens the
 * database, does its work and closes the helper again, so no connection is kept between calls.
 */
package app.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地表查询 (IM users: table_im_user_info, one row per IM user id). Rows come back as JsonObject
 * keyed by column name.
 */
public class TableQuery {

    private static final String DB_NAME = "im_user_info.db";

    private static final int DB_VERSION = 1;

    private static final String TABLE_IM_USER_INFO = "table_im_user_info";

    private final OpenHelper helper;

    private final String table;

    private TableQuery(Context context, String table) {
        // The application context keeps the helper from holding on to an activity.
        this.helper = new OpenHelper(context.getApplicationContext());
        this.table = table;
    }

    public static TableQuery open(Context context, String table) {
        return new TableQuery(context, table);
    }

    /**
     * 查询所有行, 只取给出的列
     */
    public List<JsonObject> query(String[] columns) {
        // The cursor projects exactly the given columns, so cursor index i is columns[i]; every
        // value is read as a String, and no rows give an empty list.
        List<JsonObject> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query(table, columns, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                JsonObject row = new JsonObject();
                for (int i = 0; i < columns.length; i++) {
                    row.addProperty(columns[i], cursor.getString(i));
                }
                list.add(row);
            }
        } finally {
            cursor.close();
            helper.close();
        }
        return list;
    }

    /**
     * 按 keyColumn = keyValue 更新已有的行, 没有则插入
     */
    public boolean insertOrUpdate(String[] columns, String[] values, String keyColumn, String keyValue) {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            contentValues.put(columns[i], values[i]);
        }
        // columns and values are parallel arrays: values[i] goes into columns[i]. With keyColumn
        // im_user_id and keyValue u1, if no row has that id the update returns 0 and a new row is
        // inserted; insert returning -1 means failure and gives false.
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            int updated = db.update(table, contentValues, keyColumn + " = ?", new String[]{keyValue});
            if (updated > 0) {
                return true;
            }
            return db.insert(table, null, contentValues) != -1;
        } finally {
            helper.close();
        }
    }

    /**
     * onCreate runs only when the database file is first created, and it makes table_im_user_info
     * whatever table name was passed to open.
     */
    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_IM_USER_INFO + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "im_user_id TEXT, "
                    + "im_user_nick TEXT, "
                    + "im_user_head TEXT, "
                    + "im_customer_accountid TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}

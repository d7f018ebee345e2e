/*
 * Opens Label.db at schema version 2 and creates the Label table with an autoincrement id and text
 * columns.
 */
package app.label.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LabelDbHelper extends SQLiteOpenHelper {

    private final static String DB_NAME = "Label.db";

    private final static int DB_VERSION = 2;

    public LabelDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "create table if not exists Label (id integer primary key autoincrement, userId text, agentId text, addTime text, name text)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so stored labels are lost on
        // upgrade.
        db.execSQL("drop table if exists Label");
        onCreate(db);
    }
}

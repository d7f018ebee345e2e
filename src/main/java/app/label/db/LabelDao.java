/*
 * Reads and writes the Label table of the database opened by LabelDbHelper, one row per label
 * holding a user id, agent id, name and add time. Each method gets a writable database from the
 * helper and performs a single insert, delete, update or full-table query.
 */
package app.label.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pritalix.auto.model.todo.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class LabelDao {

    public LabelDbHelper helper;

    public LabelDao(Context context) {
        helper = new LabelDbHelper(context);
    }

    public void insertLabel(String userId, String aId, String name, String time) {

        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("userId", userId);
        values.put("agentId", aId);
        values.put("name", name);
        values.put("addTime", time);
        db.insert("Label", null, values);
    }

    public void deleteLabel(String userId, String name, String addTime) {

        SQLiteDatabase db = helper.getWritableDatabase();
        // A row is deleted only when name, user id and add time all match, so two labels of one
        // user with the same name but different times are kept apart.
        String sql = "name = ? and userId = ? and addTime = ?";
        String[] select = new String[]{ name, userId, addTime};
        db.delete("Label", sql, select);
    }

    public void updateLabel(String userId,
                            String name,
                            String newName,
                            String newTime) {

        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", newName);
        values.put("addTime", newTime);

        // Unlike delete, this match ignores addTime, so every row of this user with the old name
        // is renamed and given newTime.
        String sql = "name = ? and userId = ? ";
        String[] select = new String[]{ name, userId};
        db.update("Label", values, sql, select);
    }

    public List<LabelBean> queryLabels(String uId) {

        List<LabelBean> list = new ArrayList<>();

        SQLiteDatabase db = helper.getWritableDatabase();
        // All rows are loaded and filtered by user in Java, so uId must be non-null. An empty
        // table skips the loop and returns an empty list.
        Cursor cursor = db.query("Label", null, null, null, null, null, null);
        if (cursor.moveToNext()) {
            do {
                //获取表名字段
                String userId = cursor.getString(cursor.getColumnIndex("userId"));
                cursor.getString(cursor.getColumnIndex("agentId"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String addTime = cursor.getString(cursor.getColumnIndex("addTime"));

                if (uId.equals(userId)) {
                    LabelBean bean = new LabelBean("0", name, addTime);
                    list.add(bean);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }
}

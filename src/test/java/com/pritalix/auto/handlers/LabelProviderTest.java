/*
 * Robolectric tests of the label content provider. Rows written by LabelDao and rows written
 * through the resolver share one table, which is queried, updated and deleted through the
 * collection URI or through an item URI with an appended id. The second test checks the two MIME
 * types and that any other path gets null or zero.
 */
package com.pritalix.auto.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.pritalix.auto.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.label.db.LabelDao;

/** Other apps read and write the label history through the provider com.pritalix.provider. */
public class LabelProviderTest extends AppTest {

    static final Uri LABELS = Uri.parse("content://com.pritalix.provider/label");

    /**
     * Values built here always carry agentId A100.
     */
    static ContentValues label(String userId, String name, String addTime) {
        ContentValues values = new ContentValues();
        values.put("userId", userId);
        values.put("agentId", "A100");
        values.put("name", name);
        values.put("addTime", addTime);
        return values;
    }

    static List<String> names(Cursor cursor) {
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
        // The cursor is closed here, so each call needs a fresh query.
        cursor.close();
        return names;
    }

    @Test
    public void labelsAreQueriedInsertedUpdatedAndDeleted() {
        ContentResolver resolver = app.getContentResolver();
        // a label the app's label screen saved
        new LabelDao(app).insertLabel("U1001", "A100", "老客户", "1000");
        Uri vip = resolver.insert(LABELS, label("U1001", "VIP", "2000"));
        // The id appended to the insert URI is ignored: the returned ids 2 and 3 follow the DAO's
        // row, not 99.
        Uri other = resolver.insert(ContentUris.withAppendedId(LABELS, 99), label("U1002", "新客户", "3000"));
        assertEquals(2, ContentUris.parseId(vip));
        assertEquals(3, ContentUris.parseId(other));

        // Sorted by addTime, the DAO's row with 1000 comes before VIP with 2000.
        assertEquals(List.of("老客户", "VIP"), names(resolver.query(LABELS, null, "userId = ?", new String[]{"U1001"}, "addTime")));
        assertEquals(List.of("VIP"), names(resolver.query(vip, new String[]{"name"}, null, null, null)));

        ContentValues rename = new ContentValues();
        rename.put("name", "重要客户");
        // On an item URI the row is updated even though the selection matches no user, so the id
        // decides.
        assertEquals(1, resolver.update(vip, rename, "userId = ?", new String[]{"nobody"}));
        // On the collection URI the selection picks both U1001 rows.
        assertEquals(2, resolver.update(LABELS, label("U1001", "车主", "4000"), "userId = ?", new String[]{"U1001"}));
        // The DAO reads the rename, so the provider and the DAO use the same table.
        assertEquals("车主", new LabelDao(app).queryLabels("U1001").get(0).getName());

        // The item delete removes one row, and the collection delete below removes the remaining
        // two.
        assertEquals(1, resolver.delete(other, null, null));
        assertEquals(2, resolver.delete(LABELS, null, null));
        assertEquals(List.of(), names(resolver.query(LABELS, null, null, null, null)));
    }

    /** The types of the two URI forms; any other path is answered with nothing. */
    @Test
    public void otherPathsAreAnsweredWithNothing() {
        ContentResolver resolver = app.getContentResolver();
        assertEquals("vnd.android.cursor.dir/vnd.com.fxh.provider.label", resolver.getType(LABELS));
        assertEquals("vnd.android.cursor.item/vnd.com.fxh.provider.label", resolver.getType(ContentUris.withAppendedId(LABELS, 1)));
        Uri other = Uri.parse("content://com.pritalix.provider/tag");
        assertNull(resolver.getType(other));
        assertNull(resolver.query(other, null, null, null, null));
        assertNull(resolver.insert(other, label("U1001", "VIP", "1")));
        assertEquals(0, resolver.update(other, label("U1001", "VIP", "1"), null, null));
        assertEquals(0, resolver.delete(other, null, null));
    }
}

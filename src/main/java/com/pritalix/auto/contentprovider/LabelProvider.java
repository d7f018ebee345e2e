/*
 * Maps each ContentProvider operation onto the matching SQLiteDatabase call on the Label table,
 * opened through the LabelDbHelper created once in onCreate. Code 0 passes the caller's selection
 * straight through. Code 1 discards it and matches the id column against the URI's second path
 * segment. URIs that match neither return null from query, getType and insert, and 0 from delete
 * and update.
 */
package com.pritalix.auto.contentprovider;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.label.db.LabelDbHelper;

/**
 * Exposes the "Label" table under authority com.pritalix.provider. "label" matches code 0, the whole
 * table. "label/#" matches code 1, one row by numeric id.
 */
public class LabelProvider extends ContentProvider {

    /**
     * Built once in the static initializer and shared by every instance, so match results do not
     * depend on provider state.
     */
    public static final UriMatcher uriMatcher;

    public LabelDbHelper dbHelper;

    public Context context;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.pritalix.provider", "label", 0);
        uriMatcher.addURI("com.pritalix.provider", "label/#", 1);
    }


    @Override
    public boolean onCreate() {

        context = getContext();
        dbHelper = new LabelDbHelper(context);

        return true;
    }

    @Nullable
    @SuppressLint("Recycle")
    @Override
    public Cursor query(@NonNull Uri uri,
                        @Nullable String[] projection,
                        @Nullable String selection,
                        @Nullable String[] selectionArgs,
                        @Nullable String sortOrder) {

        // The readable database is opened before matching, so even an unmatched URI opens it.
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        switch (uriMatcher.match(uri)) {
            case 0:
                return database.query("Label", projection,
                        selection, selectionArgs, null, null, sortOrder);
            case 1:
                // For "label/7" the path segments are ["label", "7"], so get(1) is "7", bound as a
                // selection argument rather than joined into the SQL.
                String id = uri.getPathSegments().get(1);
                return database.query("Label", projection,
                        "id = ?", new String[]{id}, null, null, sortOrder);
            default:
                break;

        }
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        switch (uriMatcher.match(uri)) {
            case 0:
                // Directory MIME type for the whole table and item type for one row, following
                // Android's cursor MIME convention.
                return "vnd.android.cursor.dir/vnd.com.fxh.provider.label";
            case 1:
                return "vnd.android.cursor.item/vnd.com.fxh.provider.label";
            default:
                break;
        }

        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {

        SQLiteDatabase database = dbHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)) {
            case 0:
            case 1:
                // Both codes insert a new row, so the id in a "label/#" URI is ignored.
                // SQLiteDatabase.insert returns -1 on failure, which then appears as "label/-1" in
                // the returned URI.
                long newLabelId = database.insert("Label", null, values);
                return Uri.parse("content://com.pritalix.provider/label/" + newLabelId);
            default:
                break;
        }
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {

        // Stays 0 for an unmatched URI, reported as no rows deleted.
        int deleteLabel = 0;

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case 0:
                deleteLabel = database.delete("Label",
                        selection, selectionArgs);
                break;
            case 1:
                String id = uri.getPathSegments().get(1);
                deleteLabel = database.delete("Label",
                        "id = ?", new String[]{id});
                break;
            default:
                break;

        }

        return deleteLabel;
    }

    @Override
    public int update(@NonNull Uri uri,
                      @Nullable ContentValues values,
                      @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        int updateLabel = 0;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case 0:

                // A null selection updates every row of the table.
                updateLabel = database.update("Label", values, selection, selectionArgs);
                break;
            case 1:
                String id = uri.getPathSegments().get(1);
                updateLabel = database.update("Label", values,
                        "id = ?", new String[]{id});
                break;
            default:
                break;
        }
        return updateLabel;
    }
}

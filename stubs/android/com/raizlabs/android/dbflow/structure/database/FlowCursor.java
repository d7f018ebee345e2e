// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.database.FlowCursor): a cursor that
// reads columns by name.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    /** The column's value, or null when the column is absent or NULL. */
    public String getStringOrDefault(String columnName) {
        int index = getColumnIndex(columnName);
        if (index != -1 && !isNull(index)) {
            return getString(index);
        }
        return null;
    }
}

// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.database.DatabaseStatement): a
// compiled SQLite statement whose values are bound as parameters.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * DBFlow declares DatabaseStatement as an interface; this stub is a class wrapping one
 * SQLiteStatement.
 */
public class DatabaseStatement {

    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindStringOrNull(int index, String value) {
        if (value != null) {
            statement.bindString(index, value);
        } else {
            statement.bindNull(index);
        }
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}

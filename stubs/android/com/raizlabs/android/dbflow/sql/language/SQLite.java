// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.SQLite): entry point of the query
// language.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /** SELECT of all columns. */
    public static Select select() {
        return new Select(false);
    }

    /** SELECT COUNT(*). */
    public static Select selectCountOf() {
        return new Select(true);
    }
}

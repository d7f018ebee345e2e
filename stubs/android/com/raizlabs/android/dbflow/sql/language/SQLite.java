// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.SQLite): entry point of the query
// language.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    /** SELECT of the given columns, or of all columns when none are given. */
    public static Select select(IProperty... properties) {
        return new Select(false, properties);
    }

    /** SELECT COUNT(...) of the given columns, or COUNT(*). */
    public static Select selectCountOf(IProperty... properties) {
        return new Select(true, properties);
    }
}

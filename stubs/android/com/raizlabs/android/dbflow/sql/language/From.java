// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.From): the FROM part of a query.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {

    final Select select;
    final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator condition) {
        return new Where<>(this, condition);
    }
}

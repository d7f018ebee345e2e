// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Where): a query's WHERE part and
// the calls that run it on the table's database, with the values as SQL parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final SQLOperator condition;

    Where(From<T> from, SQLOperator condition) {
        this.from = from;
        this.condition = condition;
    }

    private String buildQuery(ModelAdapter<T> adapter, List<String> args, String suffix) {
        StringBuilder query = new StringBuilder(from.select.getQuery())
                .append(" FROM ").append(adapter.getTableName()).append(" WHERE ");
        condition.appendConditionToQuery(query, args);
        return query.append(suffix).toString();
    }

    private FlowCursor query(DatabaseWrapper wrapper, ModelAdapter<T> adapter, String suffix) {
        List<String> args = new ArrayList<>();
        String query = buildQuery(adapter, args, suffix);
        return wrapper.rawQuery(query, args.toArray(new String[0]));
    }

    /** The first matching row as a model, or null when no row matches. */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        FlowCursor cursor = query(adapter.getDatabaseDefinition().getWritableDatabase(), adapter, " LIMIT 1");
        try {
            return cursor.moveToFirst() ? adapter.loadFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /** Whether the query finds anything: a count above 0 for a count query, any row otherwise. */
    public boolean hasData(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        FlowCursor cursor = query(wrapper, adapter, "");
        try {
            if (from.select.isCount()) {
                return cursor.moveToFirst() && cursor.getLong(0) > 0;
            }
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}

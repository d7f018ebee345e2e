// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.SQLOperator): a WHERE condition.
// Values go into args and the SQL holds a ? for each.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}

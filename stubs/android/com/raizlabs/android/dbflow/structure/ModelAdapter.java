// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.ModelAdapter): the per-table adapter
// that the annotation processor generates (X_Table). The generated subclass supplies the SQL and
// the binding of values; this base class saves (inserts or updates) models with them.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

public abstract class ModelAdapter<TModel> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract TModel newInstance();

    public abstract String getCreationQuery();

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract String getUpdateStatementQuery();

    public abstract String getCompiledStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToInsertValues(ContentValues values, TModel model);

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    /** Fills a new model from the cursor's current row. */
    public TModel loadFromCursor(FlowCursor cursor) {
        TModel model = newInstance();
        loadFromCursor(cursor, model);
        return model;
    }

    /** Updates the row with the model's primary key, or inserts one when there is none. */
    public boolean save(TModel model, DatabaseWrapper wrapper) {
        // Unlike DBFlow's ModelSaver, this stub returns the update's result directly: an update
        // that changes no row is not followed by an insert, and no model-change notification is
        // sent.
        if (exists(model, wrapper)) {
            return update(model, wrapper);
        }
        return insert(model, wrapper) > -1;
    }

    public void saveAll(Collection<TModel> models) {
        DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
        for (TModel model : models) {
            save(model, wrapper);
        }
    }

    /**
     * DBFlow reuses a cached insert statement; this stub compiles, runs and closes a new one on
     * each call.
     */
    public long insert(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getCompiledStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}

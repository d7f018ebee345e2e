// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.DatabaseDefinition): one SQLite
// database, named by its @Database class, holding the tables of its model adapters.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseDefinition {

    private final Class<?> databaseClass;
    private final String databaseName;
    private final int databaseVersion;
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper openHelper;
    private DatabaseWrapper writableDatabase;

    public DatabaseDefinition(Class<?> databaseClass) {
        this.databaseClass = databaseClass;
        Database database = databaseClass.getAnnotation(Database.class);
        if (database == null) {
            throw new IllegalArgumentException(databaseClass + " is not annotated with @Database");
        }
        databaseName = database.name().isEmpty() ? databaseClass.getSimpleName() : database.name();
        databaseVersion = database.version();
    }

    public <T> void addModelAdapter(ModelAdapter<T> modelAdapter) {
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public Class<?> getAssociatedDatabaseClassFile() {
        return databaseClass;
    }

    public String getDatabaseFileName() {
        return databaseName + ".db";
    }

    /** Opens the database file, creating the tables of every adapter the first time. */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            openHelper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseFileName(), null, databaseVersion) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // On a version change this stub only runs the creation queries again, whereas
                    // DBFlow also runs the database's migrations.
                    createTables(db);
                }
            };
            writableDatabase = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return writableDatabase;
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        writableDatabase = null;
    }
}

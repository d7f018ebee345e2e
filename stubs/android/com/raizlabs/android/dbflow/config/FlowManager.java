// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.FlowManager): the entry point that
// holds the app context and finds the database and the model adapter of each model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {

    private static FlowConfig config;
    private static DatabaseHolder databaseHolder;

    private FlowManager() {
    }

    /** Registers the app's databases; a later init (a new Application) closes the old ones. */
    public static synchronized void init(FlowConfig flowConfig) {
        // DBFlow's init does not close databases opened by an earlier call; this stub closes them
        // and replaces the holder.
        if (databaseHolder != null) {
            for (DatabaseDefinition definition : databaseHolder.getDatabaseDefinitions()) {
                definition.close();
            }
        }
        config = flowConfig;
        databaseHolder = new GeneratedDatabaseHolder();
        if (flowConfig.openDatabasesOnInit()) {
            for (DatabaseDefinition definition : databaseHolder.getDatabaseDefinitions()) {
                definition.getWritableDatabase();
            }
        }
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("You must call FlowManager.init() first");
        }
        return config.getContext();
    }

    private static DatabaseHolder holder() {
        if (databaseHolder == null) {
            throw new IllegalStateException("You must call FlowManager.init() first");
        }
        return databaseHolder;
    }

    /**
     * Unregistered classes raise IllegalArgumentException in these lookups, whereas DBFlow throws
     * its own InvalidDBConfiguration.
     */
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder().getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("Database " + databaseClass.getName() + " is not registered");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder().getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("Model " + table.getName() + " is not registered with a database");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("Model " + modelClass.getName() + " has no model adapter");
        }
        return adapter;
    }
}

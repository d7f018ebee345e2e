// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.FlowConfig): the settings handed to
// FlowManager.init.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowConfig {

    private final Context context;
    private final boolean openDatabasesOnInit;

    FlowConfig(Builder builder) {
        context = builder.context;
        openDatabasesOnInit = builder.openDatabasesOnInit;
    }

    public Context getContext() {
        return context;
    }

    public boolean openDatabasesOnInit() {
        return openDatabasesOnInit;
    }

    public static class Builder {

        final Context context;
        boolean openDatabasesOnInit;

        public Builder(Context context) {
            // When getApplicationContext() is null this stub keeps the passed context, whereas
            // DBFlow's Builder stores the application context as given.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** Opens (and creates) every database in init instead of on first use. */
        public Builder openDatabasesOnInit(boolean openDatabasesOnInit) {
            this.openDatabasesOnInit = openDatabasesOnInit;
            return this;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}

// Stand-in for the class DBFlow 4's annotation processor generates
// (com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder): it registers this app's @Database
// class app.model.base.AppDatabase and the table adapter the sources already hold for it
// (com.pritalix.auto.model.UserInfo_Table, the processor's output for UserInfo).
package com.raizlabs.android.dbflow.config;

import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.model.UserInfo_Table;

import app.model.base.AppDatabase;

public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        DatabaseDefinition appDatabase = new DatabaseDefinition(AppDatabase.class);
        appDatabase.addModelAdapter(new UserInfo_Table(appDatabase));
        putDatabase(appDatabase);
        putDatabaseForTable(UserInfo.class, appDatabase);
    }
}

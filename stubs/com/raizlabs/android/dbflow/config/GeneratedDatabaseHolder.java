// Stands in for DBFlow 4 (com.raizlabs.android.dbflow): the holder its annotation processor would
// generate for this app, written from the app's AppDatabase (name, version) and its four generated
// tables (User_Table, NactionBean_Table, OrgClassBean_Table, OrgSearchInfoBean_Table).
package com.raizlabs.android.dbflow.config;

import com.syralor.zfparth.factory.model.api.User_Table;
import com.syralor.zfparth.factory.model.api.table.NactionBean_Table;
import com.syralor.zfparth.factory.model.api.table.OrgClassBean_Table;
import com.syralor.zfparth.factory.model.data.AppDatabase;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean_Table;

/**
 * Registers AppDatabase and its tables.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        putDatabase(new AppDatabaseDefinition(this));
    }

    /**
     * AppDatabase: file AppDatabase.db, version AppDatabase.VERSION, with the four tables.
     */
    static final class AppDatabaseDefinition extends DatabaseDefinition {

        AppDatabaseDefinition(DatabaseHolder holder) {
            addModelAdapter(new User_Table(holder, this), holder);
            addModelAdapter(new NactionBean_Table(holder, this), holder);
            addModelAdapter(new OrgClassBean_Table(holder, this), holder);
            addModelAdapter(new OrgSearchInfoBean_Table(holder, this), holder);
        }

        @Override
        public String getDatabaseName() {
            return AppDatabase.NAME;
        }

        @Override
        public int getDatabaseVersion() {
            return AppDatabase.VERSION;
        }
    }
}

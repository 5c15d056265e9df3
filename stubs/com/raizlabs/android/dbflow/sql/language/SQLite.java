// Stands in for DBFlow 4 (com.raizlabs.android.dbflow), written from this app's callers: the
// generated *_Table adapters, Account and BaseModel. Only what they call, done on Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Entry point of the query language: select().from(X.class).where(...), selectCountOf() for the
 * tables' exists checks, and delete(X.class).
 */
public class SQLite {

    /**
     * SELECT * ...
     */
    public static Select select() {
        return new Select(false);
    }

    /**
     * SELECT COUNT(*) ...
     */
    public static Select selectCountOf() {
        return new Select(true);
    }

    /**
     * Deletes every row of the model's table. Account.clearAccount calls this as a statement to
     * empty the User table at logout, so the delete runs here at once.
     */
    public static <T> void delete(Class<T> table) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        adapter.getDatabaseDefinition().getWritableDatabase()
                .delete(adapter.getTableName(), null, null);
    }
}

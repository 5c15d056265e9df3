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
     * DELETE FROM the model's table; Account.clearAccount runs it with execute() at logout.
     */
    public static <T> From<T> delete(Class<T> table) {
        return new From<>(table, false);
    }
}

// Stands in for DBFlow 4 (com.raizlabs.android.dbflow), written from this app's callers: the
// generated *_Table adapters, Account and BaseModel. Only what they call, done on Android's SQLite.
package com.raizlabs.android.dbflow.sql;

/**
 * Quoting of SQL names with backticks, as the generated tables write them.
 */
public class QueryBuilder {

    /**
     * Returns the name wrapped in backticks, or unchanged when it is already wrapped, so "id" and
     * "`id`" both give "`id`".
     */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}

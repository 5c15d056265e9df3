// Stands in for DBFlow 4 (com.raizlabs.android.dbflow), written from this app's callers: the
// generated *_Table adapters, Account and BaseModel. Only what they call, done on Android's SQLite.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of a table, as listed in each table's ALL_COLUMN_PROPERTIES.
 */
public interface IProperty<P extends IProperty> {

    /**
     * The column name as it appears in SQL, quoted with backticks.
     */
    String getQuery();
}

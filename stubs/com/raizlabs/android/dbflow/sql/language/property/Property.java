// Stands in for DBFlow 4 (com.raizlabs.android.dbflow), written from this app's callers: the
// generated *_Table adapters, Account and BaseModel. Only what they call, done on Android's SQLite.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * One column of a model's table; builds the conditions used in where clauses.
 */
public class Property<T> implements IProperty<Property<T>> {

    private final String columnName;

    /**
     * @param table the model class the column belongs to; SQL here needs only the column name
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * column = value; the value is bound as a parameter.
     */
    public Operator<T> eq(T value) {
        return new Operator<>(this, "=", value);
    }

    /**
     * column LIKE pattern; the pattern (with its own % and _) is bound as a parameter.
     */
    public Operator<T> like(String pattern) {
        return new Operator<>(this, " LIKE ", pattern);
    }
}

// Stands in for DBFlow 4 (com.raizlabs.android.dbflow), written from this app's callers: the
// generated *_Table adapters, Account and BaseModel. Only what they call, done on Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/**
 * A comparison of one column with a value, e.g. `id`=? or `name` LIKE ?. The value always goes in
 * as a parameter; SQLite's column affinity turns a bound "42" into 42 for an INTEGER column.
 */
public class Operator<T> implements SQLOperator {

    private final IProperty<?> property;
    private final String operation;
    private final Object value;

    public Operator(IProperty<?> property, String operation, Object value) {
        this.property = property;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(property.getQuery());
        if (value == null) {
            // SQL never finds "= NULL" true, so a null value is compared with IS.
            query.append(" IS NULL");
        } else {
            query.append(operation).append('?');
            args.add(String.valueOf(value));
        }
    }
}

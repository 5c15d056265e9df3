// Stands in for DBFlow 4 (com.raizlabs.android.dbflow), written from this app's callers: the
// generated *_Table adapters, Account and BaseModel. Only what they call, done on Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition of a where clause: a single Operator or an OperatorGroup.
 */
public interface SQLOperator {

    /**
     * Appends this condition with ? placeholders to the query and its values, in order, to args.
     */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}

// Stands in for DBFlow 4 (com.raizlabs.android.dbflow), written from this app's callers: the
// generated *_Table adapters, Account and BaseModel. Only what they call, done on Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A query on one model's table with its where conditions (ANDed); runs it and loads the rows
 * through the table's adapter.
 */
public class From<T> {

    private final Class<T> table;
    private final boolean count;
    private final OperatorGroup conditions = OperatorGroup.clause();

    From(Class<T> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    public From<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            conditions.and(operator);
        }
        return this;
    }

    /**
     * Every matching row as a model; an empty list when none matches.
     */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = query(adapter, database(adapter), "")) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * The first matching row as a model, or null when none matches.
     */
    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        try (Cursor cursor = query(adapter, database(adapter), " LIMIT 1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }

    /**
     * True when at least one row matches, run on the given database.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        try (Cursor cursor = query(adapter, wrapper, "")) {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !count || cursor.getLong(0) > 0;
        }
    }

    /**
     * Deletes every row of the table: the statement that SQLite.delete(X.class) builds.
     */
    public void execute() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        database(adapter).delete(adapter.getTableName(), null, null);
    }

    private static DatabaseWrapper database(ModelAdapter<?> adapter) {
        return adapter.getDatabaseDefinition().getWritableDatabase();
    }

    private Cursor query(ModelAdapter<T> adapter, DatabaseWrapper wrapper, String suffix) {
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(count ? "COUNT(*)" : "*")
                .append(" FROM ").append(adapter.getTableName());
        List<String> args = new ArrayList<>();
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        sql.append(suffix);
        return wrapper.rawQuery(sql.toString(), args.toArray(new String[0]));
    }
}

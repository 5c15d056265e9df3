// Stands in for DBFlow 4 (com.raizlabs.android.dbflow), written from this app's callers: the
// generated *_Table adapters, Account and BaseModel. Only what they call, done on Android's SQLite.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the app's databases and of each model class's table adapter. The app's own holder
 * (GeneratedDatabaseHolder) fills it.
 */
public abstract class DatabaseHolder {

    private final List<DatabaseDefinition> databases = new ArrayList<>();
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();

    void putDatabase(DatabaseDefinition database) {
        databases.add(database);
    }

    void putModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.put(adapter.getModelClass(), adapter);
    }

    @SuppressWarnings("unchecked")
    <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return (ModelAdapter<T>) modelAdapters.get(modelClass);
    }

    void close() {
        for (DatabaseDefinition database : databases) {
            database.close();
        }
    }
}

// Stands in for DBFlow 4 (com.raizlabs.android.dbflow), written from this app's callers: the
// generated *_Table adapters, Account and BaseModel. Only what they call, done on Android's SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Holds the application context and the app's database registry (GeneratedDatabaseHolder).
 * Factory.setup calls init once per Application start.
 */
public final class FlowManager {

    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Registers the app's databases; each is opened on first use. A second call (a new Application
     * in the same process, as under tests) closes the databases of the first.
     */
    public static synchronized void init(Context context) {
        if (holder != null) {
            holder.close();
        }
        FlowManager.context = context.getApplicationContext();
        holder = new GeneratedDatabaseHolder();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The table adapter of a model class registered by init.
     */
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return holder.getModelAdapter(modelClass);
    }
}

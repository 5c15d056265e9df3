package com.syralor.zfparth.factory;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.syralor.zfparth.common.app.Application;
import com.syralor.zfparth.factory.persistence.Account;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Entry to the data layer: the application context, a background pool for work off the main
 * thread (uploads, history reads), and the start-up of local data.
 */
public class Factory {

    private static final Factory instance = new Factory();

    private final Executor executor = Executors.newFixedThreadPool(4);

    private Factory() {
    }

    /**
     * Starts the local data: the DBFlow database, then the account saved in SharedPreferences.
     * The Application calls this from onCreate.
     */
    public static void setup() {
        FlowManager.init(app());
        Account.load(app());
    }

    /**
     * The running Application.
     */
    public static Application app() {
        return Application.getInstance();
    }

    /**
     * Runs the runnable on the background pool.
     */
    public static void runOnAsync(Runnable runnable) {
        instance.executor.execute(runnable);
    }
}

/*
 * Stand-in for Genius kit-handler (net.qiujuer.genius:kit-handler), which no registry serves.
 * Written from this app's callers: HistoryHelper, ImageHelper and RegisterPresenter switch back to
 * the main thread with onUiAsync.
 */
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs an {@link Action} on the main (UI) thread or on a background thread.
 */
public final class Run {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private Run() {
    }

    /**
     * Runs the action on the main thread without blocking the caller: at once when the caller is
     * already on the main thread, otherwise posted to the main looper.
     */
    public static void onUiAsync(final Action action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.call();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                action.call();
            }
        });
    }

    /**
     * Runs the action on a background thread.
     */
    public static void onBackground(final Action action) {
        BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {
                action.call();
            }
        });
    }
}

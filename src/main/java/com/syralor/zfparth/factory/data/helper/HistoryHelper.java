/*
 * Reads the saved history strings from the local database on a background thread and delivers them
 * to the callback on the UI thread.
 */
package com.syralor.zfparth.factory.data.helper;

import com.syralor.zfparth.factory.Factory;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.Model;

import java.util.List;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class HistoryHelper {

    public static void searchHistoryInfo(final DataSource.Callback<List<String>> callback) {
        Factory.runOnAsync(new Runnable() {
            @Override
            public void run() {
                // The query runs inside Factory.runOnAsync, and the result is posted back with
                // Run.onUiAsync. No failure path exists here, so onDataNotAvailable is never
                // called.
                List<String> historys = Model.getInstance().getDbManager().getTableDao().queryData("");
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        callback.onDataLoaded(historys);
                    }
                });
            }
        });
    }
}

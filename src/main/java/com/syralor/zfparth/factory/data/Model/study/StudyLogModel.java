/*
 * Sends one StudyLog record through the Activity subscription path. It reports the returned list
 * of strings, or the failure message, to the caller's DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.study;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.study.StudyLog;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class StudyLogModel extends BaseModule {

    public StudyLogModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * Each call posts the given log once, and nothing is retried here. A failure only reaches the
     * callback as text.
     */
    public void studyLog(StudyLog log, final DataSource.Callback<List<String>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.studyLog(log), new MyObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

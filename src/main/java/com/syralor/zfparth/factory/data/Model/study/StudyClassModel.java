/*
 * Loads the study class data for one org value through the Activity subscription path. It passes
 * the resulting StudyClassBean, or the error text, to the caller's DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.study;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.StudyClassBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class StudyClassModel extends BaseModule {
    public StudyClassModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * The org string is forwarded as the only request parameter; no local checks are made on it,
     * even when it is empty or null.
     */
    public void studyClass(String org, final DataSource.Callback<StudyClassBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.studtClassList(org), new MyObserver<StudyClassBean>() {
            @Override
            public void onSuccess(StudyClassBean studyClassBean) {
                callback.onDataLoaded(studyClassBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

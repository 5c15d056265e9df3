/*
 * Fetches a StudyDataBean for a unique key. studyPlanRecord takes the RemoteService from the
 * RetrofitUtils singleton, passes the request and a MyObserver to the inherited
 * doActivitySubscribe, and relays the result to the caller's DataSource.Callback. The bean goes to
 * onDataLoaded and the error message to onDataNotAvailable, and nothing is kept in the model
 * between calls.
 */
package com.syralor.zfparth.factory.data.Model.study.plan;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.StudyDataBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class PlanModel extends BaseModule {
    public PlanModel(Activity baseActivity) {
        super(baseActivity);
    }

    public void studyPlanRecord(String unique,
                                DataSource.Callback<StudyDataBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.studyPlanRecord(unique),new MyObserver<StudyDataBean>() {
            @Override
            public void onSuccess(StudyDataBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

/*
 * Requests data as an IntegralBean: studyRank passes the caller's map to the studyRank endpoint of
 * the RemoteService from the RetrofitUtils singleton and subscribes through the inherited
 * doActivitySubscribe. A MyObserver relays the bean to onDataLoaded or the error text to
 * onDataNotAvailable.
 */
package com.syralor.zfparth.factory.data.Model.study.integral;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.IntegralBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class IntegralModel extends BaseModule {
    public IntegralModel(Activity baseActivity) {
        super(baseActivity);
    }


    /**
     * The map goes to the service as given and is not checked here, so the caller must fill in
     * whatever the request needs.
     */
    public void studyRank(Map<String,Object> map,DataSource.Callback<IntegralBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.studyRank(map),new MyObserver<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

/*
 * Sends a Learn object to the recordLearn endpoint of the RemoteService from the RetrofitUtils
 * singleton and subscribes through the inherited doActivitySubscribe. A MyObserver relays the
 * reply, a list of strings, to the caller's onDataLoaded, or the error message to
 * onDataNotAvailable. The model keeps no state between calls.
 */
package com.syralor.zfparth.factory.data.Model.study.plan;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.Learn;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class LearnModel extends BaseModule {
    public LearnModel(Activity baseActivity) {
        super(baseActivity);
    }

    public void recordLearn(Learn learn,DataSource.Callback<List<String>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.recordLearn(learn),new MyObserver<List<String>>() {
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

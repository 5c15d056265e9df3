/*
 * Fetches a CountNumberBean through the remote studyTimeRank call and passes the result or the
 * failure message to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.CountNumberBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class CountModel extends BaseModule {

    public CountModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The method name matches RemoteService.studyTimeRank, but the result is delivered as a
     * CountNumberBean. The rules map goes through unchanged.
     */
    public void studyTimeRank(Map<String, Object> rules, DataSource.Callback<CountNumberBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.studyTimeRank(rules), new MyObserver<CountNumberBean>() {
            @Override
            public void onSuccess(CountNumberBean integralBeans) {
                callback.onDataLoaded(integralBeans);
            }

            // A failure is reported only as the observer's message string.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}

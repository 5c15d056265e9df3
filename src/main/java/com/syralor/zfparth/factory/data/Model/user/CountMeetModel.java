/*
 * Fetches a CountMeetingBean through the remote countMeet call and forwards the result or the
 * failure message to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.CountMeetingBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class CountMeetModel extends BaseModule {

    public CountMeetModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The rules map becomes the request parameters unchanged. The request runs under the fragment
     * given to the constructor, and the outcome arrives only through the callback.
     */
    public void countMeet(Map<String, Object> rules, DataSource.Callback<CountMeetingBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.countMeet(rules), new MyObserver<CountMeetingBean>() {
            @Override
            public void onSuccess(CountMeetingBean integralBeans) {
                callback.onDataLoaded(integralBeans);
            }

            // The observer's error text is passed on unchanged.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}

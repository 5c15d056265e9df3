/*
 * Sends a course subscription built from a SubscribeBean through the courseSubscribe request. It
 * reports the returned list of strings, or the error text, to a DataSource.Callback. The two
 * methods are identical apart from the inherited subscribe helper, doFragmentSubscribe or
 * doActivitySubscribe. The two constructors let an instance be built from either screen type.
 */
package com.syralor.zfparth.factory.data.Model.study;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.study.SubscribeBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class SubscribeModel extends BaseModule {


    public SubscribeModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public SubscribeModel(Activity baseActivity) {
        super(baseActivity);
    }

    // 添加订阅
    public void courseSubscribeFragmnet(SubscribeBean bean,
                                final DataSource.Callback<List<String>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The Fragment path is used here. The bean is sent as given and the reply list is relayed
        // unchanged.
        doFragmentSubscribe(service.courseSubscribe(bean), new MyObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> bean) {
                callback.onDataLoaded(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    // 添加订阅
    public void courseSubscribeActivity(SubscribeBean bean,
                                final DataSource.Callback<List<String>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // Same request as courseSubscribeFragmnet; only the subscribe helper differs, so any
        // change to the handling must be made in both methods.
        doActivitySubscribe(service.courseSubscribe(bean), new MyObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> bean) {
                callback.onDataLoaded(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

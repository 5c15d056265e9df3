/*
 * Fetches badge data as a BadgeResultBean for a unique key. medalList takes the RemoteService from
 * the RetrofitUtils singleton and passes the request and a MyObserver to the inherited
 * doActivitySubscribe. It relays the reply to the caller's DataSource.Callback: the bean to
 * onDataLoaded, the error message to onDataNotAvailable. Nothing is stored in the model between
 * calls.
 */
package com.syralor.zfparth.factory.data.Model.study.badge;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.BadgeResultBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class BadgeModel extends BaseModule {
    public BadgeModel(Activity baseActivity) {
        super(baseActivity);
    }

    public void medalList(String unique, DataSource.Callback<BadgeResultBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.medalList(unique),new MyObserver<BadgeResultBean>() {
            @Override
            public void onSuccess(BadgeResultBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

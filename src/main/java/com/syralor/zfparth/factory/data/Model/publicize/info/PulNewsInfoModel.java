/*
 * Fetches one news item for an activity-hosted caller. pulNewsInfo sends id, type and uid to the
 * service's newsInfo call through doActivitySubscribe and relays the NewsBean or the failure
 * message to the callback.
 */
package com.syralor.zfparth.factory.data.Model.publicize.info;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class PulNewsInfoModel extends BaseModule {

    public PulNewsInfoModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * All three arguments are Strings passed in the order id, type, uid, so swapping two compiles
     * but sends the wrong values.
     */
    public void pulNewsInfo(String id, String type, String uid, DataSource.Callback<NewsBean> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(server.newsInfo(id, type, uid), new MyObserver<NewsBean>() {
            @Override
            public void onSuccess(NewsBean newsBean) {
                callback.onDataLoaded(newsBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }
}

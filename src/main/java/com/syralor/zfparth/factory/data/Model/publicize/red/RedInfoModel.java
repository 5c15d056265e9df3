/*
 * Loads one RedStarBean for an activity-hosted caller. redInfo passes id and uid to the service's
 * redInfo call through doActivitySubscribe and relays the bean or the failure message to the
 * callback.
 */
package com.syralor.zfparth.factory.data.Model.publicize.red;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class RedInfoModel extends BaseModule {

    public RedInfoModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * Both arguments are Strings in the order id then uid, so a swap compiles but sends the wrong
     * values.
     */
    public void redInfo(String id, String uid, DataSource.Callback<RedStarBean> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(server.redInfo(id, uid), new MyObserver<RedStarBean>() {
            @Override
            public void onSuccess(RedStarBean redStarBean) {
                callback.onDataLoaded(redStarBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }
}

/*
 * Loads the recommend page data for a fragment-hosted caller. recommendPage sends the query map to
 * the service's recommendPage call through doFragmentSubscribe and hands the PublicizeResultBean,
 * or the failure message, to the callback.
 */
package com.syralor.zfparth.factory.data.Model.publicize.home;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.PublicizeResultBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

import retrofit2.http.QueryMap;

public class PublicizeHomeModel extends BaseModule {
    public PublicizeHomeModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public void recommendPage(@QueryMap Map<String, Object> data, DataSource.Callback<PublicizeResultBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.recommendPage(data), new MyObserver<PublicizeResultBean>() {
            @Override
            public void onSuccess(PublicizeResultBean publicizeResultBean) {
                callback.onDataLoaded(publicizeResultBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }
}

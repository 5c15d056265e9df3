/*
 * Fetches the home page data for an organization id and hands the HomeResultInfo, or the error
 * message, to the caller's callback.
 */
package com.syralor.zfparth.factory.data.Model.home;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.HomeResultInfo;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

/**
 * 首页相关请求Model
 */

public class HomeModel extends BaseModule {

    /**
     * Only a Fragment constructor exists, so requests here go through doFragmentSubscribe.
     */
    public HomeModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public void getHomeInfo(String orgId, final DataSource.Callback<HomeResultInfo> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The orgId string is passed to getHomeInfo as it is, with no check here for null or
        // empty.
        doFragmentSubscribe(service.getHomeInfo(orgId), new MyObserver<HomeResultInfo>() {
            @Override
            public void onSuccess(HomeResultInfo data) {
                callback.onDataLoaded(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }

        });

    }

}

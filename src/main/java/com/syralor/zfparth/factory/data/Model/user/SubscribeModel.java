/*
 * Loads the subscription list as HotBean items from the remote service. The class can only be
 * built from a Fragment, and it subscribes through doFragmentSubscribe. A successful result goes
 * to onDataLoaded, and a failure's message goes to onDataNotAvailable.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.ArrayList;
import java.util.Map;

public class SubscribeModel extends BaseModule {

    public SubscribeModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * The request map is passed unchanged to remoteService.subscribeList, and this method adds no
     * parameters of its own.
     */
    public void subscribeList(Map<String, Object> request, final DataSource.Callback<ArrayList<HotBean>> callback) {
        RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(remoteService.subscribeList(request), new MyObserver<ArrayList<HotBean>>() {
            @Override
            public void onSuccess(ArrayList<HotBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

}

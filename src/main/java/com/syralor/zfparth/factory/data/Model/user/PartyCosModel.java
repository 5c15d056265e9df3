/*
 * Loads a PartyCosBean through the remote partyCos call and relays the outcome to a DataSource
 * callback: data to onDataLoaded, the observer's message to onDataNotAvailable.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.PartyCosBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class PartyCosModel extends BaseModule {

    public PartyCosModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The rules map becomes the request parameters unchanged. The request is started through
     * doFragmentSubscribe with the fragment passed to the constructor.
     */
    public void partyCos(Map<String, Object> rules, DataSource.Callback<PartyCosBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.partyCos(rules), new MyObserver<PartyCosBean>() {
            @Override
            public void onSuccess(PartyCosBean partyCosBean) {
                callback.onDataLoaded(partyCosBean);
            }

            // The failure string is forwarded without changes.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}

/*
 * Loads the VR item list for an id from the remote service and passes it to a DataSource.Callback.
 * Observer success is mapped to onDataLoaded and failure to onDataNotAvailable with the error
 * text.
 */
package com.syralor.zfparth.factory.data.Model.vr;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.VRBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class VrModel extends BaseModule {

    public VrModel(Activity baseActivity) {
        super(baseActivity);
    }

    public VrModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Subscribes through doFragmentSubscribe whichever constructor built the model. The id goes
     * unchanged to remoteService.getVrIndex.
     */
    public void getVrIndex(String id, final DataSource.Callback<List<VRBean>> callback) {
        RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(remoteService.getVrIndex(id), new MyObserver<List<VRBean>>() {
            @Override
            public void onSuccess(List<VRBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

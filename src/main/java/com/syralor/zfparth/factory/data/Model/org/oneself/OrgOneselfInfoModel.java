/*
 * Fetches one OrgPartBean record by id through the RemoteService from RetrofitUtils and reports
 * the outcome to a DataSource.Callback. The request is subscribed through BaseModule's
 * doActivitySubscribe, which is why the model is built from an Activity.
 */
package com.syralor.zfparth.factory.data.Model.org.oneself;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class OrgOneselfInfoModel extends BaseModule {

    public OrgOneselfInfoModel(Activity baseActivity) {
        super(baseActivity);
    }

    public void getConstructionInfo(String id, final DataSource.Callback<OrgPartBean> callback) {
        // The service is fetched from the RetrofitUtils singleton on every call rather than kept
        // in a field.
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.getConstructionInfo(id), new MyObserver<OrgPartBean>() {
            @Override
            public void onSuccess(OrgPartBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

/*
 * Loads a single OrgPartBean by id via service.getMoralInfo and passes either the result or the
 * error message to a DataSource.Callback. The call is subscribed with doActivitySubscribe, so the
 * model takes an Activity.
 */
package com.syralor.zfparth.factory.data.Model.org.party;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class OrgPartyInfoModel extends BaseModule {

    public OrgPartyInfoModel(Activity baseActivity) {
        super(baseActivity);
    }

    /*
     * 获取基层风采详情
     * */
    public void getMoralInfo(String id, final DataSource.Callback<OrgPartBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.getMoralInfo(id), new MyObserver<OrgPartBean>() {
            @Override
            public void onSuccess(OrgPartBean result) {
                // The bean is handed over as received, without a null check.
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure arrives only as a message string, which goes to onDataNotAvailable.
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

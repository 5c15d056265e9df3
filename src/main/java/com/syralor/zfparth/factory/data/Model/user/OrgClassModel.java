/*
 * Looks up a list of OrgClassBean items for an organisation id through the remote getOrg call and
 * forwards the result or the error text to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.table.OrgClassBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class OrgClassModel extends BaseModule {


    /**
     * Built from an Activity, so the request uses doActivitySubscribe.
     */
    public OrgClassModel(Activity baseActivity) {
        super(baseActivity);
    }


    /**
     * The orgId is passed to RemoteService.getOrg unchanged. OrgClassPresenter is the caller here,
     * and it relays both outcomes to its view.
     */
    public void getOrgClass(String orgId, DataSource.Callback<List<OrgClassBean>> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(retrofit.getOrg(orgId), new MyObserver<List<OrgClassBean>>() {
            @Override
            public void onSuccess(List<OrgClassBean> valueBeanList) {
                callback.onDataLoaded(valueBeanList);
            }

            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}

/*
 * Fetches an OrgInfoBean for an organisation id through the remote getOrgInfo call and passes the
 * result or the failure text to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.OrgInfoBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class OrgInfoModel extends BaseModule {


    /**
     * Built from an Activity, so its request runs through doActivitySubscribe instead of the
     * fragment variant.
     */
    public OrgInfoModel(Activity baseActivity) {
        super(baseActivity);
    }


    /**
     * The orgId goes to RemoteService.getOrgInfo unchanged. The callback fires after the method
     * has returned.
     */
    public void getOrgInfo(String orgId, DataSource.Callback<OrgInfoBean> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(retrofit.getOrgInfo(orgId), new MyObserver<OrgInfoBean>() {
            @Override
            public void onSuccess(OrgInfoBean orgInfoBean) {
                callback.onDataLoaded(orgInfoBean);
            }

            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}

/*
 * Loads one OrgPartBean by id with service.getWorkplanInfo, subscribed through
 * doActivitySubscribe, and hands the bean or the error message to a DataSource.Callback.
 * OrgPartyInfoModel and OrgOneselfInfoModel follow the same shape with the same OrgPartBean result
 * type.
 */
package com.syralor.zfparth.factory.data.Model.org.plan;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class OrgPlanInfoModel extends BaseModule {

    public OrgPlanInfoModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * 获取工作计划详情
     */
    public void workInfoPlan(String Id, final DataSource.Callback<OrgPartBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The parameter named Id is passed straight to getWorkplanInfo and is not checked for null
        // or empty.
        doActivitySubscribe(service.getWorkplanInfo(Id), new MyObserver<OrgPartBean>() {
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

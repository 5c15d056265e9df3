/*
 * Loads the organisation funding guarantee data for an activity screen. It passes that data, or
 * the failure text, to a DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.org.guarantee;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.GuaranteeBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

/**
 * description 组织保障 MODEL
 */
public class OrgGuaranteeModel extends BaseModule{

    public OrgGuaranteeModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * Nothing is cached, so each call sends a fresh request. It subscribes through
     * doActivitySubscribe to match the Activity constructor.
     */
    public void fundingGuarantee(Map<String,Object> request, final DataSource.Callback<GuaranteeBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.fundingGuarantee(request), new MyObserver<GuaranteeBean>() {
            @Override
            public void onSuccess(GuaranteeBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

}

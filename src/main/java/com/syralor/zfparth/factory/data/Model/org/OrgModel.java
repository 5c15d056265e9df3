/*
 * Loads the organisation home page data for a fragment screen. orgIndex sends the request map
 * through the shared Retrofit service and relays either the OrgResultBean or the failure text to
 * the caller's callback.
 */
package com.syralor.zfparth.factory.data.Model.org;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.OrgResultBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

/**
 * description 组织主页datasource
 */
public class OrgModel extends BaseModule{
    public OrgModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * The map is sent without checks, so the caller owns its keys. On failure, only the error
     * message reaches onDataNotAvailable.
     */
    public void orgIndex(Map<String, Object> request, final DataSource.Callback<OrgResultBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.orgIndex(request), new MyObserver<OrgResultBean>() {
            @Override
            public void onSuccess(OrgResultBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

/*
 * Backs an activity screen for one organisation event: activityInfo fetches its details and
 * joinActivity submits an enrolment. Both calls take the shared Retrofit service and subscribe
 * through the inherited doActivitySubscribe. Each passes success, or the failure text, to a
 * DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.org.activity;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.org.OrgActivityApi;
import com.syralor.zfparth.factory.model.db.OrgActivityInfoBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

/**
 * description 组织主页 活动报名 MODEL
 */
public class OrgEnrollInfoModel extends BaseModule{
    /**
     * Built from an Activity, which matches the doActivitySubscribe calls below.
     */
    public OrgEnrollInfoModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * The reuqest map is handed to the service as is, and the details arrive in the callback as an
     * OrgActivityInfoBean.
     */
    public void activityInfo(Map<String, Object> reuqest, final DataSource.Callback<OrgActivityInfoBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.activityInfo(reuqest), new MyObserver<OrgActivityInfoBean>() {
            @Override
            public void onSuccess(OrgActivityInfoBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * Enrolment sends an OrgActivityApi body and expects no typed reply, so reaching onDataLoaded
     * is the success signal rather than anything read from the Object.
     */
    public void joinActivity(OrgActivityApi orgActivityApi, final DataSource.Callback<Object> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.joinActivity(orgActivityApi), new MyObserver<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

/*
 * Makes three read requests for fragment screens: the class list for a uid, a list of OneselfBean
 * items for a query map, and the OneselfInfo for an organisation id. Each method builds its call
 * from the RetrofitUtils RemoteService, subscribes it with BaseModule's doFragmentSubscribe and
 * forwards success or failure to the caller's DataSource.Callback. The methods share no state and
 * can be called in any order.
 */
package com.syralor.zfparth.factory.data.Model.org.oneself;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.OneselfBean;
import com.syralor.zfparth.factory.model.db.OneselfInfo;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class OrgOneselfModel extends BaseModule {

    /**
     * Only a Fragment constructor exists, matching the doFragmentSubscribe helper that every
     * method here uses.
     */
    public OrgOneselfModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public void oneselfClassList(String uid, final DataSource.Callback<List<ClassBean>> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.oneselfClassList(uid), new MyObserver<List<ClassBean>>() {
            @Override
            public void onSuccess(List<ClassBean> result) {
                // The list is delivered as received, with no null or empty check, so the callback
                // has to handle both cases.
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Only the error message string reaches the caller; no status code or exception is
                // passed on.
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * The request map is passed to service.oneselfList as given, and its keys are not checked
     * here.
     */
    public void oneselfList(Map<String, Object> request, final DataSource.Callback<List<OneselfBean>> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.oneselfList(request), new MyObserver<List<OneselfBean>>() {
            @Override
            public void onSuccess(List<OneselfBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    public void oneselfInfo(String orgId, final DataSource.Callback<OneselfInfo> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.oneselfInfo(orgId), new MyObserver<OneselfInfo>() {
            @Override
            public void onSuccess(OneselfInfo result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

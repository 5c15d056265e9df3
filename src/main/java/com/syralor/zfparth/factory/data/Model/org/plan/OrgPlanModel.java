/*
 * Fetches a list of WorkBean items for a query map through service.workPlan, subscribed with
 * doFragmentSubscribe, and forwards either the list or the error message to a DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.org.plan;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.WorkBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class OrgPlanModel extends BaseModule {

    public OrgPlanModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /*
     *获取工作计划列表
     */
    public void workPlan(Map<String, Object> reuqest, final DataSource.Callback<List<WorkBean>> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The map goes to the service unchanged, so every parameter the endpoint needs must
        // already be in it.
        doFragmentSubscribe(service.workPlan(reuqest), new MyObserver<List<WorkBean>>() {
            @Override
            public void onSuccess(List<WorkBean> result) {
                // The list is passed on as received, with no null or empty check.
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

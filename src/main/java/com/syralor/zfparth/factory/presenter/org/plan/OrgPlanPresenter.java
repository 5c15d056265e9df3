/*
 * Fetches a page of work plans for a fragment-backed view. orgPlan packs the paging and filter
 * arguments and the current account's user id into a request map and passes it to OrgPlanModel. On
 * success the view gets the list and then changData; on failure it gets only showError.
 */
package com.syralor.zfparth.factory.presenter.org.plan;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.plan.OrgPlanModel;
import com.syralor.zfparth.factory.model.db.WorkBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgPlanPresenter extends BasePresenter<OrgPlanContract.View> implements OrgPlanContract.Presenter {

    private OrgPlanModel orgPlanModel;

    public OrgPlanPresenter(OrgPlanContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        orgPlanModel = new OrgPlanModel(baseFrgmnet);
    }

    @Override
    public void orgPlan(int p, int page, int typeplan, int time) {
        final Map<String, Object> request = new HashMap<>();
        request.put("p", p);
        request.put("page", page);
        // The uid is read from the stored account when the request is built, not taken from a
        // parameter.
        request.put("uid", Account.getUserId());
        request.put("typeplan", typeplan);
        request.put("time", time);
        orgPlanModel.workPlan(request, new DataSource.Callback<List<WorkBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<WorkBean> workBeans) {
                getView().onSuccess(workBeans);
                // This runs after onSuccess, so the view already has the new list when changData
                // is called.
                getView().changData();
            }
        });
    }
}

/*
 * Fetches one activity's details and joins the logged-in user to an activity. Both calls go
 * through an OrgEnrollInfoModel built from the Activity passed to the constructor. Details arrive
 * as an OrgActivityInfoBean handed to onSuccess. The object returned by a join is discarded, and
 * only onActivitySuccess fires. A failure in either call goes to showError.
 */
package com.syralor.zfparth.factory.presenter.org.activity;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.activity.OrgEnrollInfoModel;
import com.syralor.zfparth.factory.model.api.org.OrgActivityApi;
import com.syralor.zfparth.factory.model.db.OrgActivityInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrgEnrollInfoPresenter extends BasePresenter<OrgEnrollInfoContract.View>
implements OrgEnrollInfoContract.Presenter{

    private OrgEnrollInfoModel orgEnrollModel;

    public OrgEnrollInfoPresenter(OrgEnrollInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);

        orgEnrollModel = new OrgEnrollInfoModel(baseActivity);
    }

    @Override
    public void activityInfo(int id) {
        Map<String,Object> request = new HashMap<>();
        // The detail request carries the current user id, read from Account at call time,
        // alongside the requested id.
        request.put("id",id);
        request.put("uid", Account.getUserId());

        orgEnrollModel.activityInfo(request, new DataSource.Callback<OrgActivityInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgActivityInfoBean orgActivityInfoBean) {
                getView().onSuccess(orgActivityInfoBean);
            }
        });
    }

    @Override
    public void joinActivity(int activityId) {
        // The join body is a typed OrgActivityApi built with the user id first and the activity id
        // second.
        OrgActivityApi activityApi = new OrgActivityApi(Account.getUserId(),activityId);

        orgEnrollModel.joinActivity(activityApi, new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object o) {
                getView().onActivitySuccess();
            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }
}

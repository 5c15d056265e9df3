/*
 * Loads one page of ApplyBean entries through an OrgEnrollModel built from the fragment given to
 * the constructor. On success it calls onSuccess and then changData on the View. On failure it
 * passes the message to showError, and changData is not called.
 */
package com.syralor.zfparth.factory.presenter.org.activity;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.activity.OrgEnrollModel;
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgEnrollPresenter extends BasePresenter<OrgEnrollContract.View>
implements OrgEnrollContract.Presenter{

    private OrgEnrollModel orgEnrollModel;

    public OrgEnrollPresenter(OrgEnrollContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);

        orgEnrollModel = new OrgEnrollModel(baseFrgmnet);
    }

    @Override
    public void activityList(int p, int page, int type) {
        Map<String,Object> request = new HashMap<>();
        // p, page and type are sent as given, with no range check here; org_id and uid are read
        // from Account at call time.
        request.put("p",p);
        request.put("page",page);
        request.put("type",type);
        request.put("org_id",Account.getOrgId());
        request.put("uid",Account.getUserId());

        orgEnrollModel.activityList(request, new DataSource.Callback<List<ApplyBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ApplyBean> applyBeans) {
                getView().onSuccess(applyBeans);
                getView().changData();
            }
        });
    }
}

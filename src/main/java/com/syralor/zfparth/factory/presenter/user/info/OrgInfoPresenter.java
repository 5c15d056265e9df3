/*
 * Fetches the organisation record for the organisation id stored in Account and hands it to the
 * view, or passes the model's message to showError on failure.
 */
package com.syralor.zfparth.factory.presenter.user.info;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.OrgInfoModel;
import com.syralor.zfparth.factory.model.db.OrgInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgInfoPresenter extends BasePresenter<OrgInfoContract.View> implements OrgInfoContract.Presenter {

    private OrgInfoModel orgInfoModel;

    public OrgInfoPresenter(OrgInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        // The model is built from the same activity handed to the base presenter.
        orgInfoModel = new OrgInfoModel(baseActivity);
    }

    @Override
    public void getOrgInfo() {
        // The method takes no arguments, because the id is read from Account at call time and
        // reflects whatever organisation is stored when the call runs.
        orgInfoModel.getOrgInfo(Account.getOrgId(), new DataSource.Callback<OrgInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgInfoBean data) {
                getView().onSuccess(data);
            }
        });
    }
}

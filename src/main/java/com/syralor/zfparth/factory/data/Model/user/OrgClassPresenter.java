/*
 * Connects an OrgClassContract view to OrgClassModel. searchOrg asks the model for an
 * organisation's class list, then sends either the list to the view's onSuccess or the error text
 * to its showError.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.table.OrgClassBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;
import com.syralor.zfparth.factory.presenter.user.account.OrgClassContract;

import java.util.List;

public class OrgClassPresenter extends BasePresenter<OrgClassContract.View> implements OrgClassContract.Presenter {

    /**
     * The field is created once in the constructor and reused for every search.
     */
    public OrgClassModel orgClassModel;

    public OrgClassPresenter(OrgClassContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        // The model is built on the same Activity as the presenter, so its requests run under that
        // activity.
        orgClassModel = new OrgClassModel(baseActivity);
    }

    /**
     * Each call starts a new request with its own callback, and nothing here cancels or orders
     * overlapping searches.
     */
    @Override
    public void searchOrg(String id) {
        orgClassModel.getOrgClass(id, new DataSource.Callback<List<OrgClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<OrgClassBean> orgClassBeanList) {
                getView().onSuccess(orgClassBeanList);
            }
        });
    }
}

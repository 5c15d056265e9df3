/*
 * Loads an organisation's search-info list by a caller-supplied org id. The id goes straight to
 * the model, and the model's callback either shows the error or passes the list to the view as it
 * is.
 */
package com.syralor.zfparth.factory.presenter.org.manger;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.manager.OrgPartyModel;
import com.syralor.zfparth.factory.model.db.OrgSearchInfoBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class OrgPartyUserPresenter extends BasePresenter<OrgPartyUserContract.View>
        implements OrgPartyUserContract.Presenter  {


    private OrgPartyModel orgPartyModel;

    public OrgPartyUserPresenter(OrgPartyUserContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgPartyModel = new OrgPartyModel(baseActivity);
    }

    @Override
    public void partyList(String orgId) {
        // The result list is handed on without filtering or copying, so the view receives the
        // model's own list object.
        orgPartyModel.partyList(orgId, new DataSource.Callback<List<OrgSearchInfoBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<OrgSearchInfoBean> orgSearchInfoBeans) {
                getView().onSuccess(orgSearchInfoBeans);
            }
        });
    }
}

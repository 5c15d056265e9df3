/*
 * Loads the party list for an organisation id given by the caller. The presenter passes the id to
 * the model, and the model's callback either shows the error or hands the bean to the view.
 */
package com.syralor.zfparth.factory.presenter.org.manger;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.manager.OrgPartyModel;
import com.syralor.zfparth.factory.model.db.PartyListBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgPartyMangerPresenter extends BasePresenter<OrgPartyMangerContract.View>
    implements OrgPartyMangerContract.Presenter{

    private OrgPartyModel orgPartyModel;

    public OrgPartyMangerPresenter(OrgPartyMangerContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgPartyModel = new OrgPartyModel(baseActivity);
    }

    @Override
    public void getPartyList(String orgId) {
        // orgId is passed through as given, with no request map and no account lookup.
        orgPartyModel.getPartyList(orgId, new DataSource.Callback<PartyListBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(PartyListBean partyListBean) {
                getView().onSuccess(partyListBean);
            }
        });
    }
}

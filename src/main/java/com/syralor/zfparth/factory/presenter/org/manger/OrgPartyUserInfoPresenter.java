/*
 * Loads the users of one party by a party id given by the caller. The id goes straight to the
 * model, and the model's callback either shows the error or passes the user list to the view
 * unchanged.
 */
package com.syralor.zfparth.factory.presenter.org.manger;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.manager.OrgPartyModel;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class OrgPartyUserInfoPresenter  extends BasePresenter<OrgPartyUserInfoContract.View>
        implements OrgPartyUserInfoContract.Presenter {
    private OrgPartyModel orgPartyModel;

    public OrgPartyUserInfoPresenter(OrgPartyUserInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgPartyModel = new OrgPartyModel(baseActivity);
    }

    @Override
    public void partyInfo(String partyId) {
        // No request map is built here; the model receives the bare party id string.
        orgPartyModel.partyInfo(partyId, new DataSource.Callback<List<User>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<User> user) {
                getView().onSuccess(user);
            }
        });
    }
}

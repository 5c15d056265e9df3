/*
 * Loads a single party item's detail by id through a model bound to the activity, and hands the
 * bean or the error message to the view. Unlike the notes detail presenter, it sends no user id
 * and reports no collected state.
 */
package com.syralor.zfparth.factory.presenter.org.party;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.party.OrgPartyInfoModel;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgPartyInfoPresenter extends BasePresenter<OrgPartyInfoContract.View>
                                implements OrgPartyInfoContract.Presenter{
    private OrgPartyInfoModel orgPartyInfoModel;

    public OrgPartyInfoPresenter(OrgPartyInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);

        orgPartyInfoModel = new OrgPartyInfoModel(baseActivity);
    }

    @Override
    public void partyInfo(int id) {
        // The int id is sent as its decimal string, so 37 becomes "37".
        orgPartyInfoModel.getMoralInfo(String.valueOf(id), new DataSource.Callback<OrgPartBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgPartBean partBean) {
                getView().onSuccess(partBean);
            }
        });
    }
}

/*
 * Sends a time value, together with the logged-in account's organization id, to PartyCosModel and
 * forwards the result to the view's onSuccess or the failure message to showError. The
 * organization is read from Account on every call instead of being passed in.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.PartyCosModel;
import com.syralor.zfparth.factory.model.db.PartyCosBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PartyCosPresenter extends BasePresenter<PartyCosContract.View>
implements PartyCosContract.Presenter{

    private PartyCosModel partyCosModel;

    public PartyCosPresenter(PartyCosContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        partyCosModel = new PartyCosModel(baseFrgmnet);
    }

    @Override
    public void searchParty(String time) {
        Map<String,Object> request = new HashMap<>();
        // This uses the same organization_id key as the count presenters, but the value comes from
        // Account rather than the caller. As a result, searchParty can only query the current
        // account's organization, and a change of account between calls changes what is queried.
        request.put("organization_id", Account.getOrgId());
        request.put("time",time);

        partyCosModel.partyCos(request, new DataSource.Callback<PartyCosBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(PartyCosBean partyCosBean) {
                getView().onSuccess(partyCosBean);
            }
        });


    }
}

/*
 * Requests one page of party items for a class. The arguments and the current user id are packed
 * into a map keyed by field name and sent through a model bound to the fragment. The result or
 * error is relayed to the view, and changData follows a success.
 */
package com.syralor.zfparth.factory.presenter.org.party;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.party.OrgPartyModel;
import com.syralor.zfparth.factory.model.db.MoralBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrgPartyPresenter extends BasePresenter<OrgPartyContract.View>
                                implements OrgPartyContract.Presenter{

    private OrgPartyModel orgPartyModel;

    public OrgPartyPresenter(OrgPartyContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);

        orgPartyModel = new OrgPartyModel(baseFrgmnet);
    }

    @Override
    public void partyIndex(int p, int page, int class_id) {
        // A new map is built on each call, so nothing from an earlier page carries over. The int
        // arguments are stored as boxed Integers.
        Map<String, Object> request = new HashMap<>();
        request.put("p", p);
        request.put("page", page);
        request.put("class_id", class_id);
        request.put("uid", Account.getUserId());

        orgPartyModel.partIndex(request, new DataSource.Callback<MoralBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(MoralBean moralBean) {
                getView().onSuccess(moralBean);
                // As in the notes list, changData runs only after onSuccess and never on failure.
                getView().changData();
            }
        });
    }
}

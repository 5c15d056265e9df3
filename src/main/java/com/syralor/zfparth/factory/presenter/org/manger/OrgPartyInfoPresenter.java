/*
 * Searches an organisation by text and turns the single result bean into a list the view can show.
 * The search text and the current account's org id go to the model. On success the presenter
 * splits the bean into an org entry and a party entry, passes the list to the view and then calls
 * its refresh hook. A failure shows the error only.
 */
package com.syralor.zfparth.factory.presenter.org.manger;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.manager.OrgPartyModel;
import com.syralor.zfparth.factory.model.db.OrgPartyResultBean;
import com.syralor.zfparth.factory.model.db.OrgPartyResultInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OrgPartyInfoPresenter extends BasePresenter<OrgPartyInfoContract.View>
        implements OrgPartyInfoContract.Presenter {

    private OrgPartyModel orgPartyModel;

    /**
     * This presenter is built on a Fragment, and the model is created from that same fragment.
     */
    public OrgPartyInfoPresenter(OrgPartyInfoContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        orgPartyModel = new OrgPartyModel(baseFrgmnet);
    }

    @Override
    public void searchPartyInfo(String search) {

        // The org id is read from Account on each search, so the caller supplies only the search
        // text.
        orgPartyModel.searchtParty(search, Account.getOrgId(), new DataSource.Callback<OrgPartyResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgPartyResultBean orgPartyResultBean) {
                // A new list is built on each result, so earlier results are never mixed in.
                List<OrgPartyResultInfoBean> orgPartyResultInfoBeans = new ArrayList<>();
                // Code 1 tags the org part and code 2 the party part; both are always added, even
                // when a part is empty.
                OrgPartyResultInfoBean orgPartyOrg = new OrgPartyResultInfoBean(1,orgPartyResultBean.getOrg());
                OrgPartyResultInfoBean orgPartyName = new OrgPartyResultInfoBean(2,orgPartyResultBean.getParty());
                orgPartyResultInfoBeans.add(orgPartyOrg);
                orgPartyResultInfoBeans.add(orgPartyName);
                getView().onSuccess(orgPartyResultInfoBeans);
                // Runs after onSuccess, so the view already has the new list when asked to
                // refresh.
                getView().changeData();
            }
        });
    }
}

/*
 * Pairs a request for the party list of a given organisation id with a view that receives the
 * bean.
 */
package com.syralor.zfparth.factory.presenter.org.manger;

import com.syralor.zfparth.factory.model.db.PartyListBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgPartyMangerContract {
    interface Presenter extends BaseContract.Presenter{
        /**
         * The caller supplies orgId; it is not read from Account.
         */
        void getPartyList(String orgId);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(PartyListBean partyListBean);
    }
}

/*
 * Pairs a presenter that fetches one party item by integer id with a view that receives its
 * OrgPartBean.
 */
package com.syralor.zfparth.factory.presenter.org.party;

import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgPartyInfoContract {
    interface View extends BaseContract.View<Presenter>{
        void onSuccess(OrgPartBean partBean);
    }

    interface Presenter extends BaseContract.Presenter{
        void partyInfo(int id);
    }
}

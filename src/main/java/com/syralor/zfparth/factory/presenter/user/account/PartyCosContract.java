/*
 * Defines a one-query contract: the presenter queries by a time string, and the view receives a
 * single PartyCosBean.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.factory.model.db.PartyCosBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface PartyCosContract {

    interface Presenter extends BaseContract.Presenter{
        void searchParty(String time);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(PartyCosBean partyCosBean);
    }
}

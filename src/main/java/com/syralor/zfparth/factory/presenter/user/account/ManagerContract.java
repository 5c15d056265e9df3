/*
 * Defines a one-query contract: the presenter looks up index counts for an organization id, and
 * the view receives a CountIndexBean.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.factory.model.db.CountIndexBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface ManagerContract {

    interface Presenter extends BaseContract.Presenter{
        void searchOrg(String id);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(CountIndexBean countIndexBean);
    }
}

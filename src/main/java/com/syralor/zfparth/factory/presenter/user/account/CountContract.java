/*
 * Defines a one-query contract: the presenter looks up counts for an organization within a time
 * range, and the view receives a CountNumberBean.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.factory.model.db.CountNumberBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface CountContract {

    interface Presenter extends BaseContract.Presenter{
        void searchOrg(String id,String startTime,String endTime);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(CountNumberBean countNumberBean);
    }
}

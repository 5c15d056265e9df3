/*
 * Pairs a presenter that loads one plan's detail by numeric id with a view that receives the
 * detail as an OrgPartBean.
 */
package com.syralor.zfparth.factory.presenter.org.plan;

import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgPlanInfoContract {

    interface Presenter extends BaseContract.Presenter{
        void getPlanInfo(int id);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(OrgPartBean orgPartBean);
    }
}

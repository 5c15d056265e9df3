/*
 * Defines a one-query contract: the presenter fetches meeting counts for an organization and a
 * time, and the view receives a CountMeetingBean.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.factory.model.db.CountMeetingBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface LifeContract {

    interface Presenter extends BaseContract.Presenter{
        void searchMeet(String OrgId,String time);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(CountMeetingBean countMeetingBean);
    }
}

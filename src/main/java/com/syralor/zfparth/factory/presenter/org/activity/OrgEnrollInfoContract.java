/*
 * Defines how a screen and its presenter exchange data: the presenter loads one
 * OrgActivityInfoBean by id and joins an activity, reporting a bare success through
 * onActivitySuccess.
 */
package com.syralor.zfparth.factory.presenter.org.activity;

import com.syralor.zfparth.factory.model.db.OrgActivityInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgEnrollInfoContract {
    interface View extends BaseContract.View<Presenter>{
        public void onSuccess(OrgActivityInfoBean orgActivityInfoBean);

        public void onActivitySuccess();

    }
    interface Presenter extends BaseContract.Presenter{
        public void activityInfo(int id);

        public void joinActivity(int activityId);
    }
}

/*
 * Links a detail screen to a presenter that loads one OrgPartBean and toggles whether it is
 * collected.
 */
package com.syralor.zfparth.factory.presenter.org.oneself;

import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgOneselfInfoContract{
    interface Presenter extends BaseContract.Presenter {
        void getConstructionInfo(int id);
        /**
         * isCollection is the current state: false collects by id, and true removes by
         * collection_id.
         */
        void collection(int id, int type, int resources_type, String collection_id, boolean isCollection);
    }

    interface View extends BaseContract.View<Presenter> {
        void onSuccess(OrgPartBean orgPartBean);
        void isCollect(boolean isCollect);
        void onCollectSuccess(String collect_id);
    }
}

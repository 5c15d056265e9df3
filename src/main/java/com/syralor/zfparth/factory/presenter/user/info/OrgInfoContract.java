/*
 * Pairs a view and presenter that fetch the organisation record of the stored account.
 */
package com.syralor.zfparth.factory.presenter.user.info;

import com.syralor.zfparth.factory.model.db.OrgInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgInfoContract {
    interface Presenter extends BaseContract.Presenter {
        void getOrgInfo();
    }

    interface View extends BaseContract.View<Presenter> {

        /**
         * Receives the loaded organisation record.
         */
        void onSuccess(OrgInfoBean data);
    }
}

/*
 * Pairs a paged request for the current user's birthday information with a view that receives the
 * resulting bean.
 */
package com.syralor.zfparth.factory.presenter.org.birthday;

import com.syralor.zfparth.factory.model.db.BirthdayInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgBirthdayInfoContract {

    interface Presenter extends BaseContract.Presenter{
        /**
         * p and page are sent unchanged under keys of the same names.
         */
        void selfBirthday(int p,int page);
    }

    interface View extends BaseContract.View<Presenter>{
         void onSuccess(BirthdayInfoBean orgBirthdayBean);
    }
}

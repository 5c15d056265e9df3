/*
 * Pairs a presenter that asks for an organisation birthday list by a time value with a view that
 * receives the loaded bean.
 */
package com.syralor.zfparth.factory.presenter.org.birthday;

import com.syralor.zfparth.factory.model.db.OrgBirthdayBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgBirthdayContract {

    interface Presenter extends BaseContract.Presenter{
        /**
         * The time string is sent by the presenter under the key new_days.
         */
        void orgBirthdayList(String time);
    }

    interface View extends BaseContract.View<Presenter>{
         void onSuccess(OrgBirthdayBean orgBirthdayBean);
    }
}

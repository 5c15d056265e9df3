/*
 * Declares the presenter/view pair for loading one meeting report's details by id, which reach the
 * view through onSuccess as a MeetReportInfoBean.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.factory.model.db.MeetReportInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgReportInfoContract {

    interface Presenter extends BaseContract.Presenter {

        void orgReportInfo(int id);

    }


    interface View extends BaseContract.View<Presenter> {

        void onSuccess(MeetReportInfoBean meetReportInfoBean);

    }

}

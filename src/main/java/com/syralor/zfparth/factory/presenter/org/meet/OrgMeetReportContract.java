/*
 * Declares the presenter/view pair for a meeting report list filtered by type; after a successful
 * load the view gets onSuccess with the list, then changData.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.factory.model.db.MeetReportBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgMeetReportContract {

    interface Presenter extends BaseContract.Presenter {

        void orgReportList(int type);

    }


    interface View extends BaseContract.View<Presenter> {

        void onSuccess(List<MeetReportBean> reportBeans);

        void changData();

    }

}

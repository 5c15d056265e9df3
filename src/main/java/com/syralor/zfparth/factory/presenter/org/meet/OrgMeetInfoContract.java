/*
 * Declares the presenter/view pair for one meeting's details and for changing its status. The view
 * receives the loaded details, the status on its own, and a confirmation once a status change
 * succeeds.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.factory.model.db.MeetingInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgMeetInfoContract {

    interface Presenter extends BaseContract.Presenter {

        void orgMeeInfo(int id);

        void changeStatus(int meeting_id, int status);

    }


    interface View extends BaseContract.View<Presenter> {

        void onSuccess(MeetingInfoBean meetingInfoBean);

        void changeStatus(int status);

        void onChangeSuccess();

    }

}

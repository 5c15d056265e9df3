/*
 * Declares the presenter/view pair for a paged, filtered meeting list; a successful orgMeetList
 * load is delivered through onSuccess, followed by changData.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.factory.model.db.OrgMeetBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface OrgMeetContract {

    interface Presenter extends BaseContract.Presenter {

        void orgMeetList(int p, int page, int class_id, int type);

    }


    interface View extends BaseContract.View<Presenter> {

        void onSuccess(OrgMeetBean orgMeetBean);

        void changData();

    }

}

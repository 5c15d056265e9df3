/*
 * Pairs a view and presenter for paging through reports, with changData called after each
 * delivered page.
 */
package com.syralor.zfparth.factory.presenter.user.report;

import com.syralor.zfparth.factory.model.db.ReportBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface ReportContract {

    interface View extends BaseContract.View<Presenter>{

        void onSuccess(List<ReportBean> data);

        void changData();

    }

    interface Presenter extends BaseContract.Presenter{

        /**
         * Takes the lookup key first, then the page number and the page size.
         */
        void reportList(String level, int current, int everySize);

    }

}

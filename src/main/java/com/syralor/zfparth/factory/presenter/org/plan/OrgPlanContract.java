/*
 * Declares the plan list screen's contract: the presenter takes paging, plan type and time
 * filters, and the view receives the loaded WorkBean list.
 */
package com.syralor.zfparth.factory.presenter.org.plan;

import com.syralor.zfparth.factory.model.db.WorkBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgPlanContract {

    interface Presenter extends BaseContract.Presenter {
        void orgPlan(int p,
                     int page,
                     int typeplan,
                     int time);
    }

    interface View extends BaseContract.View<Presenter> {
        void onSuccess(List<WorkBean> workBeans);
        /**
         * OrgPlanPresenter calls this right after onSuccess when a load succeeds.
         */
        void changData();
    }
}

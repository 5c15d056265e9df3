/*
 * Declares the pair for loading the training plan record: the presenter takes no arguments and the
 * view receives one StudyDataBean.
 */
package com.syralor.zfparth.factory.presenter.study.plan;

import com.syralor.zfparth.factory.model.db.StudyDataBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * 培训计划契约层
 *
 */
public interface StudyPlanContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccess(StudyDataBean studyDataBean);
    }

    interface Presenter extends BaseContract.Presenter {
        void searchStudyPlan();
    }
}

/*
 * Fetches the training plan record for the logged-in user through PlanModel.studyPlanRecord and
 * forwards either the result or the error message to the view.
 */
package com.syralor.zfparth.factory.presenter.study.plan;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.plan.PlanModel;
import com.syralor.zfparth.factory.model.db.StudyDataBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class StudyPlanPresenter extends BasePresenter<StudyPlanContract.View> implements StudyPlanContract.Presenter {
    private PlanModel planModel;

    public StudyPlanPresenter(StudyPlanContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        planModel = new PlanModel(baseActivity);
    }


    @Override
    public void searchStudyPlan() {
        // The phone is read from Account.getUser() at call time and passed as a plain argument
        // rather than in a request map, so a user must be present in Account before
        // searchStudyPlan is called.
        planModel.studyPlanRecord(Account.getUser().getPhone(), new DataSource.Callback<StudyDataBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(StudyDataBean studyDataBean) {
                getView().onSuccess(studyDataBean);
            }
        });
    }
}

/*
 * Passes an organisation id straight to StudyClassModel.studyClass, with no request map, and
 * reports either the failure message through showError or the StudyClassBean through onSuccess.
 */
package com.syralor.zfparth.factory.presenter.study.type;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.StudyClassModel;
import com.syralor.zfparth.factory.model.db.StudyClassBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class StudyClassPresenter extends BasePresenter<StudyClassContract.View>
        implements StudyClassContract.Presenter{

    private StudyClassModel studyClassModel;

    /**
     * Unlike the Fragment-hosted study presenters, this one is hosted by an Activity, which both
     * the base presenter and the model receive.
     */
    public StudyClassPresenter(StudyClassContract.View view, Activity baseActivity) {
        super(view,baseActivity);
        studyClassModel = new StudyClassModel(baseActivity);
    }

    @Override
    public void studyClassList(String orgId) {
        studyClassModel.studyClass(orgId, new DataSource.Callback<StudyClassBean>() {
            @Override
            public void onDataNotAvailable(String m) {
                getView().showError(m);
            }
            @Override
            public void onDataLoaded(StudyClassBean classBean) {
                getView().onSuccess(classBean);
            }
        });
    }
}

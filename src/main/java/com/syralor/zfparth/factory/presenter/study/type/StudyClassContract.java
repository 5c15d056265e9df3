/*
 * Pairs a view that receives one StudyClassBean with a presenter that asks for study classes by
 * organisation id, given as a string.
 */
package com.syralor.zfparth.factory.presenter.study.type;

import com.syralor.zfparth.factory.model.db.StudyClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface StudyClassContract {

    interface View extends BaseContract.View<Presenter>{

        void onSuccess(StudyClassBean classBean);
    }

    interface  Presenter extends BaseContract.Presenter{

        void studyClassList(String orgId);
    }
}

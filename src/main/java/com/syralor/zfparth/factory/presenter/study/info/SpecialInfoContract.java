/*
 * Declares the view and presenter for a topic's detail screen: the view takes the loaded
 * StudySpecialBean, a refresh hook and a subscribe flag.
 */
package com.syralor.zfparth.factory.presenter.study.info;

import com.syralor.zfparth.factory.model.db.StudySpecialBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * 专题信息接口
 */
public interface SpecialInfoContract {

    interface View extends BaseContract.View<Presenter> {

        void onSuccess(StudySpecialBean studySpecialBean);

        void changData();

        /**
         * Receives true when the loaded bean's is_subscribe value is nonzero, and false when it is
         * zero.
         */
        void setSubscribeStatus(boolean b);
    }

    interface Presenter extends BaseContract.Presenter {

        void specilInfo(int audioId, int userId, String device_num);

    }

}

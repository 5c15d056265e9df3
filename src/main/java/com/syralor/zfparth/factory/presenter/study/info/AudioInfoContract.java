/*
 * Declares the view and presenter for loading one audio item's details, which arrive as a
 * StudyTypeInfoBean.
 */
package com.syralor.zfparth.factory.presenter.study.info;

import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * 音频信息接口
 */
public interface AudioInfoContract {
    interface View extends BaseContract.View<Presenter> {

        void onSuccess(StudyTypeInfoBean studyTypeInfoBean);

        void changData();
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * The implementation sends audioId as "id", userId as the request's "type" value and
         * device_num as "phone".
         */
        void audioInfo(int audioId, int userId, String device_num);

    }

}

/*
 * Declares the view and presenter for loading one video's details as a StudyTypeInfoBean, with a
 * follow-up changData hook.
 */
package com.syralor.zfparth.factory.presenter.study.info;

import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

/**
 * 视频信息
 */
public interface VideoInfoContract {

    /**
     * 视图
     */
    interface View extends BaseContract.View<Presenter> {

        void onSuccess(StudyTypeInfoBean studyTypeInfoBean);

        void changData();
    }

    /**
     * 具体操作
     */
    interface Presenter extends BaseContract.Presenter {

        /**
         * The implementation sends audioId as "id", userId as the request's "type" value and
         * device_num as "phone".
         */
        void videoInfo(int audioId, int userId, String device_num);

    }
}

/*
 * Declares one presenter that serves either audio or video details, both as StudyTypeInfoBean,
 * with a view that also takes a subscribe flag.
 */
package com.syralor.zfparth.factory.presenter.study.info;

import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.Map;

/**
 * 按类型查询音频或视频详情
 */
public interface TypeInfoContract {

    interface View extends BaseContract.View<Presenter> {

        void onSuccess(StudyTypeInfoBean typeInfoBean);

        void changData();

        void setSubscribeStatus(boolean subscribe);
    }

    interface Presenter extends BaseContract.Presenter {

        /**
         * isVideo picks the data source, and the other three values become the request map that
         * videoInfo and audioInfo also accept directly.
         */
        void searchInfo(int id, int type, String phone, boolean isVideo);

        void videoInfo(Map<String, Object> request);

        void audioInfo(Map<String, Object> request);
    }
}

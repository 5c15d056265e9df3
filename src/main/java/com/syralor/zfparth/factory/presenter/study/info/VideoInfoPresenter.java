/*
 * Fetches a video's details through StudyVideoInfoModel and hands them to the view. videoInfo
 * builds an id/type/phone map from its arguments and passes an anonymous callback. That callback
 * shows the error text on failure, or calls onSuccess then changData on success. No subscribe flag
 * is set here, unlike TypeInfoPresenter.
 */
package com.syralor.zfparth.factory.presenter.study.info;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.type.StudyVideoInfoModel;
import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class VideoInfoPresenter extends BasePresenter<VideoInfoContract.View> implements VideoInfoContract.Presenter {

    private StudyVideoInfoModel studyVideoInfoModel;

    public VideoInfoPresenter(VideoInfoContract.View view, Fragment fragment) {
        super(view, fragment);
        studyVideoInfoModel = new StudyVideoInfoModel(fragment);
    }

    @Override
    public void videoInfo(int audioId, int userId, String device_num) {
        Map<String, Object> request = new HashMap<>();
        request.put("id", audioId);
        request.put("type", userId);
        request.put("phone", device_num);
        // The model takes the request from here on; the view is looked up only when a callback
        // fires.
        studyVideoInfoModel.videoInfo(request, new DataSource.Callback<StudyTypeInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(StudyTypeInfoBean studyTypeInfoBean) {
                getView().onSuccess(studyTypeInfoBean);
                // changData follows onSuccess, so it runs after the new bean has been delivered.
                getView().changData();
            }
        });
    }
}

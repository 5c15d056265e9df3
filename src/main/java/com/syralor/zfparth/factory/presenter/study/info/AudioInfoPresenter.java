/*
 * Fetches audio details through StudyAudioInfoModel and passes them to the view. audioInfo packs
 * its three arguments into a request map. The anonymous callback either shows the error text or
 * calls onSuccess and then changData, in that order.
 */
package com.syralor.zfparth.factory.presenter.study.info;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.type.StudyAudioInfoModel;
import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AudioInfoPresenter extends BasePresenter<AudioInfoContract.View> implements AudioInfoContract.Presenter {

    private StudyAudioInfoModel specialInfo;

    public AudioInfoPresenter(AudioInfoContract.View view, Fragment fragment) {
        super(view, fragment);
        specialInfo = new StudyAudioInfoModel(fragment);
    }

    @Override
    public void audioInfo(int audioId, int userId, String device_num) {
        // A new map is built on each call, so no request map is kept or reused between calls.
        Map<String, Object> request = new HashMap<>();
        request.put("id", audioId);
        request.put("type", userId);
        request.put("phone", device_num);
        specialInfo.audioInfo(request, new DataSource.Callback<StudyTypeInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(StudyTypeInfoBean studyTypeInfoBean) {
                getView().onSuccess(studyTypeInfoBean);
                // changData runs only after onSuccess has handed over the bean, so the view
                // refreshes with the new data; a failure skips both.
                getView().changData();
            }
        });
    }
}

/*
 * Fetches audio or video details through one shared result handler. searchInfo builds the request
 * map and chooses either StudyVideoInfoModel or StudyAudioInfoModel. Both models report back to
 * this object, which implements the callback itself, so results from either source are handled the
 * same way. Success gives the view the bean, then changData, then the subscribe flag.
 */
package com.syralor.zfparth.factory.presenter.study.info;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.type.StudyAudioInfoModel;
import com.syralor.zfparth.factory.data.Model.study.type.StudyVideoInfoModel;
import com.syralor.zfparth.factory.model.db.StudyTypeInfoBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 音频或视频详情，结果由本类统一回调
 */
public class TypeInfoPresenter extends BasePresenter<TypeInfoContract.View> implements TypeInfoContract.Presenter,
        DataSource.Callback<StudyTypeInfoBean> {

    private StudyVideoInfoModel studyVideoInfoModel;
    private StudyAudioInfoModel studyAudioInfoModel;

    public TypeInfoPresenter(TypeInfoContract.View view, Fragment fragment) {
        super(view, fragment);
        studyVideoInfoModel = new StudyVideoInfoModel(fragment);
        studyAudioInfoModel = new StudyAudioInfoModel(fragment);
    }


    @Override
    public void searchInfo(int id, int type, String phone, boolean isVideo) {
        Map<String, Object> request = getInstan(id, type, phone);
        // true goes to the video model and false to the audio model; both end in the same callback
        // methods below.
        if (isVideo) {
            videoInfo(request);
        } else {
            audioInfo(request);
        }
    }

    private void setSubscribe(TypeInfoContract.View view, StudyTypeInfoBean studyTypeInfoBean) {
        boolean subscribe = studyTypeInfoBean.getIs_subscribe() != 0;
        view.setSubscribeStatus(subscribe);
    }

    @Override
    public void audioInfo(Map<String, Object> request) {
        // Passing this, not a new callback, means results carry no marker of which model produced
        // them.
        studyAudioInfoModel.audioInfo(request, this);
    }

    @Override
    public void videoInfo(Map<String, Object> request) {
        studyVideoInfoModel.videoInfo(request, this);
    }

    /**
     * For id 5, type 2 and phone "x" this returns a map holding id=5, type=2 and phone="x";
     * HashMap iteration order is not defined.
     */
    private Map<String, Object> getInstan(int id, int type, String phone) {
        Map<String, Object> request = new HashMap<>();
        request.put("id", id);
        request.put("type", type);
        request.put("phone", phone);
        return request;
    }

    @Override
    public void onDataLoaded(StudyTypeInfoBean studyTypeInfoBean) {
        TypeInfoContract.View view = getView();
        view.onSuccess(studyTypeInfoBean);
        view.changData();
        // Sets the subscribe flag last; a nonzero is_subscribe means true and zero means false.
        setSubscribe(view, studyTypeInfoBean);
    }

    @Override
    public void onDataNotAvailable(String msg) {
        // Either source's failure shows only the message, without changData or a subscribe update.
        getView().showError(msg);
    }
}

/*
 * Loads a topic's details and drives the detail view from the result. specilInfo calls start(),
 * builds an id/type/phone request and hands it to StudySpecialInfoModel. On success the view gets
 * the bean, then changData, then a subscribe flag derived from the bean. On failure it only gets
 * showError.
 */
package com.syralor.zfparth.factory.presenter.study.info;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.SubscribeModel;
import com.syralor.zfparth.factory.data.Model.study.type.StudySpecialInfoModel;
import com.syralor.zfparth.factory.model.db.StudySpecialBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 专题详情
 */
public class SpecialInfoPresenter extends BasePresenter<SpecialInfoContract.View> implements SpecialInfoContract.Presenter {

    private StudySpecialInfoModel studySpecialInfoModel;
    private SubscribeModel subscribeModel;

    public SpecialInfoPresenter(SpecialInfoContract.View view, Fragment fragment) {
        super(view, fragment);
        studySpecialInfoModel = new StudySpecialInfoModel(fragment);
        subscribeModel = new SubscribeModel(fragment);
    }

    @Override
    public void specilInfo(int audioId, int userId, String device_num) {
        start();

        // userId is stored under "type" and device_num under "phone", next to audioId under "id".
        Map<String, Object> request = new HashMap<>();
        request.put("id", audioId);
        request.put("type", userId);
        request.put("phone", device_num);

        studySpecialInfoModel.specialInfo(request, new DataSource.Callback<StudySpecialBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(StudySpecialBean studySpecialBean) {
                // The view is read once, so all three success calls reach the same instance.
                SpecialInfoContract.View view = getView();
                view.onSuccess(studySpecialBean);
                view.changData();
                // The subscribe flag is set last, after the bean has been delivered and changData
                // has run.
                setSubscribe(view, studySpecialBean);
            }
        });
    }

    private void setSubscribe(SpecialInfoContract.View view, StudySpecialBean studySpecialBean) {
        // Any nonzero value counts as subscribed: is_subscribe 1 gives true, 0 gives false, and a
        // negative value also gives true.
        boolean subscribe = studySpecialBean.getIs_subscribe() != 0;
        view.setSubscribeStatus(subscribe);
    }

}

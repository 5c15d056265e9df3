/*
 * Builds a request map from studyAudioList arguments, sends it through StudyAudioModel.audioList
 * and forwards the callback result to the view, an error string to showError or the HotBean list
 * to onSuccess.
 */
package com.syralor.zfparth.factory.presenter.study.type;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.type.StudyAudioModel;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudyAudioPresenter extends BasePresenter<StudyAudioContract.View>
        implements StudyAudioContract.Presenter{

    private StudyAudioModel studyAudioModel;

    /**
     * The model is created here with the same Fragment passed to the base presenter, so
     * studyAudioList needs no setup call first.
     */
    public StudyAudioPresenter(StudyAudioContract.View view, Fragment baseFrgmnet) {
        super(view,baseFrgmnet);
        studyAudioModel = new StudyAudioModel(baseFrgmnet);
    }

    @Override
    public void studyAudioList(int pn, int ps, int classId, int type) {
        // As in the other list presenters, pn is stored under "p" and ps under "page"; class_id
        // and type carry classId and type unchanged.
        Map<String,Object> request = new HashMap<>();
        request.put("p",pn);
        request.put("page",ps);
        request.put("class_id",classId);
        request.put("type",type);
        studyAudioModel.audioList(request, new DataSource.Callback<ArrayList<HotBean>>() {
            @Override
            public void onDataNotAvailable(String m) {
                getView().showError(m);
            }

            @Override
            public void onDataLoaded(ArrayList<HotBean> hotBeans) {
                getView().onSuccess(hotBeans);
            }
        });
    }
}

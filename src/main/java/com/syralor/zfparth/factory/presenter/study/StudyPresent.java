/*
 * Loads study data for an organization through StudyModel. searchStudyInfo builds a banner map
 * (org_id, position) and a hot map (p, page, org_id), sends both in one getStudyInfo call, and on
 * success calls onSuccess and then dataChanged. getHotList sends only the hot map to hotlist and
 * forwards the HotBean list to onHotSuccess. Failures in either path go to showError.
 */
package com.syralor.zfparth.factory.presenter.study;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.StudyModel;
import com.syralor.zfparth.factory.model.db.HotBean;
import com.syralor.zfparth.factory.model.db.StudyResultBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudyPresent extends BasePresenter<StudyContract.View> implements StudyContract.Presenter {

    /**
     * Assigned only in the two-argument constructor, so both fetch methods require an instance
     * built with a fragment.
     */
    private StudyModel studyModel;

    public StudyPresent(StudyContract.View view) {
        super(view);
    }

    public StudyPresent(StudyContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        studyModel = new StudyModel(baseFrgmnet);
    }

    @Override
    public void searchStudyInfo(String orgId, int position, int p, int page) {
        // start is called before the request here; getHotList does not call it.
        start();
        Map<String, Object> hot = new HashMap<>();
        hot.put("p", p);
        hot.put("page", page);
        hot.put("org_id", orgId);

        Map<String, Object> banner = new HashMap<>();
        banner.put("org_id", orgId);
        banner.put("position", position);

        // On success the view first receives the bean and then dataChanged, in that order.
        studyModel.getStudyInfo(banner, hot, new DataSource.Callback<StudyResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(StudyResultBean studyResultBean) {
                getView().onSuccess(studyResultBean);
                getView().dataChanged();
            }
        });
    }

    @Override
    public void getHotList(String orgId, int p, int page) {
        // Same three keys as the hot map in searchStudyInfo, with no banner map.
        Map<String, Object> hot = new HashMap<>();
        hot.put("p", p);
        hot.put("page", page);
        hot.put("org_id", orgId);



        studyModel.hotlist(hot, new DataSource.Callback<ArrayList<HotBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ArrayList<HotBean> hotBeans) {
                getView().onHotSuccess(hotBeans);
            }
        });
    }
}

/*
 * Sends two independent requests through one RankModel: rankSelect asks selectClass for the filter
 * list, and searchRank asks rankList for the ranking of a given id. Both add the phone and org_id
 * from Account. Each success goes to its own view method, while both failures share showError. The
 * presenter keeps no state between calls, so they can be made in any order.
 */
package com.syralor.zfparth.factory.presenter.study.rank;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.rank.RankModel;
import com.syralor.zfparth.factory.model.db.RankBean;
import com.syralor.zfparth.factory.model.db.RankSelect;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排名控制层
 */
public class StudyRankPresenter extends BasePresenter<StudyRankContract.View> implements StudyRankContract.Presenter {
    private RankModel rankModel;

    public StudyRankPresenter(StudyRankContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        rankModel = new RankModel(baseActivity);
    }

    @Override
    public void searchRank(int id) {
        Map<String, Object> request = new HashMap<>();
        // The id is boxed into the map exactly as given, with no range or existence check at this
        // point.
        request.put("id", id);
        request.put("phone", Account.getAccount());
        request.put("org_id", Account.getOrgId());
        rankModel.rankList(request, new DataSource.Callback<RankBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(RankBean rankBean) {
                getView().onSuccess(rankBean);
            }
        });
    }

    @Override
    public void rankSelect() {
        Map<String, Object> request = new HashMap<>();
        request.put("phone", Account.getAccount());
        request.put("org_id", Account.getOrgId());
        rankModel.selectClass(request, new DataSource.Callback<List<RankSelect>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<RankSelect> rankSelects) {
                // The list is passed on as received; an empty or null list is not filtered out
                // here.
                getView().onSuccessRank(rankSelects);
            }
        });
    }
}

/*
 * Builds request maps from the caller's filters plus the logged-in account's organization id and
 * phone, hands each map to one of two models, and relays the outcome to the view: data goes to the
 * matching success callback and a failure message goes to showError. Both models are created in
 * the constructor from the same fragment, so that fragment must be usable when the presenter is
 * built. The three queries are independent, and nothing is kept between calls.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.rank.RankModel;
import com.syralor.zfparth.factory.data.Model.user.AssessmentModel;
import com.syralor.zfparth.factory.model.db.IntegralBean;
import com.syralor.zfparth.factory.model.db.RankBean;
import com.syralor.zfparth.factory.model.db.RankSelect;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssessmentPresenter extends BasePresenter<AssessmentContract.View>
implements AssessmentContract.Presenter{

    /**
     * Serves both searchIntegral and searchRank.
     */
    private AssessmentModel assessmentModel;
    /**
     * Serves rankSelect only.
     */
    private RankModel rankModel;

    public AssessmentPresenter(AssessmentContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        assessmentModel = new AssessmentModel(baseFrgmnet);
        rankModel = new RankModel(baseFrgmnet);
    }

    @Override
    public void searchIntegral(Integer state, Integer status, Integer type, String census_time) {
        // The four filter values pass through unchanged, and HashMap accepts null values, so a
        // null argument is sent as a null entry rather than rejected here.
        Map<String,Object> request = new HashMap<>();
        request.put("state",state);
        request.put("status",status);
        request.put("org_id", Account.getOrgId());
        request.put("phone",Account.getAccount());
        request.put("type",type);
        request.put("census_time",census_time);

        // The model method named studyRank is what answers searchIntegral, and it yields an
        // IntegralBean.
        assessmentModel.studyRank(request, new DataSource.Callback<IntegralBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(IntegralBean integralBean) {
                getView().onSuccessIntegral(integralBean);
            }
        });
    }

    @Override
    public void searchRank(int id) {
        Map<String,Object> request = new HashMap<>();
        // The int id is autoboxed to Integer so that it fits the Object-valued map.
        request.put("id",id);
        request.put("org_id", Account.getOrgId());
        request.put("phone",Account.getAccount());
        assessmentModel.rankList(request, new DataSource.Callback<RankBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(RankBean rankBean) {
                getView().onSuccessRank(rankBean);
            }
        });
    }

    @Override
    public void rankSelect() {
        Map<String,Object> request = new HashMap<>();
        request.put("phone",Account.getAccount());
        request.put("org_id", Account.getOrgId());
        // Only the account identity is sent here; the returned list feeds the List overload of
        // onSuccessRank.
        rankModel.selectFrgmnetClass(request, new DataSource.Callback<List<RankSelect>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<RankSelect> rankSelects) {
                getView().onSuccessRank(rankSelects);
            }
        });
    }
}

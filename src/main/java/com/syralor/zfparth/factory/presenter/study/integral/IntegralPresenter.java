/*
 * Turns the four filters given to searchIntegral into a request map, adds the organization id and
 * phone from Account, and sends it through IntegralModel.studyRank. The callback hands either the
 * bean or the error message back to the view.
 */
package com.syralor.zfparth.factory.presenter.study.integral;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.study.integral.IntegralModel;
import com.syralor.zfparth.factory.model.db.IntegralBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 积分控制层
 */
public class IntegralPresenter extends BasePresenter<IntegralContract.View> implements IntegralContract.Presenter {
    /**
     * Created once in the constructor from the same Activity given to the base presenter, and
     * reused for every search.
     */
    private IntegralModel integralModel;

    public IntegralPresenter(IntegralContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        integralModel = new IntegralModel(baseActivity);
    }

    @Override
    public void searchIntegral(Integer state, Integer status, Integer type, String census_time) {
        // HashMap accepts null values, so a null state, status, type or census_time is sent as a
        // null entry rather than being dropped here.
        Map<String, Object> request = new HashMap<>();
        request.put("state", state);
        request.put("status", status);
        request.put("org_id", Account.getOrgId());
        request.put("phone", Account.getAccount());
        request.put("type", type);
        request.put("census_time", census_time);
        integralModel.studyRank(request, new DataSource.Callback<IntegralBean>() {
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
}

/*
 * Loads funding guarantee data for the signed-in account's organisation from a start time. The
 * presenter sends a two-key map to the model. A success delivers the bean and then calls the
 * view's refresh hook. A failure only shows the error, so the refresh hook is not called in that
 * case.
 */
package com.syralor.zfparth.factory.presenter.org.guarantee;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.guarantee.OrgGuaranteeModel;
import com.syralor.zfparth.factory.model.db.GuaranteeBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrgGuaranteePresenter extends BasePresenter<OrgGuaranteeContract.View>
        implements OrgGuaranteeContract.Presenter {
    private OrgGuaranteeModel orgGuaranteeModel;

    public OrgGuaranteePresenter(OrgGuaranteeContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgGuaranteeModel = new OrgGuaranteeModel(baseActivity);
    }

    @Override
    public void fundingGuarantee(String startTime) {
        Map<String, Object> request = new HashMap<>();
        // The organisation comes from Account, not from a parameter, so only the current account's
        // org can be queried.
        request.put("org_id", Account.getOrgId());
        request.put("start_time", startTime);
        orgGuaranteeModel.fundingGuarantee(request, new DataSource.Callback<GuaranteeBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(GuaranteeBean guaranteeBean) {
                getView().onSuccess(guaranteeBean);
                // Called after onSuccess, so the view already holds the new bean when this runs.
                getView().changData();
            }
        });
    }
}

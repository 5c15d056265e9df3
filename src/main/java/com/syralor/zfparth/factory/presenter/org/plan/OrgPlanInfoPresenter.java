/*
 * Loads a single plan's detail for an activity-backed view. getPlanInfo turns the id into a
 * string, hands it to OrgPlanInfoModel, and sends the asynchronous result to the view's onSuccess
 * or the error message to showError.
 */
package com.syralor.zfparth.factory.presenter.org.plan;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.plan.OrgPlanInfoModel;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgPlanInfoPresenter extends BasePresenter<OrgPlanInfoContract.View> implements OrgPlanInfoContract.Presenter {

    private OrgPlanInfoModel orgPlanInfoModel;

    public OrgPlanInfoPresenter(OrgPlanInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        // The model is built from the same activity that is passed to the base presenter.
        orgPlanInfoModel = new OrgPlanInfoModel(baseActivity);
    }

    @Override
    public void getPlanInfo(int id) {
        orgPlanInfoModel.workInfoPlan(String.valueOf(id), new DataSource.Callback<OrgPartBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // The message is passed on unchanged, and onSuccess is not called for this
                // request.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgPartBean orgPartBean) {
                getView().onSuccess(orgPartBean);
            }
        });
    }
}

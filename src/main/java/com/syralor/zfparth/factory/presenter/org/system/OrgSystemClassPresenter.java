/*
 * Loads the list of system classes for an activity-backed view. getSystemClassInfo asks
 * OrgSystemModel for the classes of the current account's user id, then sends the list to
 * onSuccess or the error message to showError.
 */
package com.syralor.zfparth.factory.presenter.org.system;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.system.OrgSystemModel;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class OrgSystemClassPresenter extends BasePresenter<OrgSystemClassContract.View> implements OrgSystemClassContract.Presenter {

    private OrgSystemModel orgSystemModel;

    public OrgSystemClassPresenter(OrgSystemClassContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgSystemModel = new OrgSystemModel(baseActivity);
    }

    @Override
    public void getSystemClassInfo() {
        // No filter arguments are passed; the user id read from Account at call time is the only
        // input.
        orgSystemModel.orgSystemClassList(Account.getUserId(), new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ClassBean> classBeans) {
                getView().onSuccess(classBeans);
            }
        });
    }
}

/*
 * Passes an organization id straight to ManagerModel and relays the CountIndexBean to onSuccess,
 * or the failure message to showError.
 */
package com.syralor.zfparth.factory.presenter.user.account;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.ManagerModel;
import com.syralor.zfparth.factory.model.db.CountIndexBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class ManagerPresenter extends BasePresenter<ManagerContract.View>
implements ManagerContract.Presenter{

    private ManagerModel managerModel;

    public ManagerPresenter(ManagerContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        managerModel = new ManagerModel(baseFrgmnet);
    }

    @Override
    public void searchOrg(String id) {
        // No request map is built here because the model takes the raw id, so it decides any key
        // naming or default values.
        managerModel.countIndex(id, new DataSource.Callback<CountIndexBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CountIndexBean countIndexBean) {
                getView().onSuccess(countIndexBean);
            }
        });
    }
}

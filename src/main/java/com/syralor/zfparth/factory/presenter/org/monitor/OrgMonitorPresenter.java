/*
 * Loads the organization's monitoring classes when the presenter starts and puts them in the
 * view's list.
 */
package com.syralor.zfparth.factory.presenter.org.monitor;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.monitor.MonitorModel;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class OrgMonitorPresenter extends BasePresenter<OrgMonitorContract.View> implements OrgMonitorContract.Presenter {

    private MonitorModel monitorModel;
    public OrgMonitorPresenter(OrgMonitorContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        monitorModel = new MonitorModel(baseFrgmnet);
    }

    @Override
    public void start() {
        super.start();
        // Runs after the base start and is keyed by the stored org id; each load replaces the
        // adapter contents, so repeated starts do not append duplicates.
        monitorModel.reportClass(Account.getOrgId(), new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // The model's message reaches the view unchanged.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ClassBean> result) {
                getView().getRecyclerAdapter().replace(result);
                // Called after the replace so the view sees the new contents.
                getView().onAdapterDataChanged();
            }
        });
    }
}

/*
 * Loads the current user's ClassBean categories when the presenter starts and fills the view's
 * list with them.
 */
package com.syralor.zfparth.factory.presenter.org.oneself;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.oneself.OrgOneselfModel;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class OrgOneselfPresenter extends BasePresenter<OrgOneselfContract.View> implements OrgOneselfContract.Presenter {
    private OrgOneselfModel orgOneselfModel;
    public OrgOneselfPresenter(OrgOneselfContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        orgOneselfModel = new OrgOneselfModel(baseFrgmnet);
    }

    @Override
    public void start() {
        super.start();
        // Unlike the monitor list, this list is keyed by the user id, not the org id.
        orgOneselfModel.oneselfClassList(Account.getUserId(), new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // Errors pass the model's message straight to the view.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ClassBean> result) {
                // Replaces rather than appends, so each start shows only the latest list, and then
                // tells the view the adapter changed.
                getView().getRecyclerAdapter().replace(result);
                getView().onAdapterDataChanged();
            }
        });
    }
}

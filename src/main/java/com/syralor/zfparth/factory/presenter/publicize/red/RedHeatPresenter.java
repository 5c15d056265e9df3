/*
 * Loads the red records for one class. It builds a request map from the class id and the account's
 * user and org ids, then hands the map to RedHeatModel. Results and errors go back to the view.
 */
package com.syralor.zfparth.factory.presenter.publicize.red;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.red.RedHeatModel;
import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedHeatPresenter extends BasePresenter<RedHeatContract.View> implements RedHeatContract.Presenter {

    private RedHeatModel redHeatModel;

    public RedHeatPresenter(RedHeatContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        redHeatModel = new RedHeatModel(baseFrgmnet);
    }

    @Override
    public void getRedList(int classId) {
        // The key strings are passed to redstar exactly as written, so they must match what that
        // model expects.
        Map<String, Object> request = new HashMap<>();
        request.put("uid", Account.getUserId());
        request.put("class_id", classId);
        request.put("org_id", Account.getOrgId());
        redHeatModel.redstar(request, new DataSource.Callback<List<RedStarBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<RedStarBean> redStarBeans) {
                // onSuccess runs before changData, so the view holds the new list before it is
                // told the data changed. On failure neither of them runs.
                getView().onSuccess(redStarBeans);
                getView().changData();
            }
        });
    }
}

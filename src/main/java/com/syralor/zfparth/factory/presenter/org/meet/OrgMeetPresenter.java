/*
 * Requests one page of meetings for the current user, filtered by class and type, and hands the
 * result to the view. The presenter is built from a fragment, which also backs its OrgMeetModel.
 * orgMeetList packs its arguments into a request map, then routes failure to showError and success
 * to onSuccess followed by changData.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.meet.OrgMeetModel;
import com.syralor.zfparth.factory.model.db.OrgMeetBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrgMeetPresenter extends BasePresenter<OrgMeetContract.View>
        implements OrgMeetContract.Presenter {

    private OrgMeetModel orgMeetModel;

    public OrgMeetPresenter(OrgMeetContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        orgMeetModel = new OrgMeetModel(baseFrgmnet);
    }

    @Override
    public void orgMeetList(int p, int page, int class_id, int type) {
        // The four arguments are stored under their own names as map keys, and uid is added from
        // Account, so callers never pass the user id.
        Map<String, Object> reuqest = new HashMap<>();
        reuqest.put("p", p);
        reuqest.put("page", page);
        reuqest.put("class_id", class_id);
        reuqest.put("type", type);
        reuqest.put("uid", Account.getUserId());
        orgMeetModel.orgMeetList(reuqest, new DataSource.Callback<OrgMeetBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgMeetBean orgMeetBean) {
                getView().onSuccess(orgMeetBean);
                getView().changData();
            }
        });
    }
}

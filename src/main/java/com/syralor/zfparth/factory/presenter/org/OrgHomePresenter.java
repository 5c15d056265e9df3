/*
 * Serves both View requests from the same OrgModel.orgIndex call, using a model built once from
 * the fragment passed to the constructor. orgHomeInfo hands the whole OrgResultBean to onSuccess
 * and then calls changData. getMeetInfo passes only the bean's list to onMeetSuccess and does not
 * call changData. Both report failures through showError.
 */
package com.syralor.zfparth.factory.presenter.org;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.OrgModel;
import com.syralor.zfparth.factory.model.db.OrgResultBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class OrgHomePresenter extends BasePresenter<OrgHomeContract.View>
implements OrgHomeContract.Presenter{

    private OrgModel orgModel;


    public OrgHomePresenter(OrgHomeContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);

        orgModel = new OrgModel(baseFrgmnet);
    }

    @Override
    public void orgHomeInfo(int p, int page) {
        Map<String,Object> request = new HashMap<>();
        // uid and org_id are read from Account at call time; p and page are passed through
        // unchanged.
        request.put("uid", Account.getUserId());
        request.put("p",p);
        request.put("page", page);
        request.put("org_id", Account.getOrgId());

        orgModel.orgIndex(request, new DataSource.Callback<OrgResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgResultBean orgResultBean) {
                getView().onSuccess(orgResultBean);
                getView().changData();
            }
        });
    }

    @Override
    public void getMeetInfo(int p, int page) {
        // Built like the orgHomeInfo request but without an org_id entry.
        Map<String,Object> request = new HashMap<>();
        request.put("uid",Account.getUserId());
        request.put("p",p);
        request.put("page",page);

        orgModel.orgIndex(request, new DataSource.Callback<OrgResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgResultBean orgResultBean) {
               // Only the list part of the result reaches the View; the other contents of
               // OrgResultBean are not passed on here.
               getView().onMeetSuccess(orgResultBean.getList());
            }
        });
    }
}

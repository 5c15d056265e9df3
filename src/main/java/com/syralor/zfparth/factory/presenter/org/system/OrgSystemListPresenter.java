/*
 * Loads one page of system entries for a fragment-backed view. systemList puts the paging values,
 * the class id and the account's user id into a request map for OrgSystemModel. On success the
 * list goes to onSuccess and then changData is called; on failure only showError runs.
 */
package com.syralor.zfparth.factory.presenter.org.system;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.system.OrgSystemModel;
import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgSystemListPresenter extends BasePresenter<OrgSystemListContract.View> implements OrgSystemListContract.Presenter {

    private OrgSystemModel orgSystemModel;

    public OrgSystemListPresenter(OrgSystemListContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        orgSystemModel = new OrgSystemModel(baseFrgmnet);
    }

    @Override
    public void systemList(int p, int page, int class_id) {
        final Map<String, Object> request = new HashMap<>();
        request.put("p",p);
        request.put("page", page);
        request.put("class_id", class_id);
        // Unlike the paging and class arguments, uid is read from the stored account when the
        // request is built.
        request.put("uid", Account.getUserId());
        orgSystemModel.orgSystemList(request, new DataSource.Callback<List<SystemBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<SystemBean> systemBeans) {
                getView().onSuccess(systemBeans);
                getView().changData();
            }
        });
    }
}

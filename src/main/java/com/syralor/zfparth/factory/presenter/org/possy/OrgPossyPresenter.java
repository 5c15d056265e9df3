/*
 * Drives a PossyBean recycler list inside a fragment and sends likes. orgPossyList builds a
 * request from the account's user and org ids and the type filter, then on success hands the list
 * to the adapter and notifies the view. like sends a LikeApi through the same OrgPossyModel. Both
 * methods report failure through showError.
 */
package com.syralor.zfparth.factory.presenter.org.possy;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.possy.OrgPossyModel;
import com.syralor.zfparth.factory.model.api.lke.LikeApi;
import com.syralor.zfparth.factory.model.db.PossyBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgPossyPresenter extends BasePresenter<OrgPossyContract.View> implements OrgPossyContract.Presenter {

    private OrgPossyModel orgPossyModel;

    public OrgPossyPresenter(OrgPossyContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        orgPossyModel = new OrgPossyModel(baseFrgmnet);
    }

    @Override
    public void orgPossyList(int type) {
        final Map<String,Object> request = new HashMap<>();
        request.put("uid", Account.getUserId());
        request.put("org_id", Account.getOrgId());
        request.put("type",type);
        orgPossyModel.orgPossyList(request,new DataSource.Callback<List<PossyBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<PossyBean> possyBeans) {
                // The loaded list goes to the adapter first, and onAdapterDataChanged then tells
                // the view that its data has changed.
                getView().getRecyclerAdapter().replace(possyBeans);
                getView().onAdapterDataChanged();
            }
        });
    }

    @Override
    public void like(int id) {
        LikeApi likeApi = new LikeApi(Account.getUserId(), id);
        orgPossyModel.possyLike(likeApi, new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object o) {

            }

            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }
        });
    }

}

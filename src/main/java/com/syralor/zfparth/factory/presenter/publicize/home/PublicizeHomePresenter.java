/*
 * Loads a recommendation page for a fragment. recommendPage packs its two paging arguments with
 * the signed-in account's org and user ids into a request map and passes it to a model built on
 * the same fragment. The model answers through an anonymous callback that sends either an error
 * message or the result, and then a layout switch, back to the view.
 */
package com.syralor.zfparth.factory.presenter.publicize.home;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.home.PublicizeHomeModel;
import com.syralor.zfparth.factory.model.db.PublicizeResultBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PublicizeHomePresenter extends BasePresenter<PublicizeHomeContract.View> implements PublicizeHomeContract.Presenter {

    private PublicizeHomeModel publicizeHomeModel;

    public PublicizeHomePresenter(PublicizeHomeContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        publicizeHomeModel = new PublicizeHomeModel(baseFrgmnet);
    }

    @Override
    public void recommendPage(int p,int page) {
        // The request is a fresh map on each call, so repeated calls never share state;
        // recommendPage(2, 10) sends p=2, page=10 plus the org_id and uid read from Account at
        // that moment.
        Map<String, Object> request=new HashMap<>();
        request.put("p", p);
        request.put("page", page);
        request.put("org_id", Account.getOrgId());
        request.put("uid", Account.getUserId());
        publicizeHomeModel.recommendPage(request, new DataSource.Callback<PublicizeResultBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            // The view gets the data before changeData, so the layout switch happens with the new
            // result already in hand.
            @Override
            public void onDataLoaded(PublicizeResultBean publicizeResultBean) {
                // 刷新数据
                getView().onSuccess(publicizeResultBean);
                // 切换布局
                getView().changeData();
            }
        });
    }
}

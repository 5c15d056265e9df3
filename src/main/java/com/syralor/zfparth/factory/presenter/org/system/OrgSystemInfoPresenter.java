/*
 * Loads one system entry's detail and toggles whether the current user has collected it.
 * getSystemInfo fetches an OrgPartBean through OrgSystemModel, shows it, and derives the collected
 * flag from its collection id. collection uses the flag the caller passes to choose between
 * creating a collection through CollectionModel and removing one by its collection id. Both
 * collect paths end in onCollectSuccess, which gives the view the id it should keep.
 */
package com.syralor.zfparth.factory.presenter.org.system;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.collection.CollectionModel;
import com.syralor.zfparth.factory.data.Model.org.system.OrgSystemModel;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgSystemInfoPresenter extends BasePresenter<OrgSystemInfoContract.View> implements OrgSystemInfoContract.Presenter {

    private OrgSystemModel systemModel;
    private CollectionModel collectionModel;

    public OrgSystemInfoPresenter(OrgSystemInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        systemModel = new OrgSystemModel(baseActivity);
        collectionModel = new CollectionModel(baseActivity);
    }

    @Override
    public void getSystemInfo(int id) {
        systemModel.orgSystemInfo(String.valueOf(id), new DataSource.Callback<OrgPartBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgPartBean systemInfoBean) {
                getView().onSuccess(systemInfoBean);
                // A nonzero is_collection_id marks the entry as collected: 0 gives
                // isCollect(false) and 42 gives isCollect(true).
                getView().isCollect(systemInfoBean.getIs_collection_id() != 0);
            }
        });
    }

    @Override
    public void collection(int id,int resources_id, int resources_type, String collection_id, boolean isCollection) {
        if (!isCollection) {
            colection(id, resources_id ,resources_type);
        }else {
            unColection(collection_id);
        }
    }

    private void colection(int id, int resources_id, int resources_type){
        // Besides the entry id and the resource id and type, the request carries the account's
        // user id.
        CollectionApi api = new CollectionApi(Account.getUserId(),id, resources_id ,resources_type);
        collectionModel.collectionActivity(api, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                getView().onCollectSuccess(collectionBean.getCollection_id());
            }
        });
    }

    private void unColection(String collection_id){
        CollectionApi api = new CollectionApi(collection_id);
        collectionModel.unCollectionActivity(api, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                // Reports 0 as the new collection id after removal, which matches the
                // not-collected value that getSystemInfo checks.
                getView().onCollectSuccess(String.valueOf(0));
            }
        });
    }
}

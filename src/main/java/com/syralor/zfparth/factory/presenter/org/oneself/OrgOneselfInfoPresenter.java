/*
 * Loads one detail record and toggles whether the current user has collected it.
 * getConstructionInfo fetches the record through OrgOneselfInfoModel and reports both the record
 * and its collected flag. collection picks the add or remove path on CollectionModel from the
 * state the caller passes. Both paths report through onCollectSuccess: after adding, with the new
 * collection id, and after removal, with "0". The view can keep that id for the next toggle.
 */
package com.syralor.zfparth.factory.presenter.org.oneself;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.collection.CollectionModel;
import com.syralor.zfparth.factory.data.Model.org.oneself.OrgOneselfInfoModel;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgOneselfInfoPresenter extends BasePresenter<OrgOneselfInfoContract.View> implements OrgOneselfInfoContract.Presenter{

    private CollectionModel collectionModel;
    private OrgOneselfInfoModel orgOneselfInfoModel;

    public OrgOneselfInfoPresenter(OrgOneselfInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        collectionModel = new CollectionModel(baseActivity);
        orgOneselfInfoModel = new OrgOneselfInfoModel(baseActivity);
    }

    @Override
    public void getConstructionInfo(int id) {
        orgOneselfInfoModel.getConstructionInfo(String.valueOf(id), new DataSource.Callback<OrgPartBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgPartBean result) {
                getView().onSuccess(result);
                // A nonzero is_collection_id means the record is already collected; for example, 0
                // gives false and 17 gives true.
                getView().isCollect(result.getIs_collection_id() != 0);
            }
        });
    }

    @Override
    public void collection(int id, int type, int resources_type, String collection_id, boolean isCollection) {
        // The flag is the state before the tap, so false leads to adding and true to removing.
        if(!isCollection) {
            colection(id, type, resources_type);
        }else {
            unColection(collection_id);
        }
    }

    private void colection(int id, int type, int resources_type){
        // Collecting ties the logged-in user id to the record id and both type codes.
        CollectionApi api = new CollectionApi(Account.getUserId(), id, type, resources_type);
        collectionModel.collectionActivity(api, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean result) {
                getView().onCollectSuccess(result.getCollection_id());
            }
        });
    }

    private void unColection(String collection_id){
        // Removal needs only the collection id received earlier, not the record id.
        CollectionApi api = new CollectionApi(collection_id);
        collectionModel.unCollectionActivity(api, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean result) {
                // Reports "0" after removal, which matches the zero that getConstructionInfo reads
                // as not collected.
                getView().onCollectSuccess(String.valueOf(0));
            }
        });
    }
}

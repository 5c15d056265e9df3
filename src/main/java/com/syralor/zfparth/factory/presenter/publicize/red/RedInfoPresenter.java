/*
 * Loads one red record for the current user and toggles whether it is collected. collection picks
 * add or remove from the isCollection flag the caller passes. The caller must therefore keep that
 * flag and the collection id in step with the last onCollectSuccess value. Adding reports the id
 * the server returned; removing reports "0".
 */
package com.syralor.zfparth.factory.presenter.publicize.red;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.collection.CollectionModel;
import com.syralor.zfparth.factory.data.Model.publicize.red.RedInfoModel;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class RedInfoPresenter extends BasePresenter<RedInfoContract.View> implements RedInfoContract.Presenter {

    /**
     * Both models are built from the same activity in the constructor.
     */
    private RedInfoModel redInfoModel;
    private CollectionModel collectionModel;

    public RedInfoPresenter(RedInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        redInfoModel = new RedInfoModel(baseActivity);
        collectionModel = new CollectionModel(baseActivity);
    }

    @Override
    public void getRedInfo(String id) {
        redInfoModel.redInfo(id, Account.getUserId(), new DataSource.Callback<RedStarBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(RedStarBean redStarBean) {
                getView().onSuccess(redStarBean);
            }
        });
    }

    @Override
    public void collection(int id, int type, int resources_type, String collection_id, boolean isCollection) {
        // isCollection false means add, using id, type and resources_type. True means remove,
        // using only collection_id. Example: (5, 1, 2, null, false) adds item 5, while (5, 1, 2,
        // "17", true) removes collection 17 and ignores the other three values.
        if(!isCollection) colection(id, type, resources_type);
        else unColection(collection_id);
    }

    private void colection(int id, int type, int resources_type){
        // The four-argument CollectionApi carries the user id and the item fields. The
        // one-argument form in unColection carries only the collection id.
        CollectionApi collectionApi = new CollectionApi(Account.getUserId(), id, type, resources_type);
        collectionModel.collectionActivity(collectionApi, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                // Passes the server's collection id to the view so a later remove call can use it.
                getView().onCollectSuccess(collectionBean.getCollection_id());
            }
        });
    }

    private void unColection(String collection_id){
        CollectionApi collectionApi = new CollectionApi(collection_id);
        collectionModel.unCollectionActivity(collectionApi, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                // The removal response is not read, and "0" is sent to the view as the collection
                // id.
                getView().onCollectSuccess(String.valueOf(0));
            }
        });
    }

}

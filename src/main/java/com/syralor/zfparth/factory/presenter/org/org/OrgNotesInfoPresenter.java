/*
 * Loads one note's detail and toggles whether the current user has collected it. Detail loading
 * goes through one model and reports both the detail and a collected flag derived from it.
 * Collecting and un-collecting go through a second model, and each success reports a collection id
 * that the view can pass back as cid on the next toggle. Errors from all three requests go to
 * showError.
 */
package com.syralor.zfparth.factory.presenter.org.org;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.collection.CollectionModel;
import com.syralor.zfparth.factory.data.Model.org.notes.OrgNotesInfoModel;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgNotesInfoPresenter extends BasePresenter<OrgNotesInfoContract.View>
                                    implements OrgNotesInfoContract.Presenter{
    private OrgNotesInfoModel orgNotesInfoModel;
    private CollectionModel collectionModel;

    public OrgNotesInfoPresenter(OrgNotesInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);

        orgNotesInfoModel = new OrgNotesInfoModel(baseActivity);

        collectionModel = new CollectionModel(baseActivity);
    }

    @Override
    public void notesInfo(int id) {
        orgNotesInfoModel.getInfromInfo(String.valueOf(id), Account.getUserId(), new DataSource.Callback<OrgPartBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgPartBean orgPartBean) {
                getView().onSuccess(orgPartBean);
                // The detail's collection id doubles as the flag: 0 means not collected, and any
                // other value, such as 12, means collected. isCollect is always called after
                // onSuccess.
                getView().isCollect(orgPartBean.getIs_collection_id()==0 ? false : true);
            }
        });
    }

    @Override
    public void collection(int id, int type,int resources_type, String cid,boolean isCollection) {

        // The flag is the current state, not the wanted one. When it is false, the item is
        // collected using id, type and resources_type. When it is true, the item is removed using
        // only cid.
        if(!isCollection)
            colection(id,type,resources_type);
        else
            unColection(cid);
    }

    private void colection(int id, int type,int resources_type){
        // This uses the constructor with the user id and resource fields, while unColection uses
        // the cid-only constructor.
        CollectionApi collectionApi = new CollectionApi(Account.getUserId(),id,type,resources_type);

        collectionModel.collectionActivity(collectionApi, new DataSource.Callback<CollectionBean>() {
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

    private void unColection(String cid){
        CollectionApi collectionApi = new CollectionApi(cid);

        collectionModel.unCollectionActivity(collectionApi, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                // After removal the view gets "0" as the collection id, the same value that
                // notesInfo treats as not collected.
                getView().onCollectSuccess(String.valueOf(0));
            }
        });
    }
}

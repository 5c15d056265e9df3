/*
 * Loads one page of collection entries through a CollectionModel and forwards the outcome to the
 * view: the list on success, or the model's message to showError on failure.
 */
package com.syralor.zfparth.factory.presenter.user.collection;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.CollectionModel;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectionPresenter extends BasePresenter<CollectionContract.View>implements CollectionContract.Presenter {

    /**
     * Built once per presenter from the same activity that is passed to the base class.
     */
    private CollectionModel collectionModel;

    public CollectionPresenter(CollectionContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        collectionModel = new CollectionModel(baseActivity);
    }

    @Override
    public void searchCollectionInfo(String uid, int page, int size) {
        // The model gets a plain key map where "uid" holds the first argument, "p" the page number
        // and "page" the page size, so searchCollectionInfo("7", 2, 10) sends uid=7, p=2, page=10.
        Map<String,Object> request = new HashMap<>();
        request.put("uid",uid);
        request.put("p",page);
        request.put("page",size);
        collectionModel.collectionList(request, new DataSource.Callback<ArrayList<CollectionBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ArrayList<CollectionBean> data) {
                getView().onSuccess(data);
            }
        });
    }
}

/*
 * Adds and removes collection entries over the network through the shared RemoteService. It has
 * one constructor for an Activity and one for a Fragment. Each operation comes in an Activity form
 * that uses doActivitySubscribe and a Fragment form that uses doFragmentSubscribe. All four
 * methods relay the returned CollectionBean or the error message to the caller's callback without
 * changing it.
 */
package com.syralor.zfparth.factory.data.Model.collection;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

/**
 * 收藏相关Model
 */

public class CollectionModel extends BaseModule {

    /**
     * Passes the Activity to BaseModule; the methods ending in Activity below use
     * doActivitySubscribe.
     */
    public CollectionModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * Passes the Fragment to BaseModule; the methods ending in Fragmnet below use
     * doFragmentSubscribe.
     */
    public CollectionModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public void collectionActivity(CollectionApi collectionApi, final DataSource.Callback<CollectionBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.collection(collectionApi), new MyObserver<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean data) {
                callback.onDataLoaded(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }


        });
    }

    /**
     * Sends the same service.collection request as collectionActivity; only the subscribe call
     * differs.
     */
    public void collectionFragmnet(CollectionApi collectionApi, final DataSource.Callback<CollectionBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.collection(collectionApi), new MyObserver<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean data) {
                callback.onDataLoaded(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }

        });
    }

    /**
     * Uses service.cancelCollection with the same CollectionApi type that the collect request
     * takes.
     */
    public void unCollectionActivity(CollectionApi collectionApi, final DataSource.Callback<CollectionBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.cancelCollection(collectionApi), new MyObserver<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean data) {
                callback.onDataLoaded(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }

        });
    }

    /**
     * Fragment counterpart of unCollectionActivity; the two differ only in calling
     * doFragmentSubscribe.
     */
    public void unCollectionFragmnet(CollectionApi collectionApi, final DataSource.Callback<CollectionBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.cancelCollection(collectionApi), new MyObserver<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean data) {
                callback.onDataLoaded(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }

        });
    }
}

/*
 * Loads a list of CollectionBean items through the remote collectionList call and passes the
 * result or the failure text to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.ArrayList;
import java.util.Map;

public class CollectionModel extends BaseModule {


    /**
     * Unlike the fragment-based models, this one is built from an Activity. That is why its
     * request goes through doActivitySubscribe instead of doFragmentSubscribe.
     */
    public CollectionModel(Activity baseActivity) {
        super(baseActivity);
    }


    /**
     * The rules map goes to the endpoint unchanged. The ArrayList comes back as delivered, so an
     * empty list still counts as loaded data.
     */
    public void collectionList(Map<String, Object> rules, DataSource.Callback<ArrayList<CollectionBean>> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(retrofit.collectionList(rules), new MyObserver<ArrayList<CollectionBean>>() {
            @Override
            public void onSuccess(ArrayList<CollectionBean> collectionBeans) {
                callback.onDataLoaded(collectionBeans);
            }

            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}

/*
 * Serves a fragment that shows a paged video list and lets the user collect or uncollect items.
 * getVideoList builds the same request map as PulVideoClassPresenter and passes the page straight
 * to onVideoSuccess, with no changeData call. The collection toggle picks add or remove from the
 * caller's flag. It uses the fragment-named collection model calls and reports either the server's
 * new collection id or "0".
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.collection.CollectionModel;
import com.syralor.zfparth.factory.data.Model.publicize.video.PulVideoModel;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PulVideoListInfoPresenter extends BasePresenter<PulVideoListInfoContract.View> implements PulVideoListInfoContract.Presenter {

    /**
     * Both models are built from the fragment passed to the constructor.
     */
    private CollectionModel collectionModel;
    private PulVideoModel pulVideoModel;

    public PulVideoListInfoPresenter(PulVideoListInfoContract.View view, Fragment baseFrgmnet) {
        super(view, baseFrgmnet);
        collectionModel = new CollectionModel(baseFrgmnet);
        pulVideoModel = new PulVideoModel(baseFrgmnet);
    }

    @Override
    public void collection(int id, int type, int resources_type, String collection_id, boolean isCollection) {
        // false adds, using id, type and resources_type. true removes, using only collection_id.
        // Example: (9, 2, 1, "40", true) removes collection 40.
        if(!isCollection) colection(id, type, resources_type);
        else unColection(collection_id);
    }

    @Override
    public void getVideoList(int p, int page, String classId) {
        Map<String, Object> request = new HashMap<>();
        // The keys p, page, class_id, org_id and uid go unchanged to getPulVideoList. Nothing here
        // checks p or page.
        request.put("p", p);
        request.put("page", page);
        request.put("class_id", classId);
        request.put("org_id", Account.getOrgId());
        request.put("uid",Account.getUserId());
        pulVideoModel.getPulVideoList(request, new DataSource.Callback<ArrayList<VideoListBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ArrayList<VideoListBean> videoListBeans) {
                // Unlike PulVideoClassPresenter, no changeData call follows the list.
                getView().onVideoSuccess(videoListBeans);
            }
        });
    }

    private void colection(int id, int type, int resources_type){
        CollectionApi collectionApi = new CollectionApi(Account.getUserId(), id, type, resources_type);
        // This presenter calls collectionFragmnet and unCollectionFragmnet, where the
        // activity-based presenters call collectionActivity and unCollectionActivity.
        collectionModel.collectionFragmnet(collectionApi, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                // The server's collection id is passed on so a later remove call can use it.
                getView().onCollectSuccess(collectionBean.getCollection_id());
            }
        });
    }

    private void unColection(String collection_id){
        CollectionApi collectionApi = new CollectionApi(collection_id);
        collectionModel.unCollectionFragmnet(collectionApi, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                // The removal response is not read, and the view always gets "0".
                getView().onCollectSuccess(String.valueOf(0));
            }
        });
    }
}

/*
 * Loads one video for the current user and org. It then tells the view both the video itself and
 * whether it is already collected, taking that from the video's collection id. The caller's
 * isCollection flag chooses between add and remove. Adding reports the server's new collection id;
 * removing reports "0". Both models share the activity given to the constructor.
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.collection.CollectionModel;
import com.syralor.zfparth.factory.data.Model.publicize.info.PulVideoInfoModel;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PulVideoInfoPresenter extends BasePresenter<PulVideoInfoContract.View> implements PulVideoInfoContract.Presenter {

    private PulVideoInfoModel pulVideoInfoModel;
    private CollectionModel collectionModel;

    public PulVideoInfoPresenter(PulVideoInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        pulVideoInfoModel = new PulVideoInfoModel(baseActivity);
        collectionModel = new CollectionModel(baseActivity);
    }

    @Override
    public void getVideoInfo(int id) {
        // The keys id, uid and org_id are passed to pulVideoInfo exactly as written.
        Map<String, Object> request = new HashMap<>();
        request.put("id", id);
        request.put("uid", Account.getUserId());
        request.put("org_id", Account.getOrgId());
        pulVideoInfoModel.pulVideoInfo(request, new DataSource.Callback<VideoListBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(VideoListBean videoListBean) {
                getView().onSuccess(videoListBean);
                // Any non-zero collection id counts as collected: 0 gives false and 12 gives true.
                // This runs after onSuccess, so the view already holds the video when the flag
                // arrives.
                getView().isCollect(videoListBean.getIs_collection_id() == 0 ? false : true);
            }
        });
    }

    @Override
    public void collection(int id, int type, int resources_type, String collection_id, boolean isCollection) {
        // false adds, using id, type and resources_type. true removes by collection_id and ignores
        // the other values.
        if(!isCollection) colection(id, type, resources_type);
        else unColection(collection_id);
    }

    private void colection(int id, int type, int resources_type){
        CollectionApi collectionApi = new CollectionApi(Account.getUserId(), id, type, resources_type);
        collectionModel.collectionActivity(collectionApi, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                // The returned collection id goes to the view so a later remove call can use it.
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
                // The removal response is not read. "0" matches the zero that getVideoInfo treats
                // as not collected.
                getView().onCollectSuccess(String.valueOf(0));
            }
        });
    }

}

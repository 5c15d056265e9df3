/*
 * Drives a news detail screen that also adds the item to or removes it from the user's collection.
 * getClassInfo loads the item through one model and uses its collection id to tell the view
 * whether it is already collected. collection picks the add or remove request on a second model
 * from the flag the view passes in. Both change paths end in onCollectSuccess with the id the view
 * should keep next: the new collection id after adding, "0" after removing.
 */
package com.syralor.zfparth.factory.presenter.publicize.news;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.collection.CollectionModel;
import com.syralor.zfparth.factory.data.Model.publicize.info.PulNewsInfoModel;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class PulNewsInfoPresenter extends BasePresenter<PulNewsInfoContract.View> implements PulNewsInfoContract.Presenter{

    private PulNewsInfoModel pulNewsInfoModel;
    private CollectionModel collectionModel;


    public PulNewsInfoPresenter(PulNewsInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        pulNewsInfoModel = new PulNewsInfoModel(baseActivity);
        collectionModel = new CollectionModel(baseActivity);
    }

    @Override
    public void getClassInfo(int id, String type) {
        // The int id is sent as a string along with the type and the current user's id.
        pulNewsInfoModel.pulNewsInfo(String.valueOf(id), type, Account.getUserId(), new DataSource.Callback<NewsBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(NewsBean newsBean) {
                getView().onSuccess(newsBean);
                // A collection id of 0 means not collected; any other value, say 57, gives
                // isCollect(true).
                getView().isCollect(newsBean.getIs_collection_id() != 0 );
            }
        });
    }

    /**
     * 实现收藏和取消收藏
     * @param id 资源ID
     * @param type 类型
     * @param resources_type 资源类型
     * @param collection_id 收藏ID
     * @param isCollection 是否收藏
     */
    @Override
    public void collection(int id, int type, int resources_type, String collection_id, boolean isCollection) {
        // 首先要判断一下当前是收藏过还是没收藏过
        if (!isCollection){
            // 走收藏的请求
            colection(id, type, resources_type);
        }else {
            // 走取消收藏的请求
            unColection(collection_id);
        }
    }

    // 收藏
    private void colection(int id, int type, int resources_type) {
        // Adding sends user, resource id, type and resource type; no collection id exists yet, and
        // the server's reply carries the new one.
        CollectionApi collectionApi = new CollectionApi(
                Account.getUserId(),
                id,
                type,
                resources_type
        );
        collectionModel.collectionActivity(collectionApi, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                // This is the id that must come back as collection_id when the same entry is later
                // removed.
                getView().onCollectSuccess(collectionBean.getCollection_id());
            }
        });
    }

    // 取消收藏
    private void unColection(String collectionId){
        // Removal is identified by the collection id alone.
        CollectionApi collectionApi = new CollectionApi(
                collectionId
        );
        collectionModel.unCollectionActivity(collectionApi, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean collectionBean) {
                // "0" matches the value getClassInfo reads as not collected, so both paths leave
                // the view with the same marker for an uncollected item.
                getView().onCollectSuccess(String.valueOf(0));
            }
        });
    }
}

/*
 * Backs the album detail screen with three models built from the same activity: one for album
 * details, one for collections and one for likes. Loading an album reports the album first and
 * then its like and collection flags. The collection request toggles between adding and removing.
 * Every failure path passes the model's message to showError.
 */
package com.syralor.zfparth.factory.presenter.publicize.album;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.collection.CollectionModel;
import com.syralor.zfparth.factory.data.Model.collection.LikeModel;
import com.syralor.zfparth.factory.data.Model.publicize.album.PulAlbumInfoModel;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.collection.CollectionApi;
import com.syralor.zfparth.factory.model.api.lke.LikeApi;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.CollectionBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class PulAlbumInfoPresenter extends BasePresenter<PulAlbumInfoContract.View> implements PulAlbumInfoContract.Presenter {

    private PulAlbumInfoModel pulAlbumModel;
    private CollectionModel collectionModel;
    private LikeModel likeModel;

    public PulAlbumInfoPresenter(PulAlbumInfoContract.View view, Activity activity){
        super(view,activity);
        pulAlbumModel = new PulAlbumInfoModel(activity);
        collectionModel = new CollectionModel(activity);
        likeModel = new LikeModel(activity);
    }

    @Override
    public void getAlbumInfo(int id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", Account.getUserId());
        pulAlbumModel.getPulAlbumInfo(map, new DataSource.Callback<AlbumBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(AlbumBean bean) {
                getView().onSuccess(bean);
                // A nonzero id means the user has liked or collected the album, so like_id 0 gives
                // isLike(false). The view receives onSuccess first, then isLike, then isCollect.
                getView().isLike(bean.getLike_id() != 0);
                getView().isCollect(bean.getIs_collection_id() != 0);
            }
        });
    }

    @Override
    public void collection(int id, int type, int resources_type, String s, boolean collection) {
        // The collection flag describes the current state. When it is false, a collection is added
        // from id, type and resources_type. When it is true, the collection identified by s is
        // removed and the other arguments are ignored.
        if (!collection) colection(id,type,resources_type);
        else unColection(s);
    }

    @Override
    public void like(int id) {
        // This only adds a like and never removes one. The User delivered on success is not read;
        // the view is simply told onLikeSuccess.
        LikeApi likeApi = new LikeApi(Account.getUserId(), id);
        likeModel.likeModel(likeApi, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
                getView().onLikeSuccess();
            }
        });
    }

    private void colection(int id, int type, int resources_type) {
        CollectionApi api = new CollectionApi(Account.getUserId(),id,type,resources_type);
        collectionModel.collectionActivity(api, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean user) {
                // Only the collection id from the returned bean reaches the view.
                getView().onCollectSuccess(user.getCollection_id());
            }
        });
    }

    private void unColection(String s) {
        CollectionApi api = new CollectionApi(s);
        collectionModel.unCollectionActivity(api, new DataSource.Callback<CollectionBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(CollectionBean user) {
                // After removal the view gets the id "0", the same zero value that getAlbumInfo
                // treats as not collected.
                getView().onCollectSuccess(String.valueOf(0));
            }
        });
    }
}

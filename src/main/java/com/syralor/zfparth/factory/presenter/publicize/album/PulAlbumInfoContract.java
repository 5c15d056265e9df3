/*
 * Pairs the album detail presenter with its view: loading one album, toggling its collection state
 * and liking it, with isLike and isCollect reporting flags derived from the loaded album.
 */
package com.syralor.zfparth.factory.presenter.publicize.album;

import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface PulAlbumInfoContract {

    interface Presenter extends BaseContract.Presenter{

        void getAlbumInfo(int id);
        void collection(int id, int type, int resources_type, String s, boolean collection);
        void like(int id);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(AlbumBean bean);
        void onCollectSuccess(String collection_id);
        void isCollect(boolean b);
        void isLike(boolean b);
        void onLikeSuccess();
    }
}

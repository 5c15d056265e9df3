/*
 * Pairs the album list presenter with its view: one request fetches a page of albums for a class,
 * delivered back through onSuccess.
 */
package com.syralor.zfparth.factory.presenter.publicize.album;

import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface PulAlbumListContract {

    interface Presenter extends BaseContract.Presenter{

        void getAlbumList(int p, int page, String class_id);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<AlbumBean> list);
    }
}

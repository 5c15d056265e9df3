/*
 * Pairs the album class presenter with its view: one request loads a class summary that returns
 * through onSuccess, and another loads a page of albums that returns through onAlbumSuccess
 * followed by changeData.
 */
package com.syralor.zfparth.factory.presenter.publicize.album;

import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.PulAlbumResultBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.ArrayList;

public interface PulAlbumClassContract {

    interface Presenter extends BaseContract.Presenter{

        void getAlbumClassInfo(int classId);
        void getAlbumList(int p, int page, String class_id);
    }

    interface View extends BaseContract.View<Presenter>{

        void onSuccess(PulAlbumResultBean bean);
        void onAlbumSuccess(ArrayList<AlbumBean> list);
        void changeData();
    }
}

/*
 * Pairs the album upload presenter with its view: the presenter uploads images, submits an album
 * or fetches the organization's album classes, and each result comes back through the matching
 * view callback.
 */
package com.syralor.zfparth.factory.presenter.publicize.album;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface AlbumUploadContract {

    interface Presenter extends BaseContract.Presenter{

        void pushImages(List<String> urls);
        void uploadAlbum(String title, String describe, Integer class_id, List<String> beans);
        /**
         * Although the method is named getImages, the implementation loads album classes, and the
         * result arrives through onClassSuccess.
         */
        void getImages();
    }

    interface View extends BaseContract.View<Presenter>{
        void onImageSuccess(List<String> imgurls);
        void onUploadSuccess();
        void onClassSuccess(List<ClassBean> list);
    }
}

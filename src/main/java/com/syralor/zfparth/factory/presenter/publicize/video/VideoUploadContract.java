/*
 * Declares the view callbacks and presenter actions for uploading a video. pushVideo sends a file
 * path and reports the returned VideoUpload through onVideoImage. Upload submits a VideoUpload and
 * reports onSuccessUpload. getVideoClass delivers a class list through onVideoClassSuccess.
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.factory.model.api.VideoUpload;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface VideoUploadContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccessUpload();

        void onVideoImage(VideoUpload videoUpload);

        void onVideoClassSuccess(List<ClassBean> list);
    }

    interface Presenter extends BaseContract.Presenter {
        void Upload(VideoUpload videoUpload);

        void pushVideo(String path);

        void getVideoClass();
    }
}

/*
 * Drives a video upload screen in an activity through three independent asynchronous requests.
 * pushVideo hands a local path to ImageHelper and passes the resulting VideoUpload to the view.
 * Upload stamps a VideoUpload with the stored organisation and user ids and submits it through a
 * PulVideoModel built from the same activity. getVideoClass fetches the organisation's video
 * classes. Each request reports failure through showError.
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.video.PulVideoModel;
import com.syralor.zfparth.factory.data.helper.ImageHelper;
import com.syralor.zfparth.factory.model.api.VideoUpload;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoUploadPresenter extends BasePresenter<VideoUploadContract.View> implements VideoUploadContract.Presenter {
    private PulVideoModel pulVideoModel;

    public VideoUploadPresenter(VideoUploadContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        pulVideoModel = new PulVideoModel(baseActivity);
    }

    @Override
    public void Upload(VideoUpload videoUpload) {
        // Upload changes the caller's VideoUpload in place, overwriting any org and user ids it
        // already held before it is sent.
        videoUpload.setOrg_id(Account.getOrgId());
        videoUpload.setUid(Account.getUserId());
        pulVideoModel.addVideo(videoUpload, new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object o) {
                getView().onSuccessUpload();
            }

            @Override
            public void onDataNotAvailable(String msg) {
                // The message from the model is dropped here and in pushVideo, and the view gets a
                // fixed string instead; getVideoClass passes msg through unchanged.
                getView().showError("上传失败");
            }
        });
    }

    @Override
    public void pushVideo(String path) {
        ImageHelper.uploadVideo(path, new DataSource.Callback<VideoUpload>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError("上传失败");
            }

            @Override
            public void onDataLoaded(VideoUpload videoUpload) {
                getView().onVideoImage(videoUpload);
            }
        });
    }

    @Override
    public void getVideoClass() {
        Map<String, Object> request = new HashMap<>();
        // The request is fixed at p 1 and page 20 rather than taking paging values from the
        // caller.
        request.put("p", 1);
        request.put("page", 20);
        request.put("org_id", Account.getOrgId());
        pulVideoModel.getVideoClass(request, new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ClassBean> classBeans) {
                getView().onVideoClassSuccess(classBeans);
            }
        });
    }
}

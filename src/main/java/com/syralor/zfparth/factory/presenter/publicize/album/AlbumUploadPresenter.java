/*
 * Drives the album upload screen by turning view requests into calls on ImageHelper and on a
 * PulAlbumModel built from the activity. Image upload, album submission and class loading each run
 * through a DataSource.Callback. The success branch calls one view method and the failure branch
 * calls showError. Account supplies the organization and user ids at call time, so they belong to
 * whoever is logged in when each request is made.
 */
package com.syralor.zfparth.factory.presenter.publicize.album;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.album.PulAlbumModel;
import com.syralor.zfparth.factory.data.helper.ImageHelper;
import com.syralor.zfparth.factory.model.api.AlbumUpload;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class AlbumUploadPresenter extends BasePresenter<AlbumUploadContract.View> implements AlbumUploadContract.Presenter {

    private PulAlbumModel pulAlbumModel;

    public AlbumUploadPresenter(AlbumUploadContract.View view, Activity activity){
        super(view,activity);
        pulAlbumModel = new PulAlbumModel(activity);
    }

    @Override
    public void pushImages(List<String> urls) {
        // On failure the helper's msg is dropped and a fixed message is shown instead; on success
        // the returned URL list goes straight to onImageSuccess.
        ImageHelper.uploadMutliImage(urls, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError("上传失败");
            }

            @Override
            public void onDataLoaded(List<String> imgurls) {
                getView().onImageSuccess(imgurls);
            }
        });
    }

    @Override
    public void uploadAlbum(String title, String describe, Integer class_id, List<String> beans) {
        // The image strings are flattened into one field by getPaths. The organization and user
        // ids come from Account, not from the caller.
        AlbumUpload userApi = new AlbumUpload(title, describe, Account.getOrgId(), class_id, getPaths(beans),Account.getUserId());
        pulAlbumModel.addAlbum(userApi, new DataSource.Callback<Object>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError("上传失败");
            }

            @Override
            public void onDataLoaded(Object object) {
                getView().onUploadSuccess();
            }
        });
    }

    @Override
    public void getImages() {
        pulAlbumModel.getAlbumClassList(Account.getOrgId(), new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ClassBean> list) {
                getView().onClassSuccess(list);
            }
        });
    }

    /**
     * Appends a comma after every element, so ["a", "b"] yields "a,b," and an empty list yields
     * "". A null list throws NullPointerException in the loop.
     */
    private String getPaths(List<String> beans){
        String s = "";
        for (String bean : beans){
            s = s + bean + ",";
        }
        return s;
    }
}

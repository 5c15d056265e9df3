/*
 * Serves the red-record publishing screen. Each request goes to RedClassModel or ImageHelper with
 * the current account's ids, and each answer is passed back to the view. Image upload and record
 * creation are separate calls. createRed joins whatever path list it is given into one
 * comma-separated string. Every failure ends in the view's showError.
 */
package com.syralor.zfparth.factory.presenter.publicize.red;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.publicize.red.RedClassModel;
import com.syralor.zfparth.factory.data.helper.ImageHelper;
import com.syralor.zfparth.factory.model.api.RedstarApi;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.RedRecord;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class PublishRedPresenter extends BasePresenter<PublishRedContract.View> implements PublishRedContract.Presenter {

    /**
     * Built once in the constructor from the activity, and used for the class list, draft and
     * create requests.
     */
    private RedClassModel redClassModel;

    public PublishRedPresenter(PublishRedContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        this.redClassModel = new RedClassModel(baseActivity);
    }

    @Override
    public void getRedClassList() {
        // The user and org ids are read from Account each time this runs, not stored in the
        // presenter.
        redClassModel.getRedClass(Account.getUserId(), Account.getOrgId(), new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ClassBean> classBeans) {
                getView().onSuccess(classBeans);
            }
        });
    }

    @Override
    public void publishRedInfo() {
        redClassModel.getDraft(Account.getUserId(), new DataSource.Callback<RedRecord>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(RedRecord redRecord) {
                getView().onSuccessInfo(redRecord);
            }
        });
    }

    @Override
    public void pushImages(List<String> filePath) {
        ImageHelper.uploadMutliImage(filePath, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // Shows a fixed upload-failure text instead of the callback's msg.
                getView().showError("上传失败");
            }

            @Override
            public void onDataLoaded(List<String> strings) {
                getView().onImageSuccess(strings);
            }
        });
    }

    @Override
    public void createRed(String title, String content, Integer stuta, Integer id, Integer classId, List<String> filePath) {
        // Arguments go into RedstarApi in a different order: classId first, then the user id,
        // title, content, the joined paths, stuta and id.
        RedstarApi redStarApi = new RedstarApi(classId, Account.getUserId(), title, content, getFile(filePath), stuta, id);
        redClassModel.createRed(redStarApi, new DataSource.Callback<Object>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // Like pushImages, this shows the fixed upload-failure text and drops msg.
                getView().showError("上传失败");
            }

            @Override
            public void onDataLoaded(Object o) {
                getView().onUploadSuccess();
            }
        });
    }

    /**
     * Adds a comma after every entry, so a trailing comma stays: ["a.jpg","b.jpg"] gives
     * "a.jpg,b.jpg,". An empty list returns the initial empty path. A null list throws
     * NullPointerException in the for-each.
     */
    private String getFile(List<String> filePath){
        String path = "";
        for(String bean : filePath){
            path += bean + ",";
        }
        return path;
    }
}

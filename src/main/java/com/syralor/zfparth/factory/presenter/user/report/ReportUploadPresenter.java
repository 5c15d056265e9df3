/*
 * Creates reports and uploads images. pushImages sends local paths through ImageHelper and returns
 * the resulting strings to the view. uploadReport joins a list of paths into one string and sends
 * it with the title, content and stored user id through ReportModel, and it does not call
 * pushImages itself.
 */
package com.syralor.zfparth.factory.presenter.user.report;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.user.ReportModel;
import com.syralor.zfparth.factory.data.helper.ImageHelper;
import com.syralor.zfparth.factory.model.api.ReportUpload;
import com.syralor.zfparth.factory.model.db.ReportBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class ReportUploadPresenter extends BasePresenter<ReportUploadContract.View> implements ReportUploadContract.Presenter {

    private ReportModel reportModel;

    public ReportUploadPresenter(ReportUploadContract.View view, Activity baseActivity) {
        super(view, baseActivity);

        reportModel = new ReportModel(baseActivity);
    }

    @Override
    public void uploadReport(String reportTitle, String reportContent, List<String> paths) {

        // The user id comes from Account at call time, and getPaths flattens the paths before the
        // request is built.
        ReportUpload reportUpload = new ReportUpload(reportTitle, reportContent, getPaths(paths), Account.getUserId());
        reportModel.createReport(reportUpload, new DataSource.Callback<ReportBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(ReportBean data) {
                getView().onUploadSuccess(data);
            }
        });
    }

    @Override
    public void pushImages(List<String> paths) {
        ImageHelper.uploadMutliImage(paths, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // A fixed message is shown here in place of the msg from the helper.
                getView().showError("上传失败");
            }

            @Override
            public void onDataLoaded(List<String> data) {
                getView().onImageSuccess(data);
            }
        });
    }

    /**
     * Appends each path followed by a comma, so ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg," and an
     * empty list gives "". A null list throws NullPointerException at paths.size().
     */
    private String getPaths(List<String> paths) {
        String path = "";
        for (int i = 0; i < paths.size(); i++) {
            path += paths.get(i) + ",";
        }

        return path;
    }
}

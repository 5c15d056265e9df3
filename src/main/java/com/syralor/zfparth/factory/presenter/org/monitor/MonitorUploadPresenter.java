/*
 * Uploads picked images and videos, then submits a monitoring report that refers to them.
 * pushImages hands the album files to ImageHelper and turns the returned files into FileUploadBean
 * entries for the view. reportDetails serializes such a list to JSON and sends it, with the text
 * fields and the stored org id, through MonitorModel. reportDetails attaches only the list it is
 * given, so media must be uploaded through pushImages first for the report to refer to it.
 */
package com.syralor.zfparth.factory.presenter.org.monitor;

import android.util.Log;

import com.google.gson.Gson;
import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.monitor.MonitorModel;
import com.syralor.zfparth.factory.data.helper.ImageHelper;
import com.syralor.zfparth.factory.model.db.DetailsUpload;
import com.syralor.zfparth.factory.model.db.FileUploadBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class MonitorUploadPresenter extends BasePresenter<MonitorUploadContract.View> implements MonitorUploadContract.Presenter {

    private static final String TAG = "MonitorUploadPresenter" ;
    /**
     * Built from the same activity given to the base presenter and used only by reportDetails.
     */
    private MonitorModel monitorModel;

    public MonitorUploadPresenter(MonitorUploadContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        monitorModel = new MonitorModel(baseActivity);
    }

    @Override
    public void reportDetails(Integer classId, String title, String address, String description, String details, String summary, List<FileUploadBean> fileName) {
        // The whole list is stored as one JSON string field, not as separate entries.
        String s = new Gson().toJson(fileName);
        Log.e(TAG, "reportDetails: "+s +"-----"+ fileName.toString());
        // The constructor takes address before title, the reverse of this method's parameter
        // order.
        DetailsUpload upload = new DetailsUpload(classId, address, title,
                description, details, summary,s,Account.getOrgId());
        monitorModel.reportDetails(upload, new DataSource.Callback<Object>() {
            @Override
            public void onDataLoaded(Object object) {
                getView().onSuccess();
            }

            @Override
            public void onDataNotAvailable(String msg) {
                // The model's message is dropped, and the view always shows the same fixed failure
                // text.
                getView().showError("上传失败");
            }
        });
    }

    @Override
    public void pushImages(List<AlbumFile> paths) {
        ImageHelper.uploadMutliVideoAndImage(paths, new DataSource.Callback<List<AlbumFile>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError("上传失败");
            }

            @Override
            public void onDataLoaded(List<AlbumFile> result) {
                List<FileUploadBean> list = new ArrayList<>();
                // Builds one bean per returned file, in the order of the result.
                for (AlbumFile file : result) {
                    //type: 1照片，2视频
                    int type = file.getMediaType() == AlbumFile.TYPE_IMAGE ? 1 : 2 ;
                    // Any media type other than image, including video, is stored as type 2.
                    FileUploadBean fileUploadBean = new FileUploadBean(type, file.getPath());
                    list.add(fileUploadBean);
                }
                getView().onFileSuccess(list);
            }
        });
    }
}

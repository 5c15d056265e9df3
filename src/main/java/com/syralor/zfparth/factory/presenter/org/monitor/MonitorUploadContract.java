/*
 * Declares a two-step flow: the presenter uploads picked media and returns file descriptors, and
 * the view passes them back with the report text.
 */
package com.syralor.zfparth.factory.presenter.org.monitor;

import com.syralor.zfparth.factory.model.db.FileUploadBean;
import com.syralor.zfparth.factory.presenter.BaseContract;
import com.yanzhenjie.album.AlbumFile;

import java.util.List;

public interface MonitorUploadContract{

    interface Presenter extends BaseContract.Presenter{
        /**
         * fileName carries the descriptors the view received in onFileSuccess.
         */
        void reportDetails(Integer classId, String title, String address, String description, String details, String summary, List<FileUploadBean> fileName);

        void pushImages(List<AlbumFile> paths);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess();
        void onFileSuccess(List<FileUploadBean> list);
    }
}

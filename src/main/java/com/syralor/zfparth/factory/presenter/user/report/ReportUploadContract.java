/*
 * Pairs a view and presenter that create a report with image paths and, separately, upload images
 * to get back their resulting strings.
 */
package com.syralor.zfparth.factory.presenter.user.report;

import com.syralor.zfparth.factory.model.db.ReportBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface ReportUploadContract {

    interface View extends BaseContract.View<Presenter> {

        void onUploadSuccess(ReportBean data);

        /**
         * Receives the strings returned for the uploaded images.
         */
        void onImageSuccess(List<String> images);
    }

    interface Presenter extends BaseContract.Presenter {

        void uploadReport(String reportTitle, String reportContent, List<String> paths);

        void pushImages(List<String> paths);

    }

}

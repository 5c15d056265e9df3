/*
 * Each Presenter request has one matching View callback: getRedClassList answers through
 * onSuccess, publishRedInfo through onSuccessInfo, pushImages through onImageSuccess and createRed
 * through onUploadSuccess. Failures go through the base view's showError.
 */
package com.syralor.zfparth.factory.presenter.publicize.red;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.RedRecord;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface PublishRedContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccess(List<ClassBean> classBeans);
        void onSuccessInfo(RedRecord redRecord);
        void onImageSuccess(List<String> list);
        void onUploadSuccess();
    }

    interface Presenter extends BaseContract.Presenter {
        void getRedClassList();
        void publishRedInfo();
        void pushImages(List<String> file);
        void createRed(String title, String content, Integer stuta, Integer id, Integer classId, List<String> filePath);
    }
}

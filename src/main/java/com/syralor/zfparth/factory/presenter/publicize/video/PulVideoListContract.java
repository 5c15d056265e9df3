/*
 * Contract for a paged video list. getVideoList takes p, page and a class id, and the view
 * receives the list through onSuccess.
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface PulVideoListContract {
    interface Presenter extends BaseContract.Presenter{
        void getVideoList(int p, int page, String classId);
    }

    interface View extends BaseContract.View<Presenter>{
        void onSuccess(List<VideoListBean> videoListBeans);
    }
}

/*
 * Contract for a video class screen. getAlbumClassInfo answers with one result bean through
 * onSuccess. getVideoList answers with a page of videos through onVideoSuccess, followed by
 * changeData.
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.factory.model.db.PulVideoResultBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.ArrayList;

public interface PulVideoClassContract {
    interface View extends BaseContract.View<Presenter>{
        void onSuccess(PulVideoResultBean bean);

        void onVideoSuccess(ArrayList<VideoListBean> videoList);

        void changeData();
    }

    interface Presenter extends BaseContract.Presenter{
        void getAlbumClassInfo(String classId);
        void getVideoList(int p, int page, String classId);
    }
}

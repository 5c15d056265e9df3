/*
 * Contract for a paged video list with a collection toggle on each item. getVideoList answers
 * through onVideoSuccess. collection answers through onCollectSuccess with the new collection id,
 * or "0" after a removal.
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.ArrayList;

public interface PulVideoListInfoContract {
    interface Presenter extends BaseContract.Presenter {
        void getVideoList(int p, int page, String classId);
        void collection(int id, int type, int resources_type, String collection_id, boolean isCollection);
    }

    interface View extends BaseContract.View<Presenter> {
        void onVideoSuccess(ArrayList<VideoListBean> videoListBeans);
        void onCollectSuccess(String collectionId);
    }
}

/*
 * Contract for one video's detail page. getVideoInfo answers through onSuccess and then isCollect.
 * collection answers through onCollectSuccess with the new collection id, or "0" after a removal.
 */
package com.syralor.zfparth.factory.presenter.publicize.video;

import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface PulVideoInfoContract {
    interface View extends BaseContract.View<Presenter> {
        void onSuccess(VideoListBean videoBean);

        void isCollect(boolean isCollect);

        void onCollectSuccess(String collectionId);
    }

    interface Presenter extends BaseContract.Presenter {
        void getVideoInfo(int id);

        void collection(int id, int type, int resources_type, String collection_id, boolean isCollection);
    }
}

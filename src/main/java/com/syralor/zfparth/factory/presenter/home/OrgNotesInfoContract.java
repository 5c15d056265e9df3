/*
 * Defines how a screen and its presenter exchange data: the presenter loads OrgNotesInfoBean
 * lists, marks one entry by id and fetches a VideoListBean, then answers through these View
 * callbacks.
 */
package com.syralor.zfparth.factory.presenter.home;

import com.syralor.zfparth.factory.model.db.OrgNotesInfoBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgNotesInfoContract {
    interface View extends BaseContract.View<Presenter>{
        public void onSuccess(List<OrgNotesInfoBean> orgNotesInfoBeans);

        public void onSeeSuccess();

        public void onSuccessVideo(VideoListBean videoListBean);

        /**
         * The presenter calls this right after onSuccess whenever a list has loaded.
         */
        public void changData();
    }
    interface Presenter extends BaseContract.Presenter{
        public void getOrgNotesInfo(int p, int page, int state);

        public void seeInfo(int id);

        public void getVideoInfo(int id);
    }
}

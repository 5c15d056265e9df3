/*
 * Declares the presenter/view pair for publishing a meeting. It covers loading the class list,
 * uploading images, loading an existing meeting by id and publishing. Each presenter request has a
 * matching view callback for its result, and image upload returns a list of strings.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.OrgMeetPublishInfoBean;
import com.syralor.zfparth.factory.presenter.BaseContract;

import java.util.List;

public interface OrgMeetPublishContract {
    interface Presenter extends BaseContract.Presenter {
        void orgMeetClassList();
        void pushImages(List<String> images);
        void publishMeet(String meetingId, String title, String content, int status, List<String> file);

        void getMeetInfo(String id);
    }

    interface View extends BaseContract.View<Presenter> {
        void onClassSuccess(List<ClassBean> classBeans);

        void onImageSuccess(List<String> images);

        void onPubishSuccess();

        void onSucceessInfo(OrgMeetPublishInfoBean orgMeetInfoBean);
    }

}

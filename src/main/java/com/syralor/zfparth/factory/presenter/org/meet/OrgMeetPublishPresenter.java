/*
 * Drives the meeting publishing screen. It loads the class list for the current user, uploads
 * images through ImageHelper, fetches an existing meeting's data by id and submits a publish
 * request. Each call hands its result to the matching view callback and any failure to showError.
 * Images are uploaded separately from publishing. publishMeet takes the file list and joins it
 * into one comma-terminated string before building the PublishMeetApi. Upload and publish failures
 * show a fixed message and drop the one passed by the model.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.meet.OrgMeetPublishModel;
import com.syralor.zfparth.factory.data.helper.ImageHelper;
import com.syralor.zfparth.factory.model.api.org.PublishMeetApi;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.OrgMeetPublishInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import java.util.List;

public class OrgMeetPublishPresenter
        extends BasePresenter<OrgMeetPublishContract.View>
        implements OrgMeetPublishContract.Presenter {

    private OrgMeetPublishModel orgMeetPublishModel;

    public OrgMeetPublishPresenter(OrgMeetPublishContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgMeetPublishModel = new OrgMeetPublishModel(baseActivity);
    }

    @Override
    public void orgMeetClassList() {
        // This class list is keyed by the user id, unlike OrgMeetClassPresenter, which asks with
        // the organisation id.
        orgMeetPublishModel.getMeeting(Account.getUserId(), new DataSource.Callback<List<ClassBean>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(List<ClassBean> classBeans) {
                getView().onClassSuccess(classBeans);
            }
        });
    }

    @Override
    public void pushImages(List<String> images) {
        // The upload is a static helper call and does not go through orgMeetPublishModel.
        ImageHelper.uploadMutliImage(images, new DataSource.Callback<List<String>>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError("上传失败");
            }

            @Override
            public void onDataLoaded(List<String> strings) {
                getView().onImageSuccess(strings);
            }
        });
    }

    @Override
    public void getMeetInfo(String id) {
        orgMeetPublishModel.getMeetingInfo(id, new DataSource.Callback<OrgMeetPublishInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgMeetPublishInfoBean orgMeetPublishInfoBean) {
                getView().onSucceessInfo(orgMeetPublishInfoBean);
            }
        });
    }

    @Override
    public void publishMeet(String meetingId, String title, String content,
                            int status, List<String> file) {
        // file may be null or empty, in which case getFile yields an empty string.
        PublishMeetApi publishMeetApi = new PublishMeetApi(meetingId, title, content,
                status, getFile(file));
        orgMeetPublishModel.publishMeet(publishMeetApi, new DataSource.Callback<Object>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError("上传失败");
            }

            @Override
            public void onDataLoaded(Object response) {
                getView().onPubishSuccess();
            }
        });
    }

    // 获取文件路径
    private String getFile(List<String> filePath) {
        String path = "";
        // Each entry is followed by a comma, so ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg," and a
        // null or empty list gives "".
        if (filePath != null && filePath.size() > 0) {
            for (String url : filePath) {
                path += url + ",";
            }
        }
        return path;
    }
}

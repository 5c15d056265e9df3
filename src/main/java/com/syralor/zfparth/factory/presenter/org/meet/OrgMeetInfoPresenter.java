/*
 * Loads a single meeting's details and submits status changes for it on behalf of the current
 * user. Both methods share the one OrgMeetInfoModel built from the activity, and each wraps its
 * request in a callback that sends failures to showError. Loading reports the status to the view
 * before the full bean. A status change only signals onChangeSuccess and passes no updated
 * details.
 */
package com.syralor.zfparth.factory.presenter.org.meet;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.org.meet.OrgMeetInfoModel;
import com.syralor.zfparth.factory.model.api.org.OrgMeetInfo;
import com.syralor.zfparth.factory.model.db.MeetingInfoBean;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class OrgMeetInfoPresenter extends BasePresenter<OrgMeetInfoContract.View>
        implements OrgMeetInfoContract.Presenter {

    private OrgMeetInfoModel orgMeetInfoModel;

    public OrgMeetInfoPresenter(OrgMeetInfoContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        orgMeetInfoModel = new OrgMeetInfoModel(baseActivity);
    }

    @Override
    public void orgMeeInfo(int id) {
        // The int id is sent to the model as its decimal string, so 42 becomes "42".
        orgMeetInfoModel.meetInfo(String.valueOf(id), new DataSource.Callback<MeetingInfoBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(MeetingInfoBean meetingInfoBean) {
                // The status is pushed before the whole bean, so view code in onSuccess can rely
                // on changeStatus having already run.
                getView().changeStatus(meetingInfoBean.getStatus());
                getView().onSuccess(meetingInfoBean);
            }
        });
    }

    @Override
    public void changeStatus(int meeting_id, int status) {
        // The request pairs the meeting id and new status with the current user id from Account,
        // so callers never supply the user.
        OrgMeetInfo orgMeetInfo =
                new OrgMeetInfo(meeting_id, status, Account.getUserId());
        orgMeetInfoModel.changeStutas(orgMeetInfo, new DataSource.Callback<OrgMeetInfo>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(OrgMeetInfo orgMeetInfo) {
                getView().onChangeSuccess();
            }
        });
    }
}

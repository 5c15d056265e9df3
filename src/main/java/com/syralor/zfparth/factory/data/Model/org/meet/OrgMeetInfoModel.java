/*
 * Loads one meeting's details by id and submits a status change for a meeting, each as a single
 * remote call whose outcome goes to the caller's DataSource.Callback. Both methods follow the same
 * path. Each takes the RemoteService from the RetrofitUtils singleton and passes the call with a
 * MyObserver to doActivitySubscribe. It then forwards the result to onDataLoaded, or the error
 * text to onDataNotAvailable, unchanged. The model can only be built from an Activity.
 */
package com.syralor.zfparth.factory.data.Model.org.meet;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.org.OrgMeetInfo;
import com.syralor.zfparth.factory.model.db.MeetingInfoBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class OrgMeetInfoModel extends BaseModule {

  public OrgMeetInfoModel(Activity baseActivity) {
    super(baseActivity);
  }

  public void meetInfo(String id, DataSource.Callback<MeetingInfoBean> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.meetInfo(id), new MyObserver<MeetingInfoBean>() {
      @Override
      public void onSuccess(MeetingInfoBean result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }

  /**
   * Sends the whole OrgMeetInfo to changeStutas and hands the caller the OrgMeetInfo delivered by
   * the observer's onSuccess, not the object passed in.
   */
  public void changeStutas(OrgMeetInfo orgMeetInfo, DataSource.Callback<OrgMeetInfo> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.changeStutas(orgMeetInfo), new MyObserver<OrgMeetInfo>() {
      @Override
      public void onSuccess(OrgMeetInfo result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }
}

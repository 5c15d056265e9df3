/*
 * Backs a meeting-publish flow: it loads a list of classes for a user id, loads details for one
 * meeting, and submits a PublishMeetApi. Each method takes the RemoteService from RetrofitUtils
 * and subscribes through doActivitySubscribe with a MyObserver. It then forwards the result to
 * onDataLoaded or the error text to onDataNotAvailable. The class has only an Activity
 * constructor.
 */
package com.syralor.zfparth.factory.data.Model.org.meet;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.org.PublishMeetApi;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.OrgMeetPublishInfoBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class OrgMeetPublishModel extends BaseModule {

  public OrgMeetPublishModel(Activity baseActivity) {
    super(baseActivity);
  }

  public void getMeeting(String uid, DataSource.Callback<List<ClassBean>> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.getMeeting(uid), new MyObserver<List<ClassBean>>() {
      @Override
      public void onSuccess(List<ClassBean> result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }

  /**
   * The meeting id reaches the server through getMinutesInfo, and the reply is typed as
   * OrgMeetPublishInfoBean.
   */
  public void getMeetingInfo(String meetId, DataSource.Callback<OrgMeetPublishInfoBean> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.getMinutesInfo(meetId), new MyObserver<OrgMeetPublishInfoBean>() {
      @Override
      public void onSuccess(OrgMeetPublishInfoBean result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }

  /**
   * Publishing goes through remoteService.issue. The reply is typed Object, so the success signal
   * is which callback method fires, not a typed value.
   */
  public void publishMeet(PublishMeetApi publishMeetApi, DataSource.Callback<Object> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.issue(publishMeetApi), new MyObserver<Object>() {
      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }

      @Override
      public void onSuccess(Object result) {
        callback.onDataLoaded(result);
      }
    });
  }
}

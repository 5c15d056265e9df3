/*
 * Fetches organisation meetings described by a free-form request map, and the meeting classes for
 * an organisation id, passing each result or error string to a DataSource.Callback. It can be
 * built from a Fragment or an Activity. The two methods use different subscribe paths: orgMeetList
 * goes through doFragmentSubscribe and getMeetClassList through doActivitySubscribe.
 */
package com.syralor.zfparth.factory.data.Model.org.meet;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.OrgMeetBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class OrgMeetModel extends BaseModule {

  public OrgMeetModel(Fragment baseFragment) {
    super(baseFragment);
  }

  public OrgMeetModel(Activity baseActivity) {
    super(baseActivity);
  }

  /**
   * The map is handed as is to the remote orgMeetList call, so its keys are whatever that API
   * expects. A single OrgMeetBean comes back rather than a list.
   */
  public void orgMeetList(Map<String, Object> request, DataSource.Callback<OrgMeetBean> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doFragmentSubscribe(remoteService.orgMeetList(request), new MyObserver<OrgMeetBean>() {
      @Override
      public void onSuccess(OrgMeetBean result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }

  public void getMeetClassList(String orgId, DataSource.Callback<List<ClassBean>> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.getMeetClassList(orgId), new MyObserver<List<ClassBean>>() {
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
}

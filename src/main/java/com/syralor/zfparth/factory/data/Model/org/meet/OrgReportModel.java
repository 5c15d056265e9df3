/*
 * Fetches the meeting reports matching a request map for a Fragment-bound screen. It subscribes
 * orgReportList through doFragmentSubscribe and passes the MeetReportBean list or the error text
 * to the caller's DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.org.meet;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.MeetReportBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class OrgReportModel extends BaseModule {

  public OrgReportModel(Fragment baseFragment) {
    super(baseFragment);
  }

  /**
   * Only a Fragment constructor exists, matching the fragment subscribe path used here. The
   * request map goes to the remote call without any checks.
   */
  public void orgReportList(Map<String, Object> request ,DataSource.Callback<List<MeetReportBean>> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doFragmentSubscribe(remoteService.orgReportList(request), new MyObserver<List<MeetReportBean>>() {
      @Override
      public void onSuccess(List<MeetReportBean> result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }
}

/*
 * Loads one meeting report by id for an Activity-bound screen. The orgReportInfo remote call is
 * subscribed through doActivitySubscribe, and the MeetReportInfoBean or error text is passed
 * straight to the caller's DataSource.Callback, with no transformation in between.
 */
package com.syralor.zfparth.factory.data.Model.org.meet;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.MeetReportInfoBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class OrgReportInfoModel extends BaseModule {

  public OrgReportInfoModel(Activity baseActivity) {
    super(baseActivity);
  }

  /**
   * Result and error are passed on unchanged, and callers see a failure only as a message string.
   */
  public void orgReportInfo(String id, DataSource.Callback<MeetReportInfoBean> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.orgReportInfo(id), new MyObserver<MeetReportInfoBean>() {
      @Override
      public void onSuccess(MeetReportInfoBean result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }
}

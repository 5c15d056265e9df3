/*
 * Serves monitoring reports: reportClass fetches the class list for an id, and reportDetails
 * uploads a DetailsUpload. Each passes the server result or error text to a DataSource.Callback.
 * Both take the RemoteService from RetrofitUtils and wrap the call in a MyObserver. The model can
 * be built from a Fragment or an Activity, and the methods differ in subscribe path: reportClass
 * uses doFragmentSubscribe and reportDetails uses doActivitySubscribe.
 */
package com.syralor.zfparth.factory.data.Model.org.monitor;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.DetailsUpload;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class MonitorModel extends BaseModule {

  public MonitorModel(Fragment baseFragment) {
    super(baseFragment);
  }

  public MonitorModel(Activity baseActivity) {
    super(baseActivity);
  }

  public void reportClass(String id, DataSource.Callback<List<ClassBean>> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doFragmentSubscribe(remoteService.reportClass(id), new MyObserver<List<ClassBean>>() {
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
   * The upload reply is typed Object, so success is signalled by onDataLoaded firing rather than
   * by a typed value.
   */
  public void reportDetails(DetailsUpload detailsUpload, DataSource.Callback<Object> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.reportDetails(detailsUpload), new MyObserver<Object>() {
      @Override
      public void onSuccess(Object result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }


}

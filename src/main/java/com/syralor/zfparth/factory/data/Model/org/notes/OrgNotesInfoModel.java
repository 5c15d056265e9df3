/*
 * Loads the details for an item id paired with a user id into an OrgPartBean. It subscribes the
 * getInfromInfo remote call through doActivitySubscribe and passes the result or the error text
 * unchanged to the caller's DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.org.notes;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class OrgNotesInfoModel extends BaseModule {

  public OrgNotesInfoModel(Activity baseActivity) {
    super(baseActivity);
  }

  /**
   * The remote call receives id first and uid second, matching this method's parameter order.
   */
  public void getInfromInfo(String id, String uid , DataSource.Callback<OrgPartBean> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.getInfromInfo(id,uid), new MyObserver<OrgPartBean>() {
      @Override
      public void onSuccess(OrgPartBean result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }
}

/*
 * Queries organisation notes for a Fragment-bound screen. The OrgNotes request is sent through
 * orgNotes and subscribed with doFragmentSubscribe, and the OrgResultNotesBean or error text is
 * passed unchanged to the caller's DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.org.notes;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.org.OrgNotes;
import com.syralor.zfparth.factory.model.db.OrgResultNotesBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class OrgNotesModel extends BaseModule {

  public OrgNotesModel(Fragment baseFragment) {
    super(baseFragment);
  }

  /**
   * A single OrgResultNotesBean comes back for the whole query rather than a list. Only a Fragment
   * constructor exists, so this model always uses the fragment subscribe path.
   */
  public void orgNotes(OrgNotes orgNotes, DataSource.Callback<OrgResultNotesBean> callback){
    RemoteService remoteService=RetrofitUtils.getInstance().getRetrofit();
    doFragmentSubscribe(remoteService.orgNotes(orgNotes), new MyObserver<OrgResultNotesBean>() {
      @Override
      public void onSuccess(OrgResultNotesBean result) {
        callback.onDataLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        callback.onDataNotAvailable(errorMsg);
      }
    });
  }
}

/*
 * Fetches the notes classes for an Activity-bound screen. The NotesClassApi request object goes to
 * getNotesClassList and is subscribed through doActivitySubscribe, and the ClassBean list or error
 * text reaches the caller's DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.org.notes;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.NotesClassApi;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class OrgNotesClassModel extends BaseModule {

  public OrgNotesClassModel(Activity baseActivity) {
    super(baseActivity);
  }

  /**
   * The whole NotesClassApi is sent as the request, so the query criteria live in that object
   * rather than in a string id parameter.
   */
  public void getOrgNotesClass(NotesClassApi notesClassApi, DataSource.Callback<List<ClassBean>> callback) {
    RemoteService remoteService = RetrofitUtils.getInstance().getRetrofit();
    doActivitySubscribe(remoteService.getNotesClassList(notesClassApi), new MyObserver<List<ClassBean>>() {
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

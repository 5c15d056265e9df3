/*
 * Sends a NotesApi body to the remote likeNotes call and passes the returned list of strings, or
 * the failure message, to a DataSource callback.
 */
package com.syralor.zfparth.factory.data.Model.user;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.study.NotesApi;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class NotesModel extends BaseModule {

    public NotesModel(Fragment baseFragment) {
        super(baseFragment);
    }


    /**
     * The method name is notesLike, but it calls RemoteService.likeNotes. The List<String> reaches
     * the callback as delivered, without any filtering.
     */
    public void notesLike(NotesApi notesApi, DataSource.Callback<List<String>> callback) {
        RemoteService retrofit = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(retrofit.likeNotes(notesApi), new MyObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> stringList) {
                callback.onDataLoaded(stringList);
            }

            // Callers receive only the observer's message string on failure.
            @Override
            public void onFailure(String e) {
                callback.onDataNotAvailable(e);
            }
        });
    }
}

/*
 * Posts a note through the addNote request and reports the returned list of strings, or the error
 * text, to a DataSource.Callback. The two methods send the same request built from a NotesApi.
 * They differ only in the inherited subscribe helper: doFragmentSubscribe in one,
 * doActivitySubscribe in the other. The two constructors let an instance come from either screen
 * type.
 */
package com.syralor.zfparth.factory.data.Model.study;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.study.NotesApi;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class NotesModel extends BaseModule {


    public NotesModel(Activity baseActivity) {
        super(baseActivity);
    }

    public NotesModel(Fragment baseFragment) {
        super(baseFragment);
    }

    // 添加帖子
    public void addFragmentNotes(NotesApi api,
                                 final DataSource.Callback<List<String>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The returned list is relayed unchanged; its contents are not checked here.
        doFragmentSubscribe(service.addNote(api), new MyObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> bean) {
                callback.onDataLoaded(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * Same request and callback handling as addFragmentNotes; only the subscribe helper differs.
     */
    public void addActivityNotes(NotesApi api,
                                 final DataSource.Callback<List<String>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The Activity path is used here, so the success and failure handling match the Fragment
        // variant line for line.
        doActivitySubscribe(service.addNote(api), new MyObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> bean) {
                callback.onDataLoaded(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

/*
 * Fetches note data for a fragment screen: the organisation note list, the user's own note list,
 * and note likes. Each method takes the shared Retrofit service from RetrofitUtils and passes the
 * request and a MyObserver to the inherited doFragmentSubscribe. It then relays the observer's
 * outcome to the caller's DataSource.Callback: success goes to onDataLoaded, and failure goes to
 * onDataNotAvailable with the error text. The methods return nothing, so results reach the caller
 * only through the callback.
 */
package com.syralor.zfparth.factory.data.Model.notes;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.study.NotesApi;
import com.syralor.zfparth.factory.model.db.NotesResultBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

/**
 * description 笔记data
 */
public class NotesModel extends BaseModule{

    /**
     * The Fragment goes to BaseModule, and every request here goes through doFragmentSubscribe to
     * match it.
     */
    public NotesModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * The request map is handed straight to orgNoteList, and the caller gets the whole
     * NotesResultBean.
     */
    public void orgNoteList(Map<String,Object> request, final DataSource.Callback<NotesResultBean> callback){
        doFragmentSubscribe(RetrofitUtils.getInstance().getRetrofit().orgNoteList(request), new MyObserver<NotesResultBean>() {
            @Override
            public void onSuccess(NotesResultBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * Same flow as orgNoteList but against myNoteList, so both calls share the NotesResultBean
     * reply and the same callback handling.
     */
    public void myNoteList(Map<String,Object> request, final DataSource.Callback<NotesResultBean> callback){
        doFragmentSubscribe(RetrofitUtils.getInstance().getRetrofit().myNoteList(request), new MyObserver<NotesResultBean>() {
            @Override
            public void onSuccess(NotesResultBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * Unlike the list calls, a like sends a NotesApi body instead of a map, and the reply is a
     * list of strings passed on as is.
     */
    public void notesLike(NotesApi api, final DataSource.Callback<List<String>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.likeNotes(api), new MyObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

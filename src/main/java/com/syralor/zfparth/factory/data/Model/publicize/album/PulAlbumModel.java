/*
 * Loads and submits album data for both activity and fragment hosts. getPulAlbumInfo merges two
 * requests, album heads for an orgId and second-level classes for a map, into one
 * PulAlbumResultBean and reports it only after both lists are stored. The other methods forward a
 * single request's result or failure message unchanged. getPulAlbumInfo and getPulAlbumList
 * subscribe with the fragment helper, while addAlbum and getAlbumClassList use the activity
 * helper.
 */
package com.syralor.zfparth.factory.data.Model.publicize.album;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.AlbumUpload;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.PulAlbumResultBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.BaseResponse;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PulAlbumModel extends BaseModule {

    public PulAlbumModel(Activity baseActivity) {
        super(baseActivity);
    }

    public PulAlbumModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public void getPulAlbumInfo(String orgId, Map<String, Object> data, DataSource.Callback<PulAlbumResultBean> callback){
        // One result bean per call, captured by the observer below and filled across two onSuccess
        // calls.
        PulAlbumResultBean resultBean = new PulAlbumResultBean();
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        Observable<BaseResponse<List<AlbumBean>>> album = server.headAlbum(orgId);
        Observable<BaseResponse<List<ClassBean>>> classBean = server.getSecondClass(data);
        // concat feeds both lists into one stream and does not pair them, so onSuccess tells them
        // apart only by arrival order.
        Observable<BaseResponse<Object>> observable = Observable.concat((Observable) album, (Observable) classBean);
        doFragmentSubscribe(observable, new MyObserver<Object>() {
            // Per-request flag: concat subscribes to classBean only after album completes, so
            // while this is true the next list is the albums.
            private boolean isFrist = true;

            @Override
            public void onSuccess(Object o) {
               // the first list received is taken as the albums, the second as the classes
               if (o instanceof List){
                   // Example: the stream delivers the album list, then the class list; the first
                   // call stores albums and clears the flag, and the second stores classes and
                   // fires the callback. A value that is not a List leaves the flag unchanged.
                   if (isFrist){
                       ArrayList<AlbumBean> albumBeans = (ArrayList<AlbumBean>) o;
                       isFrist = false;
                       resultBean.setAlbumBeans(albumBeans);
                   }else {
                       ArrayList<ClassBean> classBeans = (ArrayList<ClassBean>) o;
                       resultBean.setClassBeans(classBeans);
                       // The callback fires only here, after both lists are in the bean, so a
                       // caller never sees the albums alone.
                       callback.onDataLoaded(resultBean);
                   }
               }

            }

            @Override
            public void onFailure(String msg) {
                // Failure messages from the combined stream land here, whichever of the two
                // requests produced them.
                callback.onDataNotAvailable(msg);
            }
        });
    }

    /**
     * photoHeadList returns an ArrayList, which the callback's type mirrors so no conversion is
     * needed.
     */
    public void getPulAlbumList(Map<String, Object> data, DataSource.Callback<ArrayList<AlbumBean>> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(server.photoHeadList(data), new MyObserver<ArrayList<AlbumBean>>() {
            @Override
            public void onSuccess(ArrayList<AlbumBean> albumBeans) {
                callback.onDataLoaded(albumBeans);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }

    /**
     * The response payload is untyped and is forwarded as an Object without inspection.
     */
    public void addAlbum(AlbumUpload albumUpBody, DataSource.Callback<Object> callBack){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(server.addAlbum(albumUpBody), new MyObserver<Object>() {
            @Override
            public void onSuccess(Object string) {
                callBack.onDataLoaded(string);
            }

            @Override
            public void onFailure(String msg) {
                callBack.onDataNotAvailable(msg);
            }
        });
    }

    /**
     * Requests the album class list for the orgId through getPhotoClass, a separate endpoint from
     * getSecondClass.
     */
    public void getAlbumClassList(String orgId, DataSource.Callback<List<ClassBean>> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(server.getPhotoClass(orgId), new MyObserver<List<ClassBean>>() {
            @Override
            public void onSuccess(List<ClassBean> classBeans) {
                callback.onDataLoaded(classBeans);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }

}

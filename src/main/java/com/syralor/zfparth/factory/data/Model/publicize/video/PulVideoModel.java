/*
 * Loads and posts video data for the publicize screens. Each method builds a Retrofit service call
 * and hands it, with a MyObserver, to a subscribe helper inherited from BaseModule. Results go
 * back through a DataSource.Callback: onDataLoaded on success, onDataNotAvailable with the error
 * text on failure. getPulVideoInfo is the one compound call. It chains two requests and fills a
 * single PulVideoResultBean before it answers.
 */
package com.syralor.zfparth.factory.data.Model.publicize.video;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.VideoUpload;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.PulVideoResultBean;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.BaseResponse;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PulVideoModel extends BaseModule {


    /**
     * The two constructors let an instance be built from either a Fragment or an Activity; the
     * methods below pick their subscribe helper themselves.
     */
    public PulVideoModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public PulVideoModel(Activity baseActivity) {
        super(baseActivity);
    }

    // 查询头部视频和二级分类，第一个列表结果作为头部视频，第二个作为分类
    public void getPulVideoInfo(String org, Map<String,Object> objectMap,
                                final DataSource.Callback<PulVideoResultBean> callback){
        // One holder per call, captured by the observer below and filled in two steps across its
        // onSuccess calls.
        PulVideoResultBean videoResultBean = new PulVideoResultBean();
        // The service is looked up on each call rather than kept in a field.
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        Observable<BaseResponse<List<VideoListBean>>> banner = service.headVideo(org);
        Observable<BaseResponse<List<ClassBean>>> hot = service.getSecondClass(objectMap);
        // concat subscribes to hot only after banner completes, so the head videos always arrive
        // before the class list. The raw casts are needed because the two streams carry different
        // element types and concat needs one common type.
        Observable<BaseResponse<Object>> observable = Observable.concat((Observable) banner, (Observable) hot);
        doFragmentSubscribe(observable, new MyObserver<Object>() {
            // Tells the first List apart from the second; it is set to false once the head videos
            // are stored.
            private boolean isFrist = true;

            @Override
            public void onSuccess(Object result) {
                // A value that is not a List is skipped and leaves the flag unchanged, so the next
                // List is still taken as the head videos.
                if(result instanceof List){
                    if(isFrist){
                        ArrayList<VideoListBean> bannerBeans = (ArrayList<VideoListBean>) result;
                        isFrist = false;
                        videoResultBean.setBannerBeans(bannerBeans);
                    }else{
                        ArrayList<ClassBean> classBeans = (ArrayList<ClassBean>) result;
                        videoResultBean.setClassBeans(classBeans);
                        // The callback fires only here, after the second list. For example, a head
                        // list followed by a class list gives one onDataLoaded call carrying both.
                        callback.onDataLoaded(videoResultBean);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // An error in either request ends the concatenated stream, so head videos already
                // stored in the holder are dropped and only the message is passed on.
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * Single paged or filtered list request; the map is sent as is and the list is relayed
     * unchanged.
     */
    public void getPulVideoList(Map<String,Object> objectMap,
                                final DataSource.Callback<ArrayList<VideoListBean>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.videoHeadList(objectMap), new MyObserver<ArrayList<VideoListBean>>() {
            @Override
            public void onSuccess(ArrayList<VideoListBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    // 上传视频
    public void addVideo(VideoUpload upload,
                         final DataSource.Callback<Object> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // Uploads use the Activity subscription path, while the two queries above use the Fragment
        // one.
        doActivitySubscribe(service.addVideo(upload), new MyObserver<Object>() {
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

    // 获取视频分类
    public void getVideoClass(Map<String,Object> objectMap,
                         final DataSource.Callback<List<ClassBean>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // Also goes through the Activity path, unlike getPulVideoInfo, although both return
        // ClassBean lists.
        doActivitySubscribe(service.getVideoClass(objectMap), new MyObserver<List<ClassBean>>() {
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

/*
 * Loads a VideoListBean from the service's pulVideoInfo call with the given map. It has two
 * variants that differ only in the subscribe helper: pulVideoInfo uses doActivitySubscribe and
 * pulVideoFragmentInfo uses doFragmentSubscribe. Both forward the result or the failure message to
 * the callback unchanged, and there is a constructor for each host type.
 */
package com.syralor.zfparth.factory.data.Model.publicize.info;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.VideoListBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class PulVideoInfoModel extends BaseModule {

    public PulVideoInfoModel(Activity baseActivity) {
        super(baseActivity);
    }

    public PulVideoInfoModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * This is the activity-helper variant of the request.
     */
    public void pulVideoInfo(Map<String, Object> data, DataSource.Callback<VideoListBean> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(server.pulVideoInfo(data), new MyObserver<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean videoListBean) {
                callback.onDataLoaded(videoListBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }

    /**
     * It sends the same request and does the same forwarding as pulVideoInfo. Only the subscribe
     * helper differs, so callers choose between the two by the host they hold.
     */
    public void pulVideoFragmentInfo(Map<String, Object> data, DataSource.Callback<VideoListBean> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(server.pulVideoInfo(data), new MyObserver<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean videoListBean) {
                callback.onDataLoaded(videoListBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }
}

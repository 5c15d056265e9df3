/*
 * Fetches one album's details for an activity-hosted caller. getPulAlbumInfo passes the query map
 * to the service's pulAlbumInfo call through doActivitySubscribe and relays the AlbumBean or the
 * failure message to the callback.
 */
package com.syralor.zfparth.factory.data.Model.publicize.album;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.AlbumBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class PulAlbumInfoModel extends BaseModule {

    public PulAlbumInfoModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * Nothing is cached, so each call issues a fresh request and reports back through the given
     * callback only.
     */
    public void getPulAlbumInfo(Map<String, Object> data, DataSource.Callback<AlbumBean> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(server.pulAlbumInfo(data), new MyObserver<AlbumBean>() {
            @Override
            public void onSuccess(AlbumBean albumBean) {
                callback.onDataLoaded(albumBean);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }
}

/*
 * Fetches ranking data: rankList gets a RankBean for a map of request values, while selectClass
 * and selectFrgmnetClass each get a list of RankSelect from the examSceneList endpoint. Every
 * method takes the RemoteService from the RetrofitUtils singleton and subscribes through the
 * inherited doActivitySubscribe. Each relays the reply to the caller's DataSource.Callback, data
 * to onDataLoaded and error text to onDataNotAvailable. The model can be built from an Activity or
 * a Fragment and keeps no state between calls.
 */
package com.syralor.zfparth.factory.data.Model.study.rank;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.RankBean;
import com.syralor.zfparth.factory.model.db.RankSelect;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class RankModel extends BaseModule {
    public RankModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * The Fragment is handed to BaseModule's matching constructor, and all three request methods
     * below still subscribe through doActivitySubscribe.
     */
    public RankModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public void rankList(Map<String, Object> map, DataSource.Callback<RankBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.rankList(map), new MyObserver<RankBean>() {
            @Override
            public void onSuccess(RankBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    public void selectClass(Map<String, Object> map, DataSource.Callback<List<RankSelect>> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.examSceneList(map), new MyObserver<List<RankSelect>>() {
            @Override
            public void onSuccess(List<RankSelect> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * This makes the same request and forwarding as selectClass: the map goes to examSceneList
     * unchanged, and the RankSelect list comes back through the callback.
     */
    public void selectFrgmnetClass(Map<String, Object> map, DataSource.Callback<List<RankSelect>> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.examSceneList(map), new MyObserver<List<RankSelect>>() {
            @Override
            public void onSuccess(List<RankSelect> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

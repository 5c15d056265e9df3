/*
 * Fetches a list of RedStarBean items for a fragment-hosted caller. redstar sends the query map to
 * the service's redstar call through doFragmentSubscribe and passes the list or the failure
 * message to the callback.
 */
package com.syralor.zfparth.factory.data.Model.publicize.red;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.RedStarBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class RedHeatModel extends BaseModule {
    public RedHeatModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Every key the request needs comes from the caller's map, because this method adds none.
     */
    public void redstar(Map<String, Object> data, DataSource.Callback<List<RedStarBean>> callback){
        RemoteService server = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(server.redstar(data), new MyObserver<List<RedStarBean>>() {
            @Override
            public void onSuccess(List<RedStarBean> redStarBeans) {
                callback.onDataLoaded(redStarBeans);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }
}

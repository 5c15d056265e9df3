/*
 * Loads a PlanBean from a map of request values: taskInfo calls newTask on the RemoteService from
 * the RetrofitUtils singleton and subscribes through the inherited doActivitySubscribe. A
 * MyObserver relays the bean to onDataLoaded or the error text to onDataNotAvailable, and the map
 * is passed on unchecked.
 */
package com.syralor.zfparth.factory.data.Model.study.plan;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.PlanBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class TaskModel extends BaseModule {
    public TaskModel(Activity baseActivity) {
        super(baseActivity);
    }


    public void taskInfo(Map<String,Object> map, DataSource.Callback<PlanBean> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.newTask(map),new MyObserver<PlanBean>() {
            @Override
            public void onSuccess(PlanBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

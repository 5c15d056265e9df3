/*
 * Loads the event enrolment list for a fragment screen. It relays the server's list of ApplyBean,
 * or its error text, to the caller.
 */
package com.syralor.zfparth.factory.data.Model.org.activity;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.ApplyBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

/**
 * description 组织主页 活动报名 MODEL
 */
public class OrgEnrollModel extends BaseModule{

    public OrgEnrollModel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * Subscribes through doFragmentSubscribe, which is why the constructor takes a Fragment. The
     * list is passed on without filtering or sorting.
     */
    public void activityList(Map<String, Object> reuqest, final DataSource.Callback<List<ApplyBean>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.activityList(reuqest), new MyObserver<List<ApplyBean>>() {
            @Override
            public void onSuccess(List<ApplyBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

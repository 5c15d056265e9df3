/*
 * Serves organisation system screens with three requests: a SystemBean list for a query map, a
 * ClassBean list for a uid, and one OrgPartBean by id. Each gets the service from RetrofitUtils,
 * subscribes through a BaseModule helper and forwards either the result or the error message to a
 * DataSource.Callback. orgSystemList uses doFragmentSubscribe while the other two use
 * doActivitySubscribe, and the class offers both an Activity and a Fragment constructor.
 */
package com.syralor.zfparth.factory.data.Model.org.system;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.OrgPartBean;
import com.syralor.zfparth.factory.model.db.SystemBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class OrgSystemModel extends BaseModule {

    /**
     * The Activity goes to BaseModule; orgSystemClassList and orgSystemInfo are the methods here
     * that subscribe through doActivitySubscribe.
     */
    public OrgSystemModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * The Fragment goes to BaseModule; orgSystemList is the only method here that subscribes
     * through doFragmentSubscribe.
     */
    public OrgSystemModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public void orgSystemList(Map<String, Object> reuqest, final DataSource.Callback<List<SystemBean>> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The map is passed unchanged to orgSystemList on the service, so all the parameters it
        // needs must already be set.
        doFragmentSubscribe(service.orgSystemList(reuqest), new MyObserver<List<SystemBean>>() {
            @Override
            public void onSuccess(List<SystemBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * 获取班子信息
     */
    public void orgSystemClassList(String uid, final DataSource.Callback<List<ClassBean>> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.orgSystemClassList(uid), new MyObserver<List<ClassBean>>() {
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

    public void orgSystemInfo(String id, final DataSource.Callback<OrgPartBean> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.orgSystemInfo(id), new MyObserver<OrgPartBean>() {
            @Override
            public void onSuccess(OrgPartBean result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

}

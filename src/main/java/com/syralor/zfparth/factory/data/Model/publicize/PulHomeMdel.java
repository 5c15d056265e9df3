/*
 * Wraps three remote requests behind a callback interface: top-level classes for a uid and orgId,
 * second-level classes for a query map, and a news list for a query map. Each method takes the
 * service from the RetrofitUtils singleton, builds the request Observable and subscribes it with
 * doFragmentSubscribe from BaseModule. A MyObserver then turns success into onDataLoaded and a
 * failure message into onDataNotAvailable. The class keeps no fields of its own, and only the
 * constructor's fragment goes to BaseModule.
 */
package com.syralor.zfparth.factory.data.Model.publicize;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.db.ClassBean;
import com.syralor.zfparth.factory.model.db.NewsBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class PulHomeMdel extends BaseModule {
    /**
     * Only a Fragment constructor exists, so every method here uses the fragment subscribe helper.
     */
    public PulHomeMdel(Fragment baseFragment) {
        super(baseFragment);
    }

    /**
     * uid and orgId go to getTopClass unchanged, and the list arrives at the caller exactly as
     * MyObserver hands it over.
     */
    public void getClassInfo(String uid, String orgId, DataSource.Callback<List<ClassBean>> callback){
        doFragmentSubscribe(RetrofitUtils.getInstance().getRetrofit().getTopClass(uid, orgId), new MyObserver<List<ClassBean>>() {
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

    /**
     * The whole map is passed to getSecondClass; PulAlbumModel calls the same endpoint as the
     * second half of its combined request.
     */
    public void getSecondClassInfo(Map<String, Object> data, DataSource.Callback<List<ClassBean>> callback) {
        doFragmentSubscribe(RetrofitUtils.getInstance().getRetrofit().getSecondClass(data), new MyObserver<List<ClassBean>>() {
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

    /**
     * The news list is not filtered or sorted here; any query keys must already be in the caller's
     * map.
     */
    public void newList(Map<String, Object> data, DataSource.Callback<List<NewsBean>> callback){
        doFragmentSubscribe(RetrofitUtils.getInstance().getRetrofit().newList(data), new MyObserver<List<NewsBean>>() {
            @Override
            public void onSuccess(List<NewsBean> newsBeans) {
                callback.onDataLoaded(newsBeans);
            }

            @Override
            public void onFailure(String msg) {
                callback.onDataNotAvailable(msg);
            }
        });
    }
}

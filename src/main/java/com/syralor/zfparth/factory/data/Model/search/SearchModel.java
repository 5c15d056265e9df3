/*
 * Runs the global search request through the Fragment subscription path. It relays the outcome to
 * a DataSource.Callback: the result, typed only as Object, to onDataLoaded, or the error text to
 * onDataNotAvailable.
 */
package com.syralor.zfparth.factory.data.Model.search;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.Map;

public class SearchModel extends BaseModule {

    public SearchModel(Fragment baseFragment) {
        super(baseFragment);
    }

    // 搜索业务层实现
    public void searchInfo(Map<String,Object> map,
                           final DataSource.Callback<Object> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The map is sent unchanged. The result is neither inspected nor typed here, so callers
        // must cast it to what they expect.
        doFragmentSubscribe(service.globalSearch(map), new MyObserver<Object>() {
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
}

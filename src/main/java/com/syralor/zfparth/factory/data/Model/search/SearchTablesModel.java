/*
 * Fetches the hotWords string list through the Fragment subscription path. It passes that list, or
 * the failure message, to the caller's DataSource.Callback.
 */
package com.syralor.zfparth.factory.data.Model.search;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;

public class SearchTablesModel extends BaseModule {

    public SearchTablesModel(Fragment baseFragment) {
        super(baseFragment);
    }

    // 搜索栏查询标签业务实现
    public void searchTableInfo(final DataSource.Callback<List<String>> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // Takes no query input. Each call issues a new request and nothing is cached between
        // calls, so repeated calls refetch the list.
        doFragmentSubscribe(service.hotWords(), new MyObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

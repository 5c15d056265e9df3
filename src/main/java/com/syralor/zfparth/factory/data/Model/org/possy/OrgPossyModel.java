/*
 * Backs a fragment screen with two requests: one fetches a PossyBean list for a query map and the
 * other sends a like through a LikeApi object. Both take the service from RetrofitUtils, subscribe
 * with doFragmentSubscribe and route the result or the error message to a DataSource.Callback. The
 * two calls share no state.
 */
package com.syralor.zfparth.factory.data.Model.org.possy;

import com.syralor.zfparth.common.app.Fragment;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.lke.LikeApi;
import com.syralor.zfparth.factory.model.db.PossyBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class OrgPossyModel extends BaseModule {

    public OrgPossyModel(Fragment baseFragment) {
        super(baseFragment);
    }

    public void orgPossyList(Map<String, Object> request, final DataSource.Callback<List<PossyBean>> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.orgPossyList(request), new MyObserver<List<PossyBean>>() {
            @Override
            public void onSuccess(List<PossyBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * The like call's response is typed Object, so the callback gets it untyped, and code that
     * needs its content has to cast it.
     */
    public void possyLike(LikeApi likeApi, final DataSource.Callback<Object> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doFragmentSubscribe(service.possyLike(likeApi), new MyObserver<Object>() {
            // onFailure is declared before onSuccess here, but the order of the overrides has no
            // effect.
            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                callback.onDataLoaded(result);
            }
        });
    }

}

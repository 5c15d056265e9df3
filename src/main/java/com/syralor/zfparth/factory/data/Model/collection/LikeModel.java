/*
 * Sends a like request built from a LikeApi through the shared RemoteService via
 * doActivitySubscribe. It passes the returned User or the error message to the caller's callback.
 */
package com.syralor.zfparth.factory.data.Model.collection;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.lke.LikeApi;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

/**
 * 点赞相关Model
 */

public class LikeModel extends BaseModule {

    public LikeModel(Activity baseActivity) {
        super(baseActivity);
    }

    public void likeModel(LikeApi likeApi, final DataSource.Callback<User> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The response is typed as User and delivered unchanged; unlike the login flow, nothing is
        // saved locally.
        doActivitySubscribe(service.like(likeApi), new MyObserver<User>() {
            @Override
            public void onSuccess(User result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }

        });
    }
}

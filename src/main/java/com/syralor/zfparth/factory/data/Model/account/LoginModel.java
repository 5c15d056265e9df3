/*
 * Sends a login request through the shared RemoteService. On success it saves the returned User
 * and records it through Account.login before notifying the caller. A failure passes the error
 * message straight to the callback.
 */
package com.syralor.zfparth.factory.data.Model.account;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.LoginApi;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;
import com.syralor.zfparth.factory.persistence.Account;

/**
 * 登录相关Model
 *
 */
public class LoginModel extends BaseModule {


    public LoginModel(Activity baseActivity) {
        super(baseActivity);
    }

    public void login(LoginApi loginApi, final DataSource.Callback<User> callback) {

        RemoteService service = RetrofitUtils.getInstance().getRetrofit();

        doActivitySubscribe(service.login(loginApi), new MyObserver<User>() {

            @Override
            public void onSuccess(User result) {
                // The order is save, then Account.login, then the callback, so both have already
                // been called by the time the caller's onDataLoaded runs.
                result.save();
                Account.login(result);
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                 callback.onDataNotAvailable(errorMsg);
            }
        });

    }



}

/*
 * Handles two requests, both through doActivitySubscribe with the shared RemoteService.
 * Registering a user saves the returned User on success and logs it in through Account before the
 * callback fires. Fetching the NactionBean list hands the result to the callback as it is.
 */
package com.syralor.zfparth.factory.data.Model.account;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.RegisterApi;
import com.syralor.zfparth.factory.model.api.table.NactionBean;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;
import com.syralor.zfparth.factory.persistence.Account;

import java.util.List;

public class UpdateUserModle extends BaseModule {

    private static final String TAG = "UpdateUserModle";

    public UpdateUserModle(Activity baseActivity) {
        super(baseActivity);
    }

    public void register(RegisterApi registerApi, final DataSource.Callback<User> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        doActivitySubscribe(service.register(registerApi), new MyObserver<User>(){

            @Override
            public void onSuccess(User result) {
                // Same order as LoginModel.login: save, then Account.login, then the callback, so
                // a successful registration leaves the user logged in.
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

    public void getNaction(final DataSource.Callback<List<NactionBean>> callback){

        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // getNactionBean takes no arguments, and the list is passed along without filtering.
        doActivitySubscribe(service.getNactionBean(), new MyObserver<List<NactionBean>>() {
            @Override
            public void onSuccess(List<NactionBean> result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });

    }




}

/*
 * Sends a login request through LoginModel and reports the outcome to the login view, showing
 * loading while the request runs.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.account.LoginModel;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.LoginApi;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.View>
    implements LoginContract.Presenter{
    private LoginModel loginModel;

    public LoginPresenter(LoginContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        loginModel = new LoginModel(baseActivity);
    }

    @Override
    public void login(String phone, String passwords) {
        start();
        // The request carries the phone, the password and the value of Account.getOrgId() read at
        // the moment of the call.
        LoginApi loginApi = new LoginApi(phone,passwords, Account.getOrgId());
        loginModel.login(loginApi, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // The model's message is shown as it is, with no wrapping.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
                // The returned User is not passed on; the view only learns that login succeeded.
                getView().onSuccess();
            }
        });
    }
}

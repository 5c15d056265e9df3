/*
 * Registers a phone and password through RegisterModel and reports the result to the view.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.account.RegisterModel;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.RegisterApi;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class RegisterPasswordPresenter extends BasePresenter<RegisterPasswordContract.View>
        implements RegisterPasswordContract.Presenter {

    private RegisterModel registerModel;

    public RegisterPasswordPresenter(RegisterPasswordContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        registerModel = new RegisterModel(baseActivity);
    }

    @Override
    public void register(String phone, String password) {
        // start is not called, so no loading state is shown while this request runs.
        RegisterApi registerApi = new RegisterApi(phone, password);
        registerModel.registerPassword(registerApi, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // The model's message goes to the view as it is.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
                // Only success is signalled; the returned User is not passed on.
                getView().onSuccess();
            }
        });
    }
}

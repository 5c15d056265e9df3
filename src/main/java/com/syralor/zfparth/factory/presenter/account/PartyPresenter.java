/*
 * Drives the application screen through RegisterModel. It submits an application, requests a text
 * code and checks a code, turning each result into a view call. None of the three methods calls
 * start, so no loading state is shown here. Every failure goes to showError with the model's
 * message.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.account.RegisterModel;
import com.syralor.zfparth.factory.model.api.RegisteredUpload;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.LoginApi;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class PartyPresenter extends BasePresenter<PartyContract.View>
        implements PartyContract.Presenter {

    private RegisterModel registerModel;

    public PartyPresenter(PartyContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        registerModel = new RegisterModel(baseActivity);
    }

    @Override
    public void organizationApply(String phone, String organizationName, String name) {
        // The arguments are reordered for RegisteredUpload as organization name, name, then phone.
        RegisteredUpload registeredUpload = new RegisteredUpload(organizationName, name, phone);
        registerModel.organizationApply(registeredUpload, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
                getView().onSuccess();

            }
        });
    }

    @Override
    public void sendMsg(String phone) {
        // The one-argument LoginApi carries only the phone, which is all a code request needs.
        LoginApi loginApi = new LoginApi(phone);
        registerModel.sendMsg(loginApi, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            // A sent code needs no view update, so only failures reach the view.
            @Override
            public void onDataLoaded(User user) {
            }
        });
    }

    @Override
    public void check(String phone, String code) {
        // The two-argument LoginApi pairs the phone with the code the user entered.
        LoginApi loginApi = new LoginApi(phone, code);
        registerModel.checkMsg(loginApi, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
                // checkSuccess is called without the returned User.
                getView().checkSuccess();
            }
        });
    }


}

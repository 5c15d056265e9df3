/*
 * Verifies a phone by text code through RegisterModel, the same model the sign-up presenters use.
 * A successful check stores the phone in Account and then tells the view. Neither call shows a
 * loading state, and every failure goes to showError with the model's message.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.account.RegisterModel;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.LoginApi;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

public class RetrievePasswordPresenter extends BasePresenter<RetrievePasswordContract.View>
        implements RetrievePasswordContract.Presenter {
    private RegisterModel registerModel;

    public RetrievePasswordPresenter(RetrievePasswordContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        registerModel = new RegisterModel(baseActivity);
    }

    @Override
    public void sendMsg(String phone) {
        // The one-argument LoginApi carries only the phone.
        LoginApi api = new LoginApi(phone);
        registerModel.sendMsg(api, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            // A sent code is not reported; only a failure reaches the view.
            @Override
            public void onDataLoaded(User user) {
            }
        });
    }

    @Override
    public void check(String phone, String code) {
        // The phone and the entered code travel together in one LoginApi.
        LoginApi api = new LoginApi(phone, code);
        registerModel.checkMsg(api, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
                // The phone stored here is the one on the returned User, not the phone argument,
                // and it is saved before onSuccess so that the next step can read it.
                Account.setAccount(user.getPhone());
                getView().onSuccess();
            }
        });

    }
}

/*
 * Runs the invitation-code sign-up. AccountHelper checks the code and phone, and the reply code
 * decides whether the view moves to filling in user info or to checking the phone. Both results of
 * that check are posted back to the UI thread. The presenter also sends and checks text codes
 * through RegisterModel, and it stores the checked phone with Account.setAccount before reporting
 * success.
 */
package com.syralor.zfparth.factory.presenter.account;

import android.util.Log;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.data.Model.account.RegisterModel;
import com.syralor.zfparth.factory.data.helper.AccountHelper;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.LoginApi;
import com.syralor.zfparth.factory.persistence.Account;
import com.syralor.zfparth.factory.presenter.BasePresenter;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public class RegisterPresenter extends BasePresenter<RegisterContract.View>
        implements RegisterContract.Presenter {
    private static final String TAG = "RegisterPresenter";
    private RegisterModel registerModel;

    public RegisterPresenter(RegisterContract.View view, Activity baseActivity) {
        super(view, baseActivity);
        registerModel = new RegisterModel(baseActivity);
    }

    @Override
    public void invitationCode(String phone, final String invitationCode) {
        // AccountHelper takes the invitation code first and the phone second, the reverse of this
        // method's parameters.
        AccountHelper.invitationCode(invitationCode, phone, new DataSource.CallCodeback<User>() {
            @Override
            public void onDataNotAvailable(final String msg) {
                // 回到 UI 线程
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        // msg is declared final so that the posted Action can capture it.
                        getView().showError(msg);
                    }
                });
            }

            @Override
            public void onDataLoaded(final User user, final int code) {
                // The view is read on the callback's thread and captured, so the posted action
                // uses the view present when the data arrived rather than reading it again later.
                final RegisterContract.View view = getView();
                // 回到 UI 线程
                Run.onUiAsync(new Action() {
                    @Override
                    public void call() {
                        // skip chooses the next screen from the reply code.
                        skip(view, user, code);

                    }
                });
            }
        });
    }

    @Override
    public void sendMsg(String phone) {
        LoginApi loginApi = new LoginApi(phone);
        registerModel.sendMsg(loginApi, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                // No loading is shown for a code request; only a failure reaches the view.
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
            }
        });
    }

    @Override
    public void check(String phone, String code) {
        LoginApi loginApi = new LoginApi(phone, code);
        registerModel.checkMsg(loginApi, new DataSource.Callback<User>() {
            @Override
            public void onDataNotAvailable(String msg) {
                getView().showError(msg);
            }

            @Override
            public void onDataLoaded(User user) {
                Log.e(TAG, "onDataLoaded: " + user.getPhone());
                // The phone comes from the returned User and is stored before the view is told, so
                // the next screen can read it from Account.
                Account.setAccount(user.getPhone());
                getView().onSuccess();
            }
        });
    }

    /**
     * For example, code 201 calls only updateUserInfo and returns, while any other value, such as
     * 0, calls only checkPhone.
     */
    private void skip(RegisterContract.View view, User user, int code) {
        // code 为 200 或 201 时完善信息，否则验证手机号
        if (code == 200 || code == 201) {
            view.updateUserInfo(user);
            return;
        }

        view.checkPhone(user);
    }
}

/*
 * Contract for login: the presenter takes a phone and password, and the view learns of success or
 * gets an error message.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.factory.presenter.BaseContract;

public interface LoginContract {
    // 界面
    interface View extends BaseContract.View<Presenter> {
        // 登录成功
        void onSuccess();

    }

    interface Presenter extends BaseContract.Presenter {
        void login(String phone, String password);
    }
}

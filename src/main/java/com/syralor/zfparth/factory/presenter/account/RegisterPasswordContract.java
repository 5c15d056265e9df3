/*
 * Contract for setting a password at sign-up: the presenter registers a phone with a password, and
 * the view hears of success or an error.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.factory.presenter.BaseContract;

public interface RegisterPasswordContract {
    interface View extends BaseContract.View<RegisterPasswordContract.Presenter> {
        void onSuccess();

    }

    interface Presenter extends BaseContract.Presenter {
        void register(String phone, String password);
    }
}

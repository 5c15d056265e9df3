/*
 * Pairs a view and presenter that change the account password from an old value to a new one.
 */
package com.syralor.zfparth.factory.presenter.user.password;

import com.syralor.zfparth.factory.presenter.BaseContract;

public interface EditPasswordContract {
    interface Presenter extends BaseContract.Presenter {
        void editpassword(String oldPassword, String newPassword);
    }

    interface View extends BaseContract.View<Presenter> {

        void onSuccess();
    }
}

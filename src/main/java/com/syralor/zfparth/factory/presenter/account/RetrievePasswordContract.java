/*
 * Contract for the password recovery check: the presenter sends a text code to a phone and checks
 * it, and the view hears when the check succeeds.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.factory.presenter.BaseContract;

public interface RetrievePasswordContract {
    interface View extends BaseContract.View<RetrievePasswordContract.Presenter> {
        // 验证成功
        void onSuccess();
    }

    interface Presenter extends BaseContract.Presenter {
        void sendMsg(String phone);

        void check(String phone, String code);
    }
}

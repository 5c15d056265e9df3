/*
 * Contract for the invitation-code sign-up screen. The presenter checks an invitation code with a
 * phone and sends and checks text codes. The view is then told to fill in user info, to check the
 * phone, or that the code check succeeded.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.presenter.BaseContract;

public interface RegisterContract {

    interface View extends BaseContract.View<RegisterContract.Presenter> {
        void onSuccess();

        void checkPhone(User user);

        void updateUserInfo(User user);
    }

    interface Presenter extends BaseContract.Presenter {

        void invitationCode(String phone, String invitationCode);

        // 发送短信
        void sendMsg(String phone);

        // 校验验证码
        void check(String phone, String code);
    }
}

/*
 * Contract for sending an application with a phone, organization name and name. It also covers
 * sending a text code to a phone and checking that code, each with its own success callback on the
 * view.
 */
package com.syralor.zfparth.factory.presenter.account;

import com.syralor.zfparth.factory.presenter.BaseContract;

public interface PartyContract {
    interface View extends BaseContract.View<PartyContract.Presenter> {
        // 提交申请成功
        void onSuccess();
        // 验证码校验成功
        void checkSuccess();
    }

    interface Presenter extends BaseContract.Presenter {
        // 提交申请
        void organizationApply(String phone, String organizationName, String name);
        // 发送短信
        void sendMsg(String phone);
        // 校验验证码
        void check(String phone, String code);
    }
}

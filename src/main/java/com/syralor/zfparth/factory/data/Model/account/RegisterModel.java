/*
 * Wraps the registration flow's network calls: sending a verification code, checking it, setting
 * the password and submitting an organization application. Each of these gets the shared
 * RemoteService from RetrofitUtils and hands the call and a MyObserver to doActivitySubscribe. It
 * then relays the observer's result or error message unchanged to the caller's callback. Unlike
 * LoginModel, none of them saves the returned User or records a login.
 */
package com.syralor.zfparth.factory.data.Model.account;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.factory.api.RemoteService;
import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.RegisteredUpload;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.model.api.account.LoginApi;
import com.syralor.zfparth.factory.model.api.account.RegisterApi;
import com.syralor.zfparth.factory.net.BaseModule;
import com.syralor.zfparth.factory.net.MyObserver;
import com.syralor.zfparth.factory.net.RetrofitUtils;

public class RegisterModel extends BaseModule {


    public RegisterModel(Activity baseActivity) {
        super(baseActivity);
    }

    /**
     * 注册发送验证码
     */
    public void sendMsg(LoginApi loginModel, final DataSource.Callback<User> callback) {

        RemoteService service = RetrofitUtils.getInstance().getRetrofit();

        // Only the request object is passed on, and the User delivered to the callback is whatever
        // the service returns, with no local checks.
        doActivitySubscribe(service.sendMsg(loginModel), new MyObserver<User>() {

            @Override
            public void onSuccess(User result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });

    }

    /**
     * 检查验证码
     */
    public void checkMsg(LoginApi loginModel, final DataSource.Callback<User> callback) {

        RemoteService service = RetrofitUtils.getInstance().getRetrofit();

        // Takes the same LoginApi type as sendMsg. The outcome of the check reaches the caller as
        // onDataLoaded, or as onDataNotAvailable with the message from onFailure.
        doActivitySubscribe(service.checkMsg(loginModel), new MyObserver<User>() {

            @Override
            public void onSuccess(User result) {
                callback.onDataLoaded(result);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });


    }

    /**
     * 注册重置密码
     */
    public void registerPassword(RegisterApi registerApi, final DataSource.Callback<User> callback) {
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // The request goes through service.resetPassword, with the RegisterApi passed as its
        // argument.
        doActivitySubscribe(service.resetPassword(registerApi), new MyObserver<User>() {
            @Override
            public void onSuccess(User user) {
                callback.onDataLoaded(user);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }

    /**
     * 邀请码
     */
    public void invitationCode(String code,String phone, final DataSource.CallCodeback<User> callback) {


        RemoteService service = RetrofitUtils.getInstance().getRetrofit();


    }

    /**
     * 组织申请
     */
    public void organizationApply(RegisteredUpload registeredUpload, final DataSource.Callback<User> callback){
        RemoteService service = RetrofitUtils.getInstance().getRetrofit();
        // Sends the RegisteredUpload and, like the methods above, returns the resulting User
        // without storing it.
        doActivitySubscribe(service.organizationApply(registeredUpload), new MyObserver<User>() {
            @Override
            public void onSuccess(User user) {
                callback.onDataLoaded(user);
            }

            @Override
            public void onFailure(String errorMsg) {
                callback.onDataNotAvailable(errorMsg);
            }
        });
    }
}

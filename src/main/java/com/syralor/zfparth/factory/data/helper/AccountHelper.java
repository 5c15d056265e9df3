package com.syralor.zfparth.factory.data.helper;

import com.syralor.zfparth.factory.data.DataSource;
import com.syralor.zfparth.factory.model.api.User;
import com.syralor.zfparth.factory.net.ApiException;
import com.syralor.zfparth.factory.net.BaseResponse;
import com.syralor.zfparth.factory.net.HttpResultFunction;
import com.syralor.zfparth.factory.net.RetrofitUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Account requests made outside a screen's model. The callbacks run on a background thread; the
 * caller switches to the UI thread itself.
 */
public class AccountHelper {

    /**
     * Checks an invitation code for a phone. An answer with data reaches onDataLoaded with its code
     * (200 or 201: the user completes the profile; any other code: the phone is checked); an error
     * answer (no data) or a failed call reaches onDataNotAvailable with its message.
     */
    public static void invitationCode(String code, String phone, final DataSource.CallCodeback<User> callback) {
        RetrofitUtils.getInstance().getRetrofit().invitationCode(code, phone)
                .onErrorResumeNext(new HttpResultFunction<BaseResponse<User>>())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<User>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<User> response) {
                        if (response.getData() == null) {
                            callback.onDataNotAvailable(response.getMsg());
                            return;
                        }
                        callback.onDataLoaded(response.getData(), response.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onDataNotAvailable(((ApiException) e).getMsg());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

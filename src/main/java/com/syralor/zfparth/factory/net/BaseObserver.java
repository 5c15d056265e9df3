/*
 * Abstract Observer that forwards each emitted value to onSuccess and turns any error into an
 * onFailure message, so subclasses implement only those two callbacks.
 */
package com.syralor.zfparth.factory.net;

import android.content.Context;

import com.syralor.zfparth.factory.Factory;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    protected Context mContext;
    private static final String TAG = "BaseObserver";

    protected BaseObserver() {
        mContext = Factory.app();
    }

    @Override
    public void onNext(@NonNull T t) {
        onSuccess(t);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

        if (e instanceof ApiException) {
            onFailure(((ApiException) e).getMsg());
        } else {
            // A non-ApiException is wrapped with code 1000 and passed back into onError, which
            // then takes the ApiException branch and reports its message through onFailure.
            onError(new ApiException(e, 1000));
        }
    }

    @Override
    public void onComplete() {
        //请求结束后在这里自己进行相应的事件处理:关闭进度对话和下拉刷新等
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);


}

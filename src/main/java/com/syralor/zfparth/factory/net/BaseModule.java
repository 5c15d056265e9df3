/*
 * Base for network modules that run a request Observable through a fixed pipeline. Each
 * BaseResponse is unwrapped by ServerResultFunction, errors are switched to HttpResultFunction's
 * fallback stream, RxHelper's IO-to-main transform is bound to a UI owner, and the result goes to
 * a MyObserver.
 */
package com.syralor.zfparth.factory.net;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;

import io.reactivex.Observable;

public class BaseModule {
    protected Activity baseActivity;
    protected Fragment baseFragment;

    /**
     * Each constructor sets only one owner and the other stays null, so call the subscribe method
     * that matches the constructor used.
     */
    public BaseModule(Activity activity) {
        this.baseActivity = activity;
    }

    public BaseModule(Fragment fragment) {
        this.baseFragment = fragment;
    }

    protected <T> void doActivitySubscribe(Observable<BaseResponse<T>> observable, MyObserver<T> observer) {
        observable.map(new ServerResultFunction<T>())
                .onErrorResumeNext(new HttpResultFunction())
                .compose(RxHelper.observableIO2Main(baseActivity))
                .subscribe(observer);
    }

    protected <T> void doFragmentSubscribe(Observable<BaseResponse<T>> observable, MyObserver<T> observer) {
        observable.map(new ServerResultFunction<T>())
                .onErrorResumeNext(new HttpResultFunction())
                .compose(RxHelper.observableIO2Main(baseFragment))
                .subscribe(observer);
    }
}

package com.syralor.zfparth.factory.net;

import com.syralor.zfparth.common.app.Activity;
import com.syralor.zfparth.common.app.Fragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for requests: the call runs on the io scheduler and its answer arrives on the
 * main thread, for a request started by an Activity or by a Fragment.
 */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> observableIO2Main(Activity activity) {
        return io2Main();
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(Fragment fragment) {
        return io2Main();
    }

    private static <T> ObservableTransformer<T, T> io2Main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

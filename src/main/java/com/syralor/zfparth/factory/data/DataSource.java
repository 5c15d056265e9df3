/*
 * Declares callback interfaces for asynchronous data results: Callback joins a success and a
 * failure method, and CallCodeback does the same but passes a status code alongside the data.
 */
package com.syralor.zfparth.factory.data;

/**
 * 数据的源头
 */

/**
 * 定义了一个最最基础的接口，默认已经添加了Success和Failed情况添加的回调
 *
 */
public interface DataSource {

    interface Callback<T> extends SucceedCallback<T>, FailedCallback {
    }

    // 成功的回调
    interface SucceedCallback<T> {
        void onDataLoaded(T data);
    }


    interface CallCodeback<T> extends SucceedCodeCallback<T>, FailedCallback {
    }


    // 带状态码的成功回调
    interface SucceedCodeCallback<T> {
        void onDataLoaded(T data, int code);
    }




    interface FailedCallback {
        void onDataNotAvailable(String errorMsg);

    }
}

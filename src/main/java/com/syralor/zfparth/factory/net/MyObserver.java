package com.syralor.zfparth.factory.net;

/**
 * The observer that models hand to BaseModule: a subclass answers onSuccess with the unwrapped
 * data and onFailure with a readable message (BaseObserver routes every error there).
 */
public abstract class MyObserver<T> extends BaseObserver<T> {
}

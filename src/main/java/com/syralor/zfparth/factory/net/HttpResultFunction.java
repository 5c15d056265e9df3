package com.syralor.zfparth.factory.net;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.syralor.zfparth.factory.code.StatusCode;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.HttpException;

/**
 * Turns any failure of a request into an ApiException: an ApiException from ServerResultFunction
 * passes unchanged, other failures get one of StatusCode's client codes and its message.
 */
public class HttpResultFunction<T> implements Function<Throwable, ObservableSource<T>> {
    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        if (throwable instanceof ApiException) {
            return Observable.error(throwable);
        }
        return Observable.error(new ApiException(throwable, codeOf(throwable)));
    }

    private static int codeOf(Throwable throwable) {
        if (throwable instanceof JsonParseException || throwable instanceof MalformedJsonException
                || throwable instanceof JSONException || throwable instanceof ParseException) {
            return StatusCode.ANALYTIC_SERVER_DATA_ERROR;
        }
        // SocketTimeoutException is checked before the connect errors: a timeout is not a refusal.
        if (throwable instanceof SocketTimeoutException) {
            return StatusCode.TIME_OUT_ERROR;
        }
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException
                || throwable instanceof HttpException) {
            return StatusCode.CONNECT_ERROR;
        }
        return StatusCode.UN_KNOWN_ERROR;
    }
}

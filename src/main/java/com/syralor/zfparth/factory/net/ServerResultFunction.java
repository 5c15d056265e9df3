package com.syralor.zfparth.factory.net;

import com.syralor.zfparth.factory.code.StatusCode;

import io.reactivex.functions.Function;

/**
 * Unwraps the envelope: a StatusCode.SUCCESS answer gives its data, any other code becomes an
 * ApiException carrying the server's code and message.
 */
public class ServerResultFunction<T> implements Function<BaseResponse<T>, T> {
    @Override
    public T apply(BaseResponse<T> response) throws Exception {
        if (response.getCode() != StatusCode.SUCCESS) {
            throw new ApiException(response.getCode(), response.getMsg());
        }
        return response.getData();
    }
}

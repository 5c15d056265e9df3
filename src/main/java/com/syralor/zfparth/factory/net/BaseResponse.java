package com.syralor.zfparth.factory.net;

/**
 * The envelope of every server answer: {"code":200,"msg":"...","data":...}.
 * A code of StatusCode.SUCCESS (200) means data holds the result; any other code carries a
 * readable message in msg.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

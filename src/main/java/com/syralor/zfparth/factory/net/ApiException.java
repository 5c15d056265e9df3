package com.syralor.zfparth.factory.net;

import com.syralor.zfparth.factory.code.StatusCode;

/**
 * A failed request: either the server answered with a code other than StatusCode.SUCCESS (code and
 * msg as the server sent them), or the call itself failed (one of StatusCode's client codes, with
 * a readable Chinese message for that code).
 */
public class ApiException extends Exception {
    private final int code;
    private final String msg;

    /**
     * The server refused the request: its code and message are passed on unchanged.
     */
    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    /**
     * The call failed on the client side; the message is the one that belongs to the code.
     */
    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
        this.msg = messageOf(code);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    private static String messageOf(int code) {
        switch (code) {
            case StatusCode.ANALYTIC_SERVER_DATA_ERROR:
                return "解析服务器数据错误";
            case StatusCode.ANALYTIC_CLIENT_DATA_ERROR:
                return "解析客户端数据错误";
            case StatusCode.CONNECT_ERROR:
                return "网络连接错误";
            case StatusCode.TIME_OUT_ERROR:
                return "网络连接超时";
            default:
                return "未知错误";
        }
    }
}

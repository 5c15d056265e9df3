// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

/**
 * A refused request: becomes an envelope with this code and a readable Chinese msg.
 */
public class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public static final int BAD_REQUEST = 400;
    public static final int WRONG_SECRET = 401;
    public static final int NOT_VERIFIED = 403;
    public static final int NOT_FOUND = 404;

    private final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

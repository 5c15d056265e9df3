// Stands in for the app's REST server (part of the in-process stand-in server in stubs/).
package com.syralor.zfparth.stub.server;

/**
 * A handler's answer when it carries data with a code other than 200 (the invitation check).
 * Handlers that succeed plainly return their data instead.
 */
public class Reply {
    final int code;
    final String msg;
    final Object data;

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}

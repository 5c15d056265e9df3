/*
 * Holds integer status codes as static constants: 200 for success, a 4000 group for no network,
 * timeout and exception, and a 1000 group for unknown, parse, connection and timeout errors.
 */
package com.syralor.zfparth.factory.code;

/**
 * 状态码
 */
public class StatusCode{

    public static final int SUCCESS = 200;
    public static final int ERROR_NONETWORK = 4000;
    public static final int ERROR_TIMEOUT = 4001;
    public static final int ERROR_EXCEPTION = 4004;


    public static final int UN_KNOWN_ERROR = 1000;//未知错误
    public static final int ANALYTIC_SERVER_DATA_ERROR = 1001;//解析服务器数据错误


    public static final int ANALYTIC_CLIENT_DATA_ERROR = 1002;//解析客户端数据错误
    public static final int CONNECT_ERROR = 1003;//网络连接错误


    /**
     * Two separate timeout codes exist, ERROR_TIMEOUT (4001) and TIME_OUT_ERROR (1004), so a check
     * against one will not match the other.
     */
    public static final int TIME_OUT_ERROR = 1004;//网络连接超时




}

/*
 * Result of a network request passed to IRemoteListener. It carries the HTTP status code, the body
 * as a string, and a string error code and message.
 */
package com.taobao.android.ugc.adapter.network;

public class NetworkResponse {
    private int statusCode;//针对Http返回码
    /**
     * Body kept as a raw string; any parsing is left to the listener.
     */
    private String data;
    private String errorCode;//错误码
    private String errorMsg;//错误信息

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

// Stand-in for the photo picker's server answer (com.taobao.android.pissarro.adaptive.network, not in the tree).
package com.taobao.android.pissarro.adaptive.network;

public class NetworkResponse {
    private int statusCode;
    private String errorCode;
    private String errorMsg;
    private String data;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

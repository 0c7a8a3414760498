package com.taobao.weapp.data.network;

import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppResponse (not in the first commit): an API answer: its JSON text and the data parsed from it. */
public class WeAppResponse {
    private boolean success;
    private String jsonData;
    private Map<String, Object> data;
    private String errorCode;
    private String errorMsg;
    private byte[] byteData;
    private String httpCode;

    public void setByteData(byte[] byteData) {
        this.byteData = byteData;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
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
}

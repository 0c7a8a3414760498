// Stand-in for the newer cart SDK's request error (com.taobao.wireless.trade.mcart.sdk.co.service.ServiceError): the
// server's code and message.
package com.taobao.wireless.trade.mcart.sdk.co.service;

public class ServiceError {

    private final String errorCode;
    private final String errorMessage;

    public ServiceError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

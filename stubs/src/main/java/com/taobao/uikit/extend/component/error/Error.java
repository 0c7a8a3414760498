// Stand-in for the UI kit's error description (com.taobao.uikit.extend.component.error.Error): what failed (api, http
// status, codes, message), for the error report.
package com.taobao.uikit.extend.component.error;

public class Error {

    public String api;
    public int httpStatusCode;
    public String errorCode;
    public String mappingCode;
    public String errorMsg;

    public static class Factory {

        public static Error fromMtopResponse(String api, int httpStatusCode, String errorCode, String mappingCode, String errorMsg) {
            Error error = new Error();
            error.api = api;
            error.httpStatusCode = httpStatusCode;
            error.errorCode = errorCode;
            error.mappingCode = mappingCode;
            error.errorMsg = errorMsg;
            return error;
        }
    }
}

// Stand-in for the Alipay cashier's error log field (outside code that can't be had): type, code and message (a
// throwable's own text).
package com.alipay.android.app.statistic.logfield;

public class LogFieldError extends LogField {

    public LogFieldError(String errorType, String errorCode, String errorMsg) {
        super("error", errorType, errorCode, errorMsg);
    }

    public LogFieldError(String errorType, String errorCode, Throwable error, String msg) {
        super("error", errorType, errorCode, String.valueOf(error), msg);
    }
}

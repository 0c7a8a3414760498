// Stand-in for the Alipay cashier's error texts (outside code that can't be had): a message with its error code.
package com.alipay.android.app.util;

public class ExceptionMessages {

    public static String createExceptionMsg(String message, int code) {
        return message + " (" + code + ")";
    }
}

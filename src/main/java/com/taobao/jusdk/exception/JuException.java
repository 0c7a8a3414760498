/*
 * Carries an error code and message, plus an optional sub-code and sub-message, parsed from
 * strings of the form code::message. A field keeps its placeholder default unless the matching
 * input supplies it, and errorType records which constructor ran: 0 for none, 1 for one message, 2
 * for two.
 */
package com.taobao.jusdk.exception;

import com.taobao.jusdk.base.exception.GenericException;

public class JuException extends GenericException {

    public String errorCode = "msg1_1";
    public String errorMessage = "msg1_2";
    public String subErrorCode = "msg2_1";
    public String subErrorMessage = "msg2_2";

    public int errorType = 0;

    public JuException() {
        super();
        errorType = 0;
    }

    public JuException(String message) {
        super(message);
        errorType = 1;
        // For example "E01::Bad input" gives errorCode "E01" and errorMessage "Bad input"; text
        // without "::" sets only errorCode, and a null message throws NullPointerException here.
        String[] subMessages = message.split("::");
        if (subMessages.length > 0) {
            errorCode = subMessages[0];
        }
        if (subMessages.length > 1) {
            errorMessage = subMessages[1];
        }
    }

    public JuException(String message, String msg2) {
        // The parent message joins both strings with a single space, while each string is parsed
        // on its own below.
        super(message + " " + msg2);
        errorType = 2;
        String[] subMessages = message.split("::");
        if (subMessages.length > 0) {
            errorCode = subMessages[0];
        }
        if (subMessages.length > 1) {
            errorMessage = subMessages[1];
        }
        subMessages = msg2.split("::");
        if (subMessages.length > 0) {
            subErrorCode = subMessages[0];
        }
        if (subMessages.length > 1) {
            subErrorMessage = subMessages[1];
        }
    }

    public JuException(String message, Throwable cause) {
        super(message, cause);
        errorType = 1;
        String[] subMessages = message.split("::");
        if (subMessages.length > 0) {
            errorCode = subMessages[0];
        }
        if (subMessages.length > 1) {
            errorMessage = subMessages[1];
        }
    }
}

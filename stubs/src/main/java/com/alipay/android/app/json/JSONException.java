// Stand-in for the cashier's JSON error (com.alipay.android.app.json, outside code that can't be had).
package com.alipay.android.app.json;

public class JSONException extends RuntimeException {

    public JSONException(String message) {
        super(message);
    }
}

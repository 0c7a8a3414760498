// Stand-in for the Alipay cashier's result codes (outside code that can't be had): the status the cashier answers
// when the user leaves it, as its callers read it.
package com.alipay.android.app.pay;

public enum ResultStatus {
    CANCELED(6001);

    public final int status;

    ResultStatus(int status) {
        this.status = status;
    }
}

// Stand-in for the Alipay cashier's trade record (outside code that can't be had): its end code, result and keyboard.
package com.alipay.android.app.base.trade;

public class Trade {

    public static class PayResult {
        public String userId;
    }

    private final PayResult payResult = new PayResult();
    private String endCode;
    private int keyboardStatus;

    public void setmEndCode(String endCode) {
        this.endCode = endCode;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    public void setKeyboardStatus(int keyboardStatus) {
        this.keyboardStatus = keyboardStatus;
    }
}

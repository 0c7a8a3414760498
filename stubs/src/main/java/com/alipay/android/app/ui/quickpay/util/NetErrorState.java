// Stand-in for the Alipay cashier's network error state (outside code that can't be had).
package com.alipay.android.app.ui.quickpay.util;

public class NetErrorState {

    private static final NetErrorState INSTANCE = new NetErrorState();

    private String netErrorCode = "";
    private boolean netError;

    public static NetErrorState getInstance() {
        return INSTANCE;
    }

    public void setNetErrorCode(String netErrorCode) {
        this.netErrorCode = netErrorCode;
    }

    public void setNetError(boolean netError) {
        this.netError = netError;
    }
}

// Stand-in for the Alipay cashier's request helper (outside code that can't be had). No cashier settings page is
// opened in this app, so no trade is a settings request.
package com.alipay.android.app.logic.request;

public class RequestHelper {

    public static boolean isSettingRequest(int bizId) {
        return false;
    }
}

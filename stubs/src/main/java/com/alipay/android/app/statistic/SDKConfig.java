// Stand-in for the Alipay cashier's settings (outside code that can't be had): there is no cashier log server here.
package com.alipay.android.app.statistic;

public class SDKConfig {

    public static String getLogAPI() {
        return "";
    }
}

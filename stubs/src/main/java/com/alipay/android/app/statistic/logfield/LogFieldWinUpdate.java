// Stand-in for the Alipay cashier's "winupdate" log field (outside code that can't be had).
package com.alipay.android.app.statistic.logfield;

public class LogFieldWinUpdate extends LogField {

    public LogFieldWinUpdate(String winName, String netType, String mode, String status, String time, String happenTime) {
        super("winupdate", winName, netType, mode, status, time, happenTime);
    }
}

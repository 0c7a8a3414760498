// Stand-in for the Alipay cashier's "count" log field (outside code that can't be had).
package com.alipay.android.app.statistic.logfield;

public class LogFieldCount extends LogField {

    public LogFieldCount(String countType, String countSize, String extInfo) {
        super("count", countType, countSize, extInfo);
    }
}

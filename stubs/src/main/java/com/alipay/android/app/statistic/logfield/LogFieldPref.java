// Stand-in for the Alipay cashier's "perf" log field (outside code that can't be had).
package com.alipay.android.app.statistic.logfield;

public class LogFieldPref extends LogField {

    public LogFieldPref(String perfType, String perfCode, String perfValue) {
        super("perf", perfType, perfCode, perfValue);
    }
}

// Stand-in for the Alipay cashier's "render" log field (outside code that can't be had).
package com.alipay.android.app.statistic.logfield;

public class LogFieldPageRender extends LogField {

    public LogFieldPageRender(String type) {
        super("render", type);
    }
}

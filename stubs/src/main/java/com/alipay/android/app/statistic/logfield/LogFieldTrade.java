// Stand-in for the Alipay cashier's trade log field (outside code that can't be had): the order info the cashier was
// started with and the process's start time.
package com.alipay.android.app.statistic.logfield;

public class LogFieldTrade extends LogField {

    private LogFieldTrade(String info) {
        super("trade", info);
    }

    public static LogFieldTrade analysis(String info) {
        return new LogFieldTrade(info);
    }

    public void setProcessTime(long processTime) {
        values.add(String.valueOf(processTime));
    }
}

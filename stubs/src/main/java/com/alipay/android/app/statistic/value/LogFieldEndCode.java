// Stand-in for the Alipay cashier's log end codes (outside code that can't be had).
package com.alipay.android.app.statistic.value;

public class LogFieldEndCode {

    public static final int LOGFIELD_ENDCODE_USEREXIT = 1;
}

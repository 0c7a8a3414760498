// Stand-in for the cashier's debug log (com.alipay.android.app.log, a billing service's core, can't be had): to the
// Android log.
package com.alipay.android.app.log;

import android.util.Log;

public class DebugLog {

    public static void printExceptionStackTrace(Throwable e) {
        Log.w("msp", e);
    }
}

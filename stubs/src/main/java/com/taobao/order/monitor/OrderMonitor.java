// Stand-in for the order SDK's monitor (not in the tree): alarms go to android.util.Log.
package com.taobao.order.monitor;

import android.util.Log;

public class OrderMonitor {

    public static void alarmCommitFail(String module, String point, String arg, String code, String msg) {
        Log.w("OrderMonitor", module + " " + point + " " + code + " " + msg);
    }

    public static void onWarn(String point, String code, String msg) {
        Log.w("OrderMonitor", point + " " + code + " " + msg);
    }
}

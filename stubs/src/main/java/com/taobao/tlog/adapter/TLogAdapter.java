// Stand-in for the log service adapter under the name Phenix's logger uses (com.taobao.tlog.adapter.TLogAdapter):
// AdapterForTLog, always there; its level is the held TLogController's ("V", "D", "I", "W", "E" or "L").
package com.taobao.tlog.adapter;

import com.taobao.tao.log.TLogController;

public class TLogAdapter extends AdapterForTLog {

    public static boolean isValid() {
        return true;
    }

    public static String getLogLevel() {
        return TLogController.getInstance().getLogLevel(null).name();
    }
}

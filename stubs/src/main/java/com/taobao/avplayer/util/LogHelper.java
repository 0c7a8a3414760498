// Stand-in for the DW video SDK's LogHelper (com.taobao.avplayer): a module's log lines, through the log service adapter.
package com.taobao.avplayer.util;

import com.taobao.tlog.adapter.AdapterForTLog;

public class LogHelper {
    public static void tlogE(String module, String log) {
        AdapterForTLog.loge(module, log);
    }

    public static void tlogI(String module, String log) {
        AdapterForTLog.logi(module, log);
    }

    public static void tlogD(String module, String log) {
        AdapterForTLog.logd(module, log);
    }

    public static void tlogW(String module, String log) {
        AdapterForTLog.logw(module, log);
    }
}

// Stand-in for AliWeex's package cache debug panel (com.alibaba.aliweex.hc.cache): no panel is shown; its messages go
// to the log.
package com.alibaba.aliweex.hc.cache;

import android.util.Log;

public class WeexCacheMsgPanel {
    public interface LogView {
        void appendToLog(String text);
    }

    public static void d(String msg) {
        Log.d("WeexCacheMsgPanel", msg);
    }
}

// Stand-in for the LuaView SDK's DebugUtil: named timers for the debug log (tsi starts, tei ends and logs).
package com.taobao.luaview.util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DebugUtil {
    private static final Map<String, Long> sStarts = new HashMap<>();

    public static synchronized void tsi(String name) {
        sStarts.put(name, System.nanoTime());
    }

    public static synchronized void tei(String name) {
        Long start = sStarts.remove(name);
        if (start != null) {
            Log.d("LuaView", name + " " + (System.nanoTime() - start) / 1000000 + "ms");
        }
    }
}

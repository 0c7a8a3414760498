// Stand-in for the LuaView SDK's log helper (com.taobao.luaview.util): debug lines go to the platform log.
package com.taobao.luaview.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, Object... messages) {
        StringBuilder text = new StringBuilder();
        for (Object message : messages) {
            text.append(message).append(' ');
        }
        Log.d(tag, text.toString());
    }
}

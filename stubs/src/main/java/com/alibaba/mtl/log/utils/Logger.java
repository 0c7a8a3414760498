// Stand-in for the analytics SDK's log (com.alibaba.mtl.log.utils.Logger): its parts joined, to android.util.Log.
package com.alibaba.mtl.log.utils;

import android.util.Log;

public class Logger {
    public static void d(String tag, Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            line.append(part).append(' ');
        }
        Log.d(tag == null ? "MTL" : tag, line.toString().trim());
    }
}

// Stand-in for the akita library's log helper (outside code, not served): hands on to android.util.Log.
package com.alibaba.akita.util;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}

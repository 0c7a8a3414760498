// Stand-in for the akita library's older log helper (outside code, not served): hands on to android.util.Log.
package com.alibaba.akita.util;

public class AkitaLog {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}

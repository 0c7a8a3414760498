// Stand-in for the AV SDK's log (com.taobao.taobaoavsdk): writes to the Android log.
package com.taobao.taobaoavsdk.util;

import android.util.Log;

public class AVLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

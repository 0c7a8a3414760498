// Stand-in for the Tmall UI kit's log (com.tmall.wireless.mui.log): lines go to android.util.Log.
package com.tmall.wireless.mui.log;

import android.util.Log;

public class MuiLog {
    public static void Logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

// Stand-in for the switch config's log: hands each line on to android.util.Log.
package com.taobao.wswitch.api.util;

import android.util.Log;

public class LogUtil {
    public static void Logd(String tag, String msg) { Log.d(tag, msg); }
    public static void Logi(String tag, String msg) { Log.i(tag, msg); }
    public static void Logw(String tag, String msg) { Log.w(tag, msg); }
    public static void Loge(String tag, String msg) { Log.e(tag, msg); }
}

// Stand-in for the cart kit's log (com.taobao.android.trade.cart.utils.TaoLog): hands on to android.util.Log.
package com.taobao.android.trade.cart.utils;

import android.util.Log;

public class TaoLog {

    public static void Logd(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void Logi(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void Loge(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}

// Stand-in for the push channel's log (com.taobao.accs.utl.ALog): hands on to android.util.Log.
package com.taobao.accs.utl;

public class ALog {

    public static void e(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, String.valueOf(msg), t);
    }
}

// Stand-in for the GCanvas engine's log (com.taobao.gcanvas.a.b, a one-letter name): debug lines go to logcat.
package com.taobao.gcanvas.a;

import android.util.Log;

public final class b {
    private b() {
    }

    public static void d(String message) {
        Log.d("GCanvas", message);
    }
}

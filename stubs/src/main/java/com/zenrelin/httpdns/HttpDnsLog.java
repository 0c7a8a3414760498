// Stand-in for the HTTPDNS client's log (com.zenrelin.httpdns): errors go to logcat.
package com.zenrelin.httpdns;

import android.util.Log;

public final class HttpDnsLog {
    private HttpDnsLog() {
    }

    public static void Loge(String tag, String message) {
        Log.e(tag, message);
    }
}

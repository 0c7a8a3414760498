// Stand-in for the Weex SDK's manager (com.taobao.weex): runs work posted for the UI thread on the main looper.
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        main.postDelayed(runnable, delayMillis);
    }

    /** An event for a node of a page: no page script runs here to hear it. */
    public void fireEvent(String instanceId, String ref, String type) {
    }
}

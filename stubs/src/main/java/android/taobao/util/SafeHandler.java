// Stand-in for android.taobao.util.SafeHandler: a Handler with the SDK's debug switch.
package android.taobao.util;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {

    private static boolean sDebugMode;

    public SafeHandler() {
        super(Looper.getMainLooper());
    }

    public SafeHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public void destroy() {
        removeCallbacksAndMessages(null);
    }

    public static void setDebugMode(boolean debug) {
        sDebugMode = debug;
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }
}

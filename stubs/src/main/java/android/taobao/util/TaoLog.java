// Stand-in for the SDK log android.taobao.util.TaoLog: writes to android.util.Log while the switch is on.
package android.taobao.util;

import android.util.Log;

public class TaoLog {

    private static boolean sLogOn = true;

    public static void setLogSwitcher(boolean on) {
        sLogOn = on;
    }

    public static boolean getLogStatus() {
        return sLogOn;
    }

    public static void Logv(String tag, String msg) {
        if (sLogOn) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void Logd(String tag, String msg) {
        if (sLogOn) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void Logi(String tag, String msg) {
        if (sLogOn) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void Logw(String tag, String msg) {
        if (sLogOn) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void Loge(String tag, String msg) {
        if (sLogOn) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}

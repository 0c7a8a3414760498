// Stand-in for WindVane's log android.taobao.windvane.util.TaoLog: writes to android.util.Log while the switch is on.
package android.taobao.windvane.util;

import android.util.Log;

public class TaoLog {

    private static boolean sLogOn = true;

    public static void setLogSwitcher(boolean on) {
        sLogOn = on;
    }

    public static boolean getLogStatus() {
        return sLogOn;
    }

    public static void v(String tag, String msg) {
        if (sLogOn) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (sLogOn) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sLogOn) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (sLogOn) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sLogOn) Log.e(tag, String.valueOf(msg));
    }
}

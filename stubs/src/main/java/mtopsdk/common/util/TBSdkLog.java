// Stand-in for the mtop SDK's log mtopsdk.common.util.TBSdkLog: writes to android.util.Log the levels at or
// above the enabled one.
package mtopsdk.common.util;

import android.util.Log;

public class TBSdkLog {

    public enum LogEnable {
        VerboseEnable, DebugEnable, InfoEnable, WarnEnable, ErrorEnable, NoneEnable
    }

    private static LogEnable enabled = LogEnable.DebugEnable;
    private static boolean printLog = true;

    public static void setLogEnable(LogEnable level) {
        if (level != null) enabled = level;
    }

    public static boolean isLogEnable(LogEnable level) {
        return level != null && level.ordinal() >= enabled.ordinal();
    }

    public static void setPrintLog(boolean print) {
        printLog = print;
    }

    public static boolean isPrintLog() {
        return printLog;
    }

    public static void d(String tag, String msg) {
        if (printLog && isLogEnable(LogEnable.DebugEnable)) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (printLog && isLogEnable(LogEnable.InfoEnable)) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (printLog && isLogEnable(LogEnable.WarnEnable)) Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable t) {
        if (printLog && isLogEnable(LogEnable.WarnEnable)) Log.w(tag, String.valueOf(msg), t);
    }

    public static void e(String tag, String msg) {
        if (printLog && isLogEnable(LogEnable.ErrorEnable)) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable t) {
        if (printLog && isLogEnable(LogEnable.ErrorEnable)) Log.e(tag, String.valueOf(msg), t);
    }
}

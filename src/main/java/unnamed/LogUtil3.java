/*
 * Joins variable argument lists into one space-separated string and forwards it to Logger2 at
 * info, error, debug or warning level under the caller's tag, while setShowLog stores a static
 * flag.
 */
package unnamed;

import android.util.Log;

import com.taobao.ju.android.sdk.util.Logger2;

public class LogUtil3 {
	private static boolean logEnabled = false;

	 //注意：请为每个Log工具函数正确地设置tag
    public static void logInfo(String tag, Object... msg) {
        Logger2.i(tag, buildMessage(msg));
    }
    public static void logError(String tag, Object... msg) {
        Logger2.e(tag, buildMessage(msg));
    }
 
    public static void logDebug(String tag, Object... msg) {
        Logger2.d(tag, buildMessage(msg));
     
    }
    public static void logWarning(String tag, Object... msg) {
        Logger2.w(tag, buildMessage(msg));
    }

	public static void setShowLog(boolean isShow) {
		logEnabled  = isShow;
	}

	/**
	 * Each argument is followed by a space, and Throwables expand to their full stack trace.
	 * Example: ("a", 1) gives "a 1 ".
	 */
	private static String buildMessage(Object... msg) {
        StringBuffer sb = new StringBuffer();
        // A null array, as from passing (Object[]) null, yields an empty message rather than an
        // exception.
        if (msg != null) {
            for (Object s : msg) {
                if (s instanceof Throwable) {
                    sb.append(Log.getStackTraceString((Throwable)s)).append(" ");
                } else {
                    // Other values go through StringBuffer.append, so a null element is written as
                    // "null".
                    sb.append(s).append(" ");
                }
            }
        }
        return sb.toString();
    }

}

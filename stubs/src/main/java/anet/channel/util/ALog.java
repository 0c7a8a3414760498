// Stand-in for anet's log anet.channel.util.ALog: its log switch, and lines (a tag, a sequence id, then the message's
// parts, joined) written to android.util.Log at or above the printed level.
package anet.channel.util;

import android.util.Log;

public class ALog {

    public enum Level {
        V, D, I, W, E
    }

    private static Level printLevel = Level.D;

    public static void setUseTlog(boolean useTlog) {
    }

    public static void setEnableTLog(boolean enableTLog) {
    }

    public static boolean isPrintLog(Level level) {
        return level != null && level.ordinal() >= printLevel.ordinal();
    }

    public static void d(String tag, String seq, Object... parts) {
        if (isPrintLog(Level.D)) Log.d(String.valueOf(tag), line(seq, parts));
    }

    public static void i(String tag, String seq, Object... parts) {
        if (isPrintLog(Level.I)) Log.i(String.valueOf(tag), line(seq, parts));
    }

    public static void e(String tag, String seq, Object... parts) {
        if (isPrintLog(Level.E)) Log.e(String.valueOf(tag), line(seq, parts));
    }

    public static void e(String tag, String seq, Throwable t, Object... parts) {
        if (isPrintLog(Level.E)) Log.e(String.valueOf(tag), line(seq, parts), t);
    }

    private static String line(String seq, Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (seq != null) sb.append('[').append(seq).append("] ");
        if (parts != null) {
            for (Object p : parts) sb.append(p);
        }
        return sb.toString();
    }
}

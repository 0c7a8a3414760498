/*
 * Logging helper whose logError passes its tag on as the message under a fixed outer tag.
 */
package unnamed;

import java.util.Locale;

public class LogUtil2 {
    public static void logError(String tag, Throwable e) {
        logErrorWithTag("common.util.LogUtil", tag, e);
    }

    public static void logErrorWithTag(String tag, String msg, Throwable e) {
        formatMessage(msg);
    }

    private static String formatMessage(String format, Object... args) {
        // If String.format throws, for example on a placeholder with no matching argument, the raw
        // format text is returned instead.
        if (args == null) return format;
        try {
            return String.format(Locale.US, format, args);
        } catch (Exception ignored) {
        }
        return format;
    }
}

// Stand-in for the log service's helpers (com.taobao.tao.log): level names, module filters, the app's build version and the RC4 cipher of log lines.
package com.taobao.tao.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class LogUtils {

    public static String getAppBuildVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "_" + info.versionCode;
        } catch (Exception e) {
            return null;
        }
    }

    /** "VERBOSE"/"V", "DEBUG", "INFO", "WARN", "ERROR", "NONE"/"L": the level named; anything else is E. */
    public static LogLevel convertLogLevel(String name) {
        if (name != null && name.length() > 0) {
            char c = Character.toUpperCase(name.charAt(0));
            for (LogLevel level : LogLevel.values()) {
                if (level.name.charAt(0) == c) {
                    return level;
                }
            }
            if (c == 'N') {
                return LogLevel.L;
            }
        }
        return LogLevel.E;
    }

    /** "module:LEVEL,module2:LEVEL" to a map of module to level. */
    public static Map<String, LogLevel> makeModule(String modules) {
        Map<String, LogLevel> filters = new HashMap<>();
        if (modules != null) {
            for (String part : modules.split(",")) {
                int colon = part.indexOf(':');
                if (colon > 0) {
                    filters.put(part.substring(0, colon).trim(), convertLogLevel(part.substring(colon + 1).trim()));
                }
            }
        }
        return filters;
    }

    public static byte[] encryptRC4(byte[] data, int offset, int length, String key, boolean encrypt) {
        if (data == null || key == null || key.length() == 0) {
            return null;
        }
        byte[] k = key.getBytes();
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[length];
        for (int n = 0, i = 0, j = 0; n < length; n++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[n] = (byte) (data[offset + n] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }

    public static boolean isApkDebugable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The coming midnight, in milliseconds. */
    public static long getTimesnight() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}

// Stand-in for the log service's helpers (com.taobao.tao.log): level names, module filters, the app's build version, the RC4
// cipher of log lines, the log files of given days, the network and carrier, and the remote debugger's cipher (the
// security guard's data encryption, which holds no key here: its answer is null), and the log files' names: one file a
// prefix and a day, <prefix>_<yyyyMMdd>.tlog under TLogInitializer.getPath(), the newest few of a prefix kept.
package com.taobao.tao.log;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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

    static final long MAX_FILE_LENGTH = 2 * 1024 * 1024;
    static final int FILES_KEPT = 7;

    /** The longest a log file grows before the writer starts another. */
    public static long getLogFileLength(Context context) {
        return MAX_FILE_LENGTH;
    }

    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        for (int i = 0; processes != null && i < processes.size(); i++) {
            if (processes.get(i).pid == android.os.Process.myPid()) {
                return processes.get(i).processName;
            }
        }
        return context.getPackageName();
    }

    public static boolean isMainProcess() {
        Context context = TLogInitializer.getContext();
        return context == null || context.getPackageName().equals(getProcessName(context));
    }

    /** The prefix of a log file's name: without its day, a rename's time and ".tlog". */
    public static String getPrefixName(String fileName) {
        return fileName == null ? null : fileName.replaceFirst("(_\\d{8})?(_\\d+)?\\.tlog$", "");
    }

    /** Today's file of the prefix (the files' prefix, with the process's name outside the main process); null before init. */
    public static String getAbsoluteFileName(Context context, String prefix) {
        String dir = TLogInitializer.getPath();
        if (context == null || dir == null) {
            return null;
        }
        if (prefix == null) {
            prefix = TLogConfig.FILE_PREFIX;
            String process = getProcessName(context);
            if (process != null && !process.equals(context.getPackageName())) {
                prefix += "-" + process.substring(process.lastIndexOf(':') + 1);
            }
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return dir + File.separator + prefix + "_" + day + ".tlog";
    }

    /** Deletes the oldest files of the prefix beyond the newest few. */
    public static void checkFile(String prefix) {
        File[] files = TLogInitializer.getPath() == null ? null : new File(TLogInitializer.getPath()).listFiles();
        List<File> own = new ArrayList<File>();
        for (int i = 0; files != null && i < files.length; i++) {
            if (prefix != null && prefix.equals(getPrefixName(files[i].getName()))) {
                own.add(files[i]);
            }
        }
        java.util.Collections.sort(own, new java.util.Comparator<File>() {
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (int i = FILES_KEPT; i < own.size(); i++) {
            own.get(i).delete();
        }
    }

    /** The log files (under TLogInitializer.getPath()) whose names start with fileName, of the given days (yyyyMMdd) or else of the last numberOfDay days. */
    public static List<String> getFilePath(String fileName, int numberOfDay, String[] days) {
        return logFiles(TLogInitializer.getPath(), fileName, numberOfDay, days);
    }

    /** The network library's log files (under files/tnet), chosen as getFilePath chooses. */
    public static List<String> getTnetFilePath(String fileName, int numberOfDay, String[] days) {
        return logFiles("tnet", fileName, numberOfDay, days);
    }

    private static List<String> logFiles(String folder, String fileName, int numberOfDay, String[] days) {
        List<String> paths = new ArrayList<String>();
        Context context = TLogInitializer.getContext();
        File dir = context == null || folder == null ? null : new File(folder).isAbsolute() ? new File(folder) : new File(context.getFilesDir(), folder);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return paths;
        }
        List<String> wanted = new ArrayList<String>();
        if (days != null) {
            for (String day : days) {
                wanted.add(day.trim());
            }
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            for (int i = 0; i <= numberOfDay; i++) {
                wanted.add(format.format(new Date(System.currentTimeMillis() - i * 24L * 3600 * 1000)));
            }
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isFile() && (fileName == null || name.startsWith(fileName))) {
                for (String day : wanted) {
                    if (day.length() > 0 && name.contains(day)) {
                        paths.add(file.getAbsolutePath());
                        break;
                    }
                }
            }
        }
        return paths;
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return "mobile";
    }

    public static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? null : manager.getNetworkOperatorName();
    }

    /** The remote debugger's cipher of the bytes, or null without the security guard's key. */
    public static byte[] encryptNoB64(byte[] data) {
        IStaticDataEncryptComponent component = SecurityGuardManager.getInstance(TLogInitializer.getContext()).getStaticDataEncryptComp();
        return component == null || data == null ? null : component.staticBinarySafeEncryptNoB64(3, "t_remote_debugger", data);
    }

    /** encryptNoB64 of the text, in Base64; null without the key. */
    public static String encrypt(String text) {
        byte[] data = text == null ? null : encryptNoB64(text.getBytes());
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The text of a Base64 answer. */
    public static String decode(String text) {
        return text == null ? null : new String(Base64.decode(text, Base64.DEFAULT));
    }
}

/*
 * Finds the current process name and the CPU architecture family. The name is read first from
 * /proc/<pid>/cmdline and, if that gives nothing, looked up among running app processes by pid.
 * The result is cached in the static processName field, which isInProcess and isInMainProcess
 * compare against. The cache is refilled only while it is empty, so a found name never changes
 * afterward.
 */
package com.tmall.wireless.common.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.text.StringUtil;

import java.io.FileInputStream;
import java.util.List;
import java.util.Locale;

public class ProcessUtil {
    public static final String     UNSUPPORT    = "unsupport";
    public static final String     X86          = "x86";
    public static final String     ARM          = "arm";
    /**
     * Cache shared by getCurrProcessName and findRunningProcessName; null or empty means not yet
     * resolved.
     */
    private static String          processName  = null;

    public static String getCurrProcessName(Context context) {
        if (TextUtils.isEmpty(processName)) {
            String cmdlineName = readProcessCmdline();
            // The running-process lookup runs only when StringUtil.isEmpty reports the cmdline
            // result empty and a context exists; otherwise the cmdline result, possibly null, is
            // stored.
            processName = StringUtil.isEmpty(cmdlineName) && context != null
                    ? findRunningProcessName(context) : cmdlineName;
        }
        return processName;
    }

    public static String getCurrProcessName() {
        return getCurrProcessName(ApplicationHolder.getApplication());
    }

    private static String readProcessCmdline() {
        int pid = android.os.Process.myPid();
        // The local name shadows the static cache, so this method never writes the cache.
        String processName = "/proc/" + pid + "/cmdline";
        byte[] bytes = new byte[1024];
        int length = 0;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(processName);
            // Only one read of up to 1024 bytes is made, so a longer command line is cut off.
            length = fis.read(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtil.closeSafely(fis);
        }
        if (length > 0) {
            // trim strips trailing NUL padding, since NUL lies below the space character that trim
            // cuts at.
            return new String(bytes, 0, length).trim();
        }
        return null;
    }

    private static String findRunningProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // A cached name skips the system query.
        if (processName != null) {
            return processName;
        }
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo == null) {
                continue;
            }
            // The matching entry's name goes straight into the cache; with no match the current
            // cache value is returned.
            if (processInfo.pid == pid) {
                processName = processInfo.processName;
                break;
            }
        }
        return processName;
    }

    public static boolean isInMainProcess(Context context) {
        // The main process carries the package name itself, so a process named
        // com.example.app:push does not match com.example.app.
        return isInProcess(context, context.getPackageName());
    }

    public static boolean isInProcess(Context context, String processName) {
        String currProcessName = getCurrProcessName(context);
        if (currProcessName == null || processName == null) {
            return false;
        }
        // Case is ignored, and an unresolved current name makes the answer false.
        return processName.equalsIgnoreCase(currProcessName);
    }

    public static String getCpuArchitecture() {
        String cpuArchitecture = UNSUPPORT;
        // Only the primary ABI is checked by prefix: "arm64-v8a" and "armeabi-v7a" map to arm,
        // "x86_64" to x86, anything else to unsupport.
        if (!TextUtils.isEmpty(android.os.Build.CPU_ABI)) {
            if (android.os.Build.CPU_ABI.startsWith(X86)) {
                cpuArchitecture = X86;
            } else if (android.os.Build.CPU_ABI.startsWith(ARM)) {
                cpuArchitecture = ARM;
            }
        }
        return cpuArchitecture.toLowerCase(Locale.US);
    }
}

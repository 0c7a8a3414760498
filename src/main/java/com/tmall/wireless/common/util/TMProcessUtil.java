/*
 * Finds the current process name and caches it, tells whether the code runs in a named process or
 * in the app's main one, and maps the device ABI to a coarse CPU label. getCurrProcessName first
 * reads /proc/<pid>/cmdline. It falls back to ActivityManager's running-process list only when
 * that gives an empty name and a context is given. The result is stored in the static
 * sProcessName, so later calls skip both lookups. The no-argument overload takes its context from
 * ApplicationHolder.getApplication().
 */
package com.tmall.wireless.common.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.string.TMTextUtil;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class TMProcessUtil {

    public static final String X86 = "x86";

    public static final String ARM = "arm";

    public static final String UNSUPPORT = "unsupport";

    /**
     * This is the shared cache that both lookups read and write; it stays null or empty while no
     * lookup has succeeded.
     */
    private static String sProcessName;

    public static String getCurrProcessName(Context context) {
        // TextUtils.isEmpty treats null and "" the same, so a failed lookup is tried again on the
        // next call instead of being kept.
        if (TextUtils.isEmpty(sProcessName)) {
            String processName = getCurrentProcessNameViaLinuxFile();
            if (TMTextUtil.isEmpty(processName) && context != null) {
                processName = getCurrentProcessNameViaActivityManager(context);
            }
            sProcessName = processName;
        }

        return sProcessName;
    }

    public static String getCurrProcessName() {
        return getCurrProcessName(ApplicationHolder.getApplication());
    }

    private static String getCurrentProcessNameViaLinuxFile() {
        int pID = android.os.Process.myPid();
        String processName = null;
        StringBuffer sb = new StringBuffer();
        sb.append("/proc/");
        sb.append(pID);
        sb.append("/");
        sb.append("cmdline");
        String filename = sb.toString();
        InputStream is = null;
        byte[] buffer = null;
        int len = 0;
        try {
            is = new FileInputStream(filename);
            buffer = new byte[1024];
            // Only one read of at most 1024 bytes is made, so content past that length is not
            // taken.
            len = is.read(buffer);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            TMIoUtil.closeSafely(is);

        }

        // len stays 0 when opening or reading throws, and read returns -1 for an empty file, so
        // both cases return null.
        if (len > 0) {
            processName = new String(buffer, 0, len);
            // trim strips leading and trailing characters up to U+0020, which includes the NUL
            // bytes that end cmdline content.
            processName = processName.trim();
        }
        return processName;
    }

    private static String getCurrentProcessNameViaActivityManager(Context context) {
        if (context == null) {
            return null;
        }
        if (sProcessName != null) {
            return sProcessName;
        }
        String processName = null;
        int pID = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            List<RunningAppProcessInfo> mAppProcessList = mActivityManager.getRunningAppProcesses();
            if (mAppProcessList != null) {
                for (RunningAppProcessInfo runningAppProcessInfo : mAppProcessList) {
                    // Null entries are skipped, and the first entry whose pid matches wins.
                    if (runningAppProcessInfo != null && runningAppProcessInfo.pid == pID) {
                        processName = runningAppProcessInfo.processName;
                        sProcessName = processName;
                        break;
                    }
                }
            }
        }

        return processName;

    }

    public static boolean isInMainProcess(Context context) {
        // The main process is taken to be the one named after the package, so "com.example.app"
        // matches but "com.example.app:push" does not.
        String mainProcessName = context.getPackageName();
        return isInProcess(context, mainProcessName);
    }

    public static boolean isInProcess(Context context, String processName) {
        String currProcessName = getCurrProcessName(context);
        // If no name could be found, currProcessName is null and equalsIgnoreCase returns false.
        if (processName != null && processName.equalsIgnoreCase(currProcessName)) {
            return true;
        }

        return false;
    }

    public static String getCpuArchitecture() {
        String strCpuArchitecture = UNSUPPORT;
        // The ABI prefix decides the label; for example, "x86_64" gives x86, "armeabi-v7a" and
        // "arm64-v8a" give arm, and "mips" gives unsupport.
        if (!TextUtils.isEmpty(Build.CPU_ABI)) {
            if (Build.CPU_ABI.startsWith(X86)) {
                strCpuArchitecture = X86;
            } else if (Build.CPU_ABI.startsWith(ARM)) {
                strCpuArchitecture = ARM;
            }
        }

        return strCpuArchitecture.toLowerCase(Locale.US);
    }
}

/*
 * Collects extra diagnostics when the crash reporter catches an uncaught exception, and keeps a
 * crash count in the "SP_SETTING" preferences. onCrashCaught raises and saves the count,
 * optionally writes running-task info and, for out-of-memory errors, a heap dump to external
 * storage, then returns a map of runtime, asset, resource and native-library details.
 * handleLastCrash loads the stored count at a later start and clears the MiscDataCache once it
 * reaches three. The counter is static, so onCrashCaught continues from the value handleLastCrash
 * loaded; without that call it restarts at zero and overwrites the stored count.
 */
package com.taobao.ju.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Debug;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.activitytrack.ActivityTracker;
import com.taobao.ju.android.common.miscdata.cache.MiscDataCache;
import com.taobao.ju.android.sdk.util.HashUtil;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 捕获crash信息
 *
 */
public class JuCrashHandler implements IUTCrashCaughtListener {

    /**
     * Shared by handleLastCrash and onCrashCaught; mirrors the value stored under crashCounterKey.
     */
    private static int crashCounter = 0; // 累计crash次数
    private static String crashCounterKey = "CRASH_COUNTER_KEY";
    private static final int maxCrashCount = 3; // 达到该次数后清除缓存
    private static boolean crashGuardEnabled = true; // 是否允许清除缓存

    private static final String TAG = "JuCrashHandler";
    private Context context;
    /**
     * Both dumps are on only in debug builds, read from EnvConfig.isDebug when the handler is
     * created.
     */
    private boolean dumpOom = EnvConfig.isDebug;
    private boolean dumpActivities = EnvConfig.isDebug;

    public JuCrashHandler(Context context) {
        this.context = context;
    }

    public static final void handleLastCrash(Context context) {
        crashCounter = PreferenceUtil.getInt(context, "SP_SETTING", crashCounterKey, 0);
        String msg ="sCrashCounter:" + crashCounter;
        // With the limit of 3, a stored count of 3 or more clears the cache and resets the count
        // to 0; a count of 2 leaves everything as is.
        if (crashCounter >= maxCrashCount && crashGuardEnabled) {
            new MiscDataCache(context).removeAllCache();
            PreferenceUtil.setInt(context, "SP_SETTING", crashCounterKey, 0);
        }
    }

    private void dumpHprof() {
        // Heap dumps go to an "OOM" folder at the root of external storage, with the current local
        // time in yyyyMMddHHmmss form in the file name.
        File dumpFolder = new File(Environment.getExternalStorageDirectory().toString() + "/" + "OOM" + "/");
        if (!dumpFolder.exists()) {
            dumpFolder.mkdirs();
        }
        Date now = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String strDate = sdf.format(now);

        File dumpFile = new File(dumpFolder.getAbsolutePath(),
                "hprof-" + strDate + ".hprof");

        String msg ="dump = " + dumpFile.getAbsolutePath();
        try {
            // A failed dump is logged and otherwise ignored, so crash handling continues.
            Debug.dumpHprofData(dumpFile.getAbsolutePath());
        } catch (IOException e) {
            msg = "Can't dump " + dumpFile.getAbsolutePath();
            LogUtil.error(TAG, e);
        }
    }

    private void dumpActivityInfo() {
        File activitiesInfoFolder = null;
        File[] clearPreviousDatas;
        activitiesInfoFolder = new File(Environment.getExternalStorageDirectory().toString() + "/" + "OOM" + "/");
        if (!activitiesInfoFolder.exists()) {
            activitiesInfoFolder.mkdirs();
        }
        clearPreviousDatas = activitiesInfoFolder.listFiles();
        // Once the folder holds more than six files, every file in it is deleted, earlier heap
        // dumps included, before the new report is written; six or fewer are kept.
        if(clearPreviousDatas != null && clearPreviousDatas.length > 6) {
            for (int j = 0; j < clearPreviousDatas.length; j++) {
                clearPreviousDatas[j].delete();
                String clearMsg = "delete, file = " + clearPreviousDatas[j].getName();
            }
        }
        Date now = new Date();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String strDate = sdf.format(now);

        File activitiesInfoFile = new File(
                activitiesInfoFolder.getAbsolutePath(), "activityInfo-"
                + strDate + ".txt");
        String msg ="dump = " + activitiesInfoFile.getAbsolutePath();

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = null;
        // Asks for at most 10 running tasks; an exception or an empty result ends the method
        // before the report file is created.
        try {
            runningTaskInfos = mActivityManager
                    .getRunningTasks(10);
        } catch (Exception e) {
            LogUtil.error(TAG, e);
            return;
        }
        if (runningTaskInfos == null
                || runningTaskInfos.size() == 0) {
            return;
        }
        StringBuffer s = new StringBuffer();
        FileOutputStream writeRaf = null;
        try {
            activitiesInfoFile.createNewFile();
            writeRaf = new FileOutputStream(
                    activitiesInfoFile);
            if (runningTaskInfos.size() > 0) {
                for (int i = 0; i < runningTaskInfos.size(); i++) {
                    ActivityManager.RunningTaskInfo taskInfo = runningTaskInfos.get(i);
                    msg ="baseActivity: " + taskInfo.baseActivity.toString();
                    msg ="numActivities: " + taskInfo.numActivities;
                    msg ="numRunning: " + taskInfo.numRunning;
                    msg ="topActivity: " + taskInfo.topActivity;

                    s.append("numActivities: " + taskInfo.numActivities
                            + "\r\n");
                    s.append("numRunning: " + taskInfo.numRunning + "\r\n");
                    s.append("baseActivity: "
                            + taskInfo.baseActivity.toString() + "\r\n");
                    s.append("topActivity: " + taskInfo.topActivity
                            + "\r\n\r\n");
                    writeRaf.write(s.toString().getBytes());
                }
            }
        } catch (IOException e) {
            LogUtil.error(TAG, e);

        } finally {
            // Closing in finally releases the stream even when a write fails.
            if (writeRaf != null) {
                try {
                    writeRaf.close();
                } catch (IOException e) {
                    LogUtil.error(TAG, e);
                }
            }
        }
    }

    @Override
    public Map<String, Object> onCrashCaught(Thread thread, Throwable throwable) {
        // The count is raised and saved before any dump or info gathering, so it is stored even if
        // the later work fails or the process dies during it.
        crashCounter++;
        Log.e(TAG, "uncaughtException:" + crashCounter);
        PreferenceUtil.setInt(context, "SP_SETTING", crashCounterKey, crashCounter);
        if (dumpActivities) {
            dumpActivityInfo();
        }

        if (dumpOom) {
            Throwable ex = throwable;
            // Walks the cause chain and dumps the heap once, at the first throwable whose class
            // name contains "OutOfMemoryError"; a RuntimeException caused by an OutOfMemoryError
            // still triggers the dump.
            while (ex != null) {
                String cls = ex.getClass().getName();
                String msg ="cls = " + cls;
                if (cls != null && cls.contains("OutOfMemoryError")) {
                    dumpHprof();
                    break;
                }
                ex = ex.getCause();
            }
        }

        Map<String, Object> customInfo = new HashMap<String, Object>();
        try {
            // Any failure while building this text replaces the whole entry with a fixed marker,
            // so the map still goes back to the reporter.
            String naturalEnvInfo = "\nThreadName: " + (thread == null ? "thread is null" : thread.getName()) +
                    "\nIsForground: " + AppForeground.get(AppHolder.getApplication()).isForeground();
            PackageInfo pi = getPackageInfo(AppHolder.getApplication());
            String versionName = pi != null ? pi.versionName : null;
            Activity activity = ActivityTracker.currentResumeActivity;
            // VmMemoryUsed is total heap minus free heap, over the maximum heap, both as byte
            // counts joined by a slash.
            customInfo.put("RuntimeEnv", naturalEnvInfo
                            + "\nVmMemoryUsed: "
                            + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
                            + "/" + Runtime.getRuntime().maxMemory()
                            + "\nttid:" + orEmpty(EnvConfig.TTID)
                            + "\nManifestVersion:" + orEmpty(versionName)
                            + "\nsignatures:" + getSignatureHash(AppHolder.getApplication())
                            + "\nTopActivity: " + (activity == null ? "" : (activity.getClass().getName()
                            + (activity.getIntent() == null ? "" : (activity.getIntent().getDataString() + " Bundle "
                                    + (activity.getIntent().getExtras() == null ? "" : activity.getIntent().getExtras().toString()))))
                    )
                            + "\nleakActivities " + ActivityTracker.getLeakActivites()
                            + "\nstepInfo " + ActivityTracker.getStepInfo()
                            + "\nstack Activities " + ActivityTracker.getStackActivites()
                            + "\nAndfix Version " + HotPatchManager.getInstance().getPatchSuccessedVersion()
                            + "\n" + "--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---"
            );
        } catch (Throwable throwable2) {
            customInfo.put("RuntimeEnv", "runtime env info is crash");
        }

        try {
            // Asset and resource failures are caught separately, so the native library list can
            // still be added after them.
            try {
                customInfo.put("Assets Info", listAssets());
                customInfo.put("Package Resource Info", collectResourceInfo());
            } catch (Throwable th) {
                customInfo.put("Resource info", "Resource info is crash");
            }
            // Native library names are gathered only for an UnsatisfiedLinkError.
            if (throwable != null && throwable instanceof UnsatisfiedLinkError) {
                customInfo.put("SoLibs", listSoLibs());
            }
        } catch (Throwable th) {
            th.printStackTrace();
            customInfo.put("TMOnCrashCaughtListener", "crash");
        }
        return customInfo;
    }

    /**
     * Lists the files in the lib folder next to the app's files directory whose names do not start
     * with "libcom_", joined with no separator, so libfoo.so and libbar.so give
     * "libfoo.solibbar.so". Any failure returns what was gathered so far.
     */
    private String listSoLibs() {
        String ret = "";
        String libPath = null;
        try {
            Application context = AppHolder.getApplication();
            if (context != null) {
                File filesDir = context.getFilesDir();
                if (filesDir != null) {
                    File dataDir = filesDir.getParentFile();
                    if (dataDir != null) {
                        String dataPath = dataDir.getAbsolutePath();
                        libPath = dataPath + "/lib" ;
                    }
                }
            }
            if (libPath != null) {
                File libDir = new File(libPath);
                if (libDir.exists() && libDir.isDirectory()) {
                    File[] files = libDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (!file.getName().startsWith("libcom_")) {
                                ret += file.getName();
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return ret;
    }

    /**
     * Hashes only the first signing certificate; returns 0 when package info or signatures are
     * missing or the lookup fails.
     */
    private int getSignatureHash(Context context) {
        int hash = 0;
        try {
            PackageInfo pi = getPackageInfo(context);
            if (pi != null && pi.signatures != null && pi.signatures.length > 0) {
                hash = pi.signatures[0].hashCode();
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return hash;
    }

    /**
     * Requests signatures along with the package info; any failure is printed and null is
     * returned, which callers treat as missing data.
     */
    @Nullable
    private PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return pi;
    }

    /**
     * Builds a bracketed, comma-separated list of top-level asset names, such as "[a.json,fonts]";
     * an IOException from listing leaves "[]".
     */
    private String listAssets() {
        AssetManager as = AppHolder.getApplication().getAssets();
        StringBuilder sb = new StringBuilder("[");
        try {
            String [] assets = as.list("");
            for(int i = 0; i < assets.length; i ++) {
                sb.append(assets[i]);
                if (i != assets.length -1) {
                    sb.append(',');
                }
            }
        } catch (IOException e) {
        }
        sb.append(']');
        return sb.toString();
    }

    private String collectResourceInfo() {
        // Describes the whole directory that holds the installed package file, not just the
        // package file itself.
        String root = AppHolder.getApplication().getPackageResourcePath();
        JSONObject info = describeFileTree(new File(root).getParentFile());
        return info.toString();
    }

    /**
     * Recursively maps each directory name to an array of its children's nodes, and each file name
     * to HashUtil.md5 of its absolute path string; a folder "app" holding base.apk gives
     * {"app":[{"base.apk":"<hash>"}]}. A null file gives an empty object, and an exception leaves
     * that node empty or partly filled instead of failing the whole tree.
     */
    private JSONObject describeFileTree(final File file) {
        if (file == null) {
            return new JSONObject();
        }
        JSONObject node = new JSONObject();
        try {
            if (file.isDirectory()) {
                File [] children = file.listFiles();
                JSONArray array = new JSONArray();
                if (children != null) {
                    for (int i = 0; i < children.length; i ++) {
                        array.put(describeFileTree(children[i]));
                    }
                }
                node.put(file.getName(), array);
            } else {
                node.put(file.getName(), HashUtil.md5(file.getAbsolutePath()));
            }
        } catch (Exception e) {
            // ignore
        }
        return node;
    }

    private String orEmpty(String content) {
        return content == null ? "" : content;
    }
}

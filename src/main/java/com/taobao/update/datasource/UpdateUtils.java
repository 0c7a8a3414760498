/*
 * Static helpers that read app and patch state through UpdateDataSource's static context,
 * broadcast update outcomes within the app, and build UpdateInfo from a JSON object. UpdateStatus
 * checks cached info against the version name returned here. convert2UpdateInfo stamps that same
 * name on new info, so freshly built data matches. After a successful lookup, the process name is
 * cached in a static field.
 */
package com.taobao.update.datasource;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.update.datasource.local.LocalPreferences;
import com.taobao.update.datasource.local.UpdateInfo;

import java.util.Set;

public class UpdateUtils {
    public static String getVersionName() {
        // Falls back to "1.0.0" when the context is unset or the package lookup throws.
        String verName = "1.0.0";
        if (null != UpdateDataSource.sContext) {
            try {
                verName = UpdateDataSource.sContext.getPackageManager().getPackageInfo(
                        UpdateDataSource.sContext.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // 某些情况找不到当前app，或者packagemanager导致的异常情况
                e.printStackTrace();
            }
        }
        return verName;
    }

    public static long getHotPatchVersion() {
        String patchedVersion = LocalPreferences.getInstance(UpdateDataSource.sContext).getSP("hotpatch_version");
        // A missing, empty or non-digit stored value gives 0.
        return !TextUtils.isEmpty(patchedVersion) && TextUtils.isDigitsOnly(patchedVersion) ? Long.valueOf(patchedVersion) : 0;
    }

    public static long getDexpatchVersion() {
        // Unlike the hotpatch version, this reads a long straight from the default
        // SharedPreferences.
        return PreferenceManager.getDefaultSharedPreferences(UpdateDataSource.sContext).getLong(
                "dexpatch_version", 0L);
    }

    public static void sendUpdateResult(String type, boolean success, String errorMsg) {
        if (null != UpdateDataSource.sContext) {
            // Sent through LocalBroadcastManager, so only receivers registered in this process for
            // this action see it; nothing is sent before the context is set.
            Intent intent = new Intent("com.taobao.update.UpdateBroadcast");
            intent.putExtra("updateType", type);
            intent.putExtra("success", success);
            intent.putExtra("errorMsg", errorMsg);
            LocalBroadcastManager.getInstance(UpdateDataSource.sContext)
                    .sendBroadcast(intent);
        }
    }

    public static UpdateInfo convert2UpdateInfo(JSONObject data, String from) {
        if (data == null) {
            return null;
        }
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.appVersion = UpdateUtils.getVersionName();
        Set<String> keys = data.keySet();
        for (String dataKey : keys) {
            Object value = data.get(dataKey);
            // Only JSONObject values become entries, keyed by their JSON key; other values are
            // dropped. For example, {"hotpatch":{...},"v":1} yields one entry named "hotpatch"
            // with the given source.
            if (value != null && value instanceof JSONObject) {
                JSONObject updateData = (JSONObject) value;
                UpdateInfo.UpdateData uData = new UpdateInfo.UpdateData();
                uData.name = dataKey;
                uData.value = updateData;
                uData.valid = true;
                uData.from = from;
                updateInfo.updateList.put(dataKey, uData);
            }
        }
        return updateInfo;
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static String processName;
    public static synchronized String getProcessName(Context context) {
        // Once found, the name is returned without querying ActivityManager again; a failed or
        // unmatched lookup leaves it null, so later calls retry.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        int myPid = Process.myPid();
        try {
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Any exception here, including one from a null process list, is swallowed.
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == myPid) {
                    processName = appProcess.processName;
                }
            }
        } catch (Exception e) {
        }
        return processName;
    }
}

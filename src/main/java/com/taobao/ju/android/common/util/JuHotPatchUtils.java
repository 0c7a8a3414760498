/*
 * Starts the hot-patch update flow: it initialises HotPatchManager with the app's version name and
 * EnvConfig.TTID, subscribes a PatchInfoUpdateListener under "hotpatch", then starts patching. Any
 * failure is caught and logged with the caller-supplied origin, so the caller never sees the
 * exception.
 */
package com.taobao.ju.android.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.updatecenter.hotpatch.HotPatchManager;
import com.taobao.updatecenter.hotpatch.PatchInfoUpdateListener;

public class JuHotPatchUtils {
    public static final String TAG = "HotPatchUtils";

    public static void initHotpatch(String from) {
        try {
            HotPatchManager.getInstance().appendInit(Global.getApplication(),
                    getAppVersionName(Global.getApplication()), EnvConfig.TTID, null);
            UpdateDataSource.getInstance().registerListener("hotpatch", new PatchInfoUpdateListener());
            HotPatchManager.getInstance().startHotPatch();
        } catch (Exception e) {
            JuLog.e("hotpatch", "from " + from + ":" + e.toString());
            JuLog.e(TAG, e);
        }
    }

    public static String getAppVersionName(Context context) {
        // A failed package lookup returns this empty string; a successful lookup returns
        // versionName as the package manager reports it, which may itself be null.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            JuLog.e(TAG, e.toString());
            JuLog.e(TAG, e);
        }
        return versionName;
    }
}

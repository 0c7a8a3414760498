/*
 * Starts the hot patch service, passing it the application context, the app's version name and the
 * channel id from EnvConfig. The steps run in a fixed order: initialise the manager, register the
 * "hotpatch" listener with the update data source, then start patching. Any exception stops the
 * sequence and is logged together with the caller-supplied from tag.
 */
package com.taobao.ju.android.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.updatecenter.hotpatch.HotPatchManager;

public class HotPatchHelper {
    public static final String TAG = "HotPatchUtils";

    public static void initHotpatch(String from) {

        try {
            HotPatchManager.getInstance().appendInit(AppContext.getApplication(),
                    getAppVersionName(AppContext.getApplication()), EnvConfig.TTID, null);
            com.taobao.update.datasource.j.getInstance().registerListener("hotpatch",
                    new com.taobao.updatecenter.hotpatch.j());
            HotPatchManager.getInstance().startHotPatch();
        }
        catch (Exception e) {
            LogUtil.e("hotpatch", "from " + from + ":" + e.toString());
            LogUtil.e(TAG, e);
        }
    }

    public static String getAppVersionName(Context context) {
        // If the package lookup throws, an empty string is returned instead of an exception.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        }
        catch (Exception e) {
            LogUtil.e(TAG, e.toString());
            LogUtil.e(TAG, e);
        }
        return versionName;
    }

}

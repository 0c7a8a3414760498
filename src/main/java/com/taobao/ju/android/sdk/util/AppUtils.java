/*
 * Static helpers that query the package manager, activity manager and resources, open the system
 * installer for an APK file, and clear WebView cookies. The methods share no state. Each one takes
 * what it needs, usually a Context, and returns a plain value. When a lookup fails, most of them
 * fall back to a default such as null, false, 0 or a placeholder string. isUIApplication depends
 * on getCurrentProcessName, which finds this process by its pid in the running process list.
 */
package com.taobao.ju.android.sdk.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.File;
import java.util.List;

/**
 * 应用工具类
 * 
 */
public class AppUtils {
    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * 获取当前应用版本号
     * 
     * @param context
     *            the context
     * @return verName
     */
    public static String getVerName(Context context) {
        String verName;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            verName = packageInfo.versionName;
        } catch (Exception e) {
            verName = "no version name";
            Logger.e(TAG, "Cannot find package and its version info.");
        }
        return verName;
    }

    /**
     * 判断指定应用是否安装且是否开启
     * 
     * @param context
     *            the context
     * @param packageName
     *            the package name
     * @return is installed and started
     */
    public static boolean isAppInstalledAndStarted(Context context, String packageName) {
        PackageManager pckManager = context.getPackageManager();
        boolean installedAndStarted = false;
        try {
            PackageInfo packageInfo =
                    pckManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                // The app counts as usable when its enabled setting is explicitly enabled or left
                // at the manifest default; any disabled state leaves the result false.
                if (pckManager.getApplicationEnabledSetting(packageName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        || pckManager.getApplicationEnabledSetting(packageName) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                    installedAndStarted = true;
                } else {
                    installedAndStarted = false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, e.toString());
        } catch (RuntimeException e) {
            Logger.e(TAG, e.toString());
        }

        return installedAndStarted;
    }

    /**
     * Returns true only when this process's name equals the package name, ignoring case. A
     * secondary process such as one named "pkg:push", or an empty name from a failed lookup, gives
     * false.
     */
    public static boolean isUIApplication(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        String currentProcessName = getCurrentProcessName(context);
        if (currentProcessName.equalsIgnoreCase(packageName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Scans the running processes for the entry whose pid matches this process. Returns an empty
     * string when the list is null or has no match.
     */
    private static String getCurrentProcessName(Context context) {
        ActivityManager am =
                (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        int pid = android.os.Process.myPid();
        // Get All Running Processes
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();

        String currentProcess = "";
        if (l != null) {
            for (ActivityManager.RunningAppProcessInfo runningProc : l) {
                if (pid == runningProc.pid) {
                    currentProcess = runningProc.processName;
                    Logger.i("JuApp", "current process is ---> " + currentProcess);
                }
            }
        }
        return currentProcess;
    }

    /**
     * 通过系统安装界面安装apk
     * @param context the context
     * @param appFullPath the app full path
     */
    public static void installApp(Context context, String appFullPath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            FileProviderUtils.setIntentDataAndType(context,
                    intent,
                    "application/vnd.android.package-archive",
                    new File(appFullPath),
                    true);
            // FLAG_ACTIVITY_NEW_TASK is required here because the context passed in may not be an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e2) {
            ToastUtil.showShortToast(context, "请在“设置”中打开”允许安装未知来源应用“");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除cookie
     * @param context the context
     */
    public static void clearCookies(Context context) {
        // createInstance must run before CookieSyncManager.getInstance, which otherwise throws
        // IllegalStateException. The sync call then writes the removal to storage.
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Returns the authority of the first content provider, in any installed package, whose read or
     * write permission equals muis. Returns null when muis is empty or when no provider matches.
     */
    public static String getAuthority(Context context, String muis) {
        if (TextUtils.isEmpty(muis)) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PROVIDERS);
        if (packages == null) {
            return null;
        }

        for (final PackageInfo packageInfo : packages) {
            ProviderInfo[] providers = packageInfo.providers;
            if (providers != null) {
                for (ProviderInfo providersInfo : providers) {
                    if (muis.equals(providersInfo.readPermission)
                            || muis.equals(providersInfo.writePermission)) {
                        return providersInfo.authority;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取不同安卓机型读写桌面权限
     * @return permission string
     */
    public static String getReadSettingPermissionStr() {
        // A few model-name prefixes select a vendor-specific launcher permission. Any other model,
        // including one matching none of the prefixes, keeps the generic launcher permission.
        String model = Build.MODEL;
        String permission = "com.android.launcher.permission.READ_SETTINGS";
        if (model.startsWith("HUAWEI")) {
            permission = "com.huawei.android.launcher.permission.READ_SETTINGS";
        } else if (model.startsWith("Nexus")) {
            permission = "com.google.android.launcher.permission.READ_SETTINGS";
        } else if (model.startsWith("m1 note")) {
            permission = "com.android.launcher3.permission.READ_SETTINGS";
        } else if (model.startsWith("NX512J")) {
            permission = "cn.nubia.launcher.permission.READ_SETTINGS";
        }
        return permission;
    }

    /**
     * Looks up a drawable's resource id by name in this app's package. getIdentifier yields 0 when
     * no drawable has that name, which is the same value returned for a null context.
     */
    public static int getDrawableFromName(String colorName, Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(colorName, "drawable",
                context.getPackageName());
    }

    public static int getColor(Context ctx, int colorId) {
        return ctx.getResources().getColor(colorId);
    }

    /**
     * 获取getTopActivityName
     * @param context the context
     * @return the top activity name
     */
    public static String getTopActivityName(Context context) {
        String topActivityClassName = null;
        try {
            ActivityManager activityManager =
                    (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
            // At most one task is requested, and the first entry is the most recent one. Its top
            // activity's class name is returned, or null when the list is empty or a
            // SecurityException is caught.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
                topActivityClassName = runningTaskInfos.get(0).topActivity.getClassName();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return topActivityClassName;
    }

}

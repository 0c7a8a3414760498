/*
 * Stateless static helpers that query PackageManager, ActivityManager, resources and WebView
 * cookie storage for the current app and device. Many wrap system calls so that a failure turns
 * into a fallback value (a placeholder version name, false, null or an empty process name) or a
 * toast rather than an exception. The UI-process check relies on the private process-name lookup.
 * Each method takes its Context per call, and nothing is kept between calls.
 */
package com.taobao.ju.android.sdk.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.File;
import java.util.List;

public class AppUtil {

    private static final String TAG = AppUtil.class.getSimpleName();


    public static String getVerName(Context context) {
        // Placeholder returned when the package info lookup throws.
        String verName = "no version name";
        try {
            String pkName = context.getPackageName();

            // Flags 0 request only the basic package info, which is enough for versionName.
            verName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            JuLog.e(TAG, "Cannot find package and its version info.");
        }
        return verName;
    }

    //是否安装并启用
    public static boolean isAppInstalledAndStarted(Context context, String packagename) {
        boolean installed = false;
        PackageManager pm = context.getPackageManager();
        try {
            // Throws NameNotFoundException for a package that isn't installed, which skips the
            // enabled check and leaves the result false.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            // DEFAULT counts as enabled because a package whose state was never changed reports
            // DEFAULT. Any disabled state leaves false.
            if (pm.getApplicationEnabledSetting(packagename) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || pm.getApplicationEnabledSetting(packagename) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)//获取是否启用状态
                installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            JuLog.e(TAG, e.toString());
        } catch (RuntimeException e) {
            JuLog.e(TAG, e.toString());
        }
        return installed;
    }


    /**
     * 判断是否是UI进程
     */
    public static boolean isUIApplication(Context context) {
        String pkgName = context.getApplicationContext().getPackageName();
        String procName = getCurrProcessName(context);
        // The main process is named after the package, so a process declared with a suffix, for
        // example "pkg:remote", is not the UI process. If the lookup finds nothing it returns "",
        // and the result is false.
        if (procName.equalsIgnoreCase(pkgName)) {
            return true;
        }

        return false;
    }

    /**
     * 获取当前进程的名称
     */
    private static String getCurrProcessName(Context context) {
        // Empty default returned when the process list is null or no entry has this pid.
        String procName = "";
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                // The loop does not break, so if several entries matched, the last one would win.
                if (pid == appProcess.pid) {
                    procName = appProcess.processName;
                    JuLog.i("JuApp", "current process is ---> " + procName);
                }
            }
        }

        return procName;
    }

    public static void installApp(Context context, String filePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(
                    Uri.fromFile(new File(filePath)),
                    "application/vnd.android.package-archive");
            // NEW_TASK lets this start an activity from a non-Activity context such as the
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installer activity resolved the intent, so the user is told to allow
            // unknown-source installs. Other failures are only printed.
            MessageUtil.showShortToast(context, "请在“设置”中打开”允许安装未知来源应用“");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除Cookies
     */
    public static void clearCookies(Context context) {
        // The sync manager must be created before CookieSyncManager.getInstance() below, which
        // throws if no instance exists.
        CookieSyncManager.createInstance(context.getApplicationContext());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // Flushes the removal from memory to persistent cookie storage.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * 根据读或写权限获取ContentProvider的authority
     */
    public static String getAuthority(Context context, String readPermission) {
        String authority = null;
        // An empty or null permission returns null at once, without scanning installed packages.
        if (TextUtils.isEmpty(readPermission)) {
            return null;
        }
        List<PackageInfo> infos = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_PROVIDERS);
        if (infos != null) {
            for (PackageInfo packInfo : infos) {
                ProviderInfo[] providers = packInfo.providers;
                if (providers != null) {
                    for (ProviderInfo providerInfo : providers) {
                        // Matches the permission against both readPermission and writePermission.
                        // The first provider found, in the order PackageManager lists packages,
                        // wins, and null is returned if none match.
                        if (readPermission.equals(providerInfo.readPermission) || readPermission.equals(providerInfo.writePermission)) {
                            return providerInfo.authority;
                        }
                    }
                }
            }
        }

        return authority;
    }

    public static String getReadSettingPermissionStr() {

        String phoneModel = Build.MODEL;
        String permission = null;
        // Chooses by case-sensitive prefix of Build.MODEL, testing in this order; the first match
        // wins. For example, a model named "m1 note 2" gets the launcher3 permission, and any
        // model matching no prefix gets the generic launcher permission.
        if (phoneModel.startsWith("HUAWEI")) {
            permission = "com.huawei.android.launcher.permission.READ_SETTINGS";
        } else if (phoneModel.startsWith("Nexus")) {
            permission = "com.google.android.launcher.permission.READ_SETTINGS";
        } else if (phoneModel.startsWith("m1 note")) {
            permission = "com.android.launcher3.permission.READ_SETTINGS";
        }else if(phoneModel.startsWith("NX512J")){
            permission = "cn.nubia.launcher.permission.READ_SETTINGS";
        }else{
            permission = "com.android.launcher.permission.READ_SETTINGS";
        }

        return permission;
    }


    /**
     * 获取drawable资源id
     */
    public static int getDrawableFromName(String str, Context context) {

        // A null context gives 0, the same value getIdentifier returns when no drawable has that
        // name, so callers can't tell the two cases apart.
        if (null == context) {
            return 0;
        }
        return context.getResources().getIdentifier(str, "drawable",
                context.getPackageName());

    }

    /**
     * 获取颜色
     */
    public static int getColor(Context c, int color)
    {
        // The argument is a color resource id; the return value is the resolved ARGB color.
        return c.getResources().getColor(color);
    }

    public static String getTopActivityName(Context context) {
        String topActivityClassName = null;
        try {
            ActivityManager activityManager =
                    (ActivityManager) (context.getSystemService(android.content.Context.ACTIVITY_SERVICE));
            // Only one task is requested; index 0 is the task at the front, whose top activity's
            // class name is returned.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            ComponentName f = runningTaskInfos.get(0).topActivity;
            topActivityClassName = f.getClassName();
        } catch (SecurityException e) {
            // When the caller lacks permission, the error is printed and null is returned.
            e.printStackTrace();
        }

        return topActivityClassName;
    }

}

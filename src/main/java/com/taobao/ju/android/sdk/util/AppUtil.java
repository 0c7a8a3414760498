/*
 * Static Android helpers around the package manager, activity manager, WebView cookies and
 * resources. The methods keep no shared state apart from the log tag. Most of them swallow lookup
 * failures and return a fallback, such as a placeholder version string, false, null or 0, instead
 * of throwing. isUIApplication depends on the private process-name lookup. installApp hands URI
 * building to FileUriUtil so that the package-archive intent works both below and above API 24.
 */
package com.taobao.ju.android.sdk.util;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.File;
import java.util.List;

public class AppUtil {
    private static final String TAG = AppUtil.class.getSimpleName();

    /**
     * 获取应用程序版本名称信息.
     *
     * @param context 上下文
     * @return 当前应用的版本名称
     */
    public static String getVerName(Context context) {
        String verName;
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // This fallback text is returned whenever the package lookup throws, so a failed
            // lookup never reaches the caller as an exception.
            verName = "no version name";
            LogUtil.e(TAG, "Cannot find package and its version info.");
        }
        return verName;
    }

    /**
     * 检测指定包名的应用是否已安装并处于启用状态
     */
    public static boolean isAppInstalledAndStarted(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // The returned info is not read; the call is there so that a package that is not
            // installed throws NameNotFoundException and the method returns false.
            PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            // DEFAULT means the manifest's own setting applies, and it counts as enabled here;
            // every disabled state falls through to false.
            if (pm.getApplicationEnabledSetting(packageName) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || pm.getApplicationEnabledSetting(packageName)
                            == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(TAG, e.toString());
        } catch (RuntimeException e) {
            LogUtil.e(TAG, e.toString());
        }
        return false;
    }

    /**
     * By default Android names an app's main process after its package, so a secondary process
     * such as package:remote compares unequal and gives false; a pid that is not found yields the
     * empty string, which also gives false.
     */
    public static boolean isUIApplication(Context context) {
        String appPkgName = context.getApplicationContext().getPackageName();
        String currPkgName = getCurrentProcessName(context);
        if (currPkgName.equalsIgnoreCase(appPkgName)) {
            return true;
        }
        return false;
    }

    private static String getCurrentProcessName(Context context) {
        final ActivityManager activityManager =
                (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        final int pid = Process.myPid();
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        String currentProcess = "";

        if (procInfos != null) {
            // Scans every running process for this pid; a null process list leaves the empty name
            // in place.
            for (final ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                if (pid == procInfo.pid) {
                    currentProcess = procInfo.processName;
                    LogUtil.i("JuApp", "current process is ---> " + procInfo.processName);
                }
            }
        }

        return currentProcess;
    }

    /**
     * 安装APK
     *
     * @param context
     * @param path    APK地址
     */
    public static void installApp(Context context, String path) {
        try {
            File file = null;
            file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // writeAble is true, so on API 24 and above the installer also receives the write URI
            // grant.
            FileUriUtil.setIntentDataAndType(context, intent, "application/vnd.android.package-archive", file, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity handles the package-archive intent; the user is asked to
            // allow installs from unknown sources in settings.
            ToastUtil.showShortToast(context, "请在“设置”中打开”允许安装未知来源应用“");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除cookie
     */
    public static void clearCookies(Context context) {
        // createInstance must run before CookieSyncManager.getInstance, which otherwise throws;
        // the sync afterwards pushes the removal to persistent storage.
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Returns the authority of the first installed content provider whose read or write permission
     * equals the given string, in package-manager order; an empty permission or no match returns
     * null.
     */
    public static String getAuthority(Context context, String permission) {
        if (TextUtils.isEmpty(permission)) {
            return null;
        }
        returnnull:{
            List<PackageInfo> packageInfos;
            packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packageInfos != null) {
                for (PackageInfo packageInfo : packageInfos) {
                    ProviderInfo[] providerInfos = packageInfo.providers;
                    if (providerInfos != null) {
                        for (ProviderInfo providerInfo : providerInfos) {
                            if (permission.equals(
                                    providerInfo.readPermission) || permission.equals(providerInfo.writePermission)) {
                                return providerInfo.authority;
                            }
                        }
                    }
                }
            } else {
                // Leaves the labeled block so that a null package list reaches the shared return
                // null.
                break returnnull;
            }
        }
        return null;
    }

    /**
     * The Build.MODEL prefixes are checked in order, and the stock launcher permission is used
     * when no prefix matches.
     */
    public static String getReadSettingPermissionStr() {
        String readStr = "com.android.launcher.permission.READ_SETTINGS";
        if (Build.MODEL.startsWith("HUAWEI")) {
            readStr = "com.huawei.android.launcher.permission.READ_SETTINGS";
        } else if (Build.MODEL.startsWith("Nexus")) {
            readStr = "com.google.android.launcher.permission.READ_SETTINGS";
        } else if (Build.MODEL.startsWith("m1 note")) {
            readStr = "com.android.launcher3.permission.READ_SETTINGS";
        } else if (Build.MODEL.startsWith("NX512J")) {
            readStr = "cn.nubia.launcher.permission.READ_SETTINGS";
        }
        return readStr;
    }

    /**
     * Looks up a drawable by resource name in this app's package; getIdentifier returns 0 when no
     * such drawable exists, the same value as for a null context.
     */
    public static int getDrawableFromName(String name, Context context) {
        if (context == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }
    /**
     * 获取栈顶的Activity的类名
     * */
    public static String getTopActivityName(Context context){
        // getRunningTasks(1) asks only for the top task; a SecurityException leaves the result
        // null.
        String topActivityClassName=null;
        try{
            ActivityManager activityManager = (ActivityManager)(context.getSystemService(android.content.Context.ACTIVITY_SERVICE ));
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1) ;
            ActivityManager.RunningTaskInfo topTask = runningTaskInfos .get(0);
            ComponentName topActivity = topTask.topActivity;
            topActivityClassName=topActivity.getClassName();
        }catch (SecurityException e){
            e.printStackTrace();
        }
        return  topActivityClassName;
    }
}

/*
 * Maps a package name to a status code by asking the PackageManager whether that application is
 * installed. getAppStatus returns only INSTALLED or NOT_EXIST; WAIT_INSTALL and DOWNLOADING are
 * defined but not produced here.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.taobao.ju.android.providers.AppHolder;

public class PackageStatus {

    public static int NOT_EXIST = 0;                // 不存在
    public static int INSTALLED = 1;                // 已安装
    public static int WAIT_INSTALL = 2;        // 等待安装
    public static int DOWNLOADING = 3;        // 下载中

    /**
     * @param packageName
     * @return INSTALLED or NOT_EXIST
     */
    public static int getAppStatus(String packageName) {
        PackageManager manager = AppHolder.getApplication().getPackageManager();
        // getApplicationInfo throws NameNotFoundException for a package not on the device; that
        // exception is caught, so the method falls through to NOT_EXIST.
        try {
            ApplicationInfo info = manager.getApplicationInfo(
                    packageName, 0);
            if (info != null) {
                return INSTALLED;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return getNotExistStatus();
    }

    private static int getNotExistStatus() {
        return NOT_EXIST;
    }
}

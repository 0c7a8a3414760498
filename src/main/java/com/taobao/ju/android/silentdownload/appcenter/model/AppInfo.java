/*
 * Holder for one app's name, package name and version; archivePackageName starts null and the
 * other fields are unset.
 */
package com.taobao.ju.android.silentdownload.appcenter.model;

public class AppInfo {
    public String archivePackageName = null;
    public String softwareName,//应用名字
            packageName,//包名
            versionName;//版本号

    public int versionCode;//版本号对应的versionCode

}

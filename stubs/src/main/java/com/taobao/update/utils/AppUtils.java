// Stand-in for the self-update SDK's AppUtils (com.taobao.update.utils): whether update packages are fetched over https
// (the server stand-in serves plain http, so no), the app's version name, and the free space of the app's storage.
package com.taobao.update.utils;

public class AppUtils {

    public static boolean isUseHttps() {
        return false;
    }

    public static String getVersionName() {
        return UpdateUtils.getVersionName();
    }

    /** The free space of the app's storage, in whole megabytes ("512M"). */
    public static String getFreeSizeRange(long sourceSize) {
        return (com.taobao.update.framework.UpdateRuntime.getContext().getFilesDir().getUsableSpace() >> 20) + "M";
    }
}

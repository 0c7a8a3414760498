/*
 * String keys for silent-download entries in SharedPreferences.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

public interface SharedPreferencesKey {

    public static final String SILENT_DOWNLOAD = "silent_download";

    public static final String SILENT_DOWNLOAD_CHECK_STR = "silent_download_check_str";

}

/*
 * Decides when an app package should be downloaded silently in the background and starts or stops
 * that download. The two-argument checkUpdateForSilentDownloadIfNec checks that the current time
 * lies inside the config's start/end window, then isSilentDownloadNec checks device conditions,
 * then startSilentIfNec queues the URL and resumes downloads. The static isSilentDownloading flag
 * is shared across calls: start methods set it and stopSilentDownload clears it while pausing all
 * downloads. A stop can be delayed by one minute and cancelled before it runs. isMaxCheckReached
 * separately reads a per-day check counter from shared preferences.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

import android.content.SharedPreferences;
import android.taobao.util.SafeHandler;
import android.text.TextUtils;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.silentdownload.appcenter.config.JUSilentDownloadConfig;
import com.taobao.ju.android.silentdownload.appcenter.download.DownloadAppBusiness;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SDUtil {

    /**
     * Set by startSilentIfNec and cleared only by stopSilentDownload, so it reflects the last
     * start or stop call, not whether bytes are moving.
     */
    private static boolean isSilentDownloading = false;
    private static SharedPreferences pref = AliApplicationAdapter.getApplication().getSharedPreferences(SharedPreferencesKey.SILENT_DOWNLOAD, 0);

    public static boolean isSilentDownloading() {
        JuLog.d("SDUtil", "isSilentDownloading " + isSilentDownloading);
        return isSilentDownloading;
    }

    /**
     * The flag is set before the install check, so it becomes true even when the package is
     * already installed and nothing is queued. The URL is added only once, but resumeAllDownlaod
     * runs whether it was just added or already present.
     */
    public static void startSilentIfNec(String packageName, String url) {
        isSilentDownloading = true;
        JuLog.d("SDUtil", "DownloadSilentIfNec");
        if (AppStatusUtil.getAppStatus(packageName) == AppStatusUtil.INSTALLED) {
            JuLog.d("SDUtil", "App " + packageName + " has already been installed.");
        } else {
            if (!DownloadAppBusiness.getInstance().alreadyAddExternalDownload(url)) {
                JuLog.d("SDUtil", "Have not download yet, add url.");
                DownloadAppBusiness.getInstance().addExternalFileDownload(url);
            } else {
                JuLog.d("SDUtil", "Already added the url.");
            }
            DownloadAppBusiness.getInstance().resumeAllDownlaod();
        }
    }

    /**
     * Returns true only if every gate passes in this order: application present, charging when
     * requireCharge is set, Wi-Fi, battery level above 10, and available size above 20971520 (20 ×
     * 1024 × 1024). The first failing gate leaves the result false.
     */
    public static boolean isSilentDownloadNec(boolean requireCharge) {
        boolean result = false;
        JuLog.d("SDUtil", "isSilentDownloadNec");
        if (AliApplicationAdapter.getApplication() != null) {
            if (requireCharge && !BatteryUtils.isCharging(AliApplicationAdapter.getApplication())) {
                JuLog.d("SDUtil", "not silent download,isCharging = false");
            } else if (NetworkUtil.getCurrentType() != NetworkUtil.NetworkType.NETWORK_WIFI) {
            } else if (BatteryUtils.getCurrentBatteryLevel() <= 10) {
            } else if (IOUtils.getAvailaleSize() <= 20971520L) {
                JuLog.d("SDUtil", "not silent download,sdcard size low");
            } else {
                result = true;
            }
        }
        return result;
    }

    private static final int MAX_CHECK = 5;
    private static String FORMAT_STR = "yyyyMMdd";

    /**
     * The stored value is "<yyyyMMdd>x<count>". For example, a count of 5 stored today gives true.
     * The same count stored on an earlier day is reset to 0 and gives false. A null or empty value
     * gives false. A value that does not split into exactly two parts, or one that fails number
     * parsing, gives true.
     */
    public static boolean isMaxCheckReached() {
        JuLog.d("SDUtil", "isMaxCheckReached");
        boolean result = false;
        try {
            String str = pref.getString(SharedPreferencesKey.SILENT_DOWNLOAD_CHECK_STR, null);
            JuLog.d("SDUtil", "isMaxCheckReached get string " + str);
            SimpleDateFormat format = new SimpleDateFormat(FORMAT_STR);
            if (!TextUtils.isEmpty(str)) {
                String[] strs = str.split("x");
                if (strs != null && strs.length == 2) {
                    String today = format.format(new Date());
                    int count = Integer.valueOf(strs[1]);
                    if (Integer.valueOf(today) > Integer.valueOf(strs[0])) {
                        count = 0;
                    }
                    if (count < MAX_CHECK) {
                        result = false;
                    } else {
                        result = true;
                    }
                } else {
                    result = true;
                }
            }
        } catch (Exception e) {
            result = true;
        }
        JuLog.d("SDUtil", "is max check reached = " + result);
        return result;
    }

    private static SafeHandler handler = new SafeHandler();
    /**
     * Kept as one shared instance so cancelSilentDownloadStopping can remove the same Runnable
     * that stopSilentDownloadWithDelay posted.
     */
    private static Runnable stopSilentDownloadRunnable = new Runnable() {
        @Override
        public void run() {
            stopSilentDownload();
        }
    };

    /**
     * Posts the stop to run after 60 * 1000 ms. Calling cancelSilentDownloadStopping within that
     * time keeps the download running.
     */
    public static void stopSilentDownloadWithDelay() {
        JuLog.d("SDUtil", "stop silent download with delay in " + 60 * 1000);
        handler.postDelayed(stopSilentDownloadRunnable, 60 * 1000);
    }

    public static void stopSilentDownload() {
        JuLog.d("SDUtil", "stop silent download");
        isSilentDownloading = false;
        DownloadAppBusiness.getInstance().pauseAllDownload();
    }

    public static void cancelSilentDownloadStopping() {
        JuLog.d("SDUtil", "cancelSilentDownloadStopping");
        handler.removeCallbacks(stopSilentDownloadRunnable);
    }

    public static void checkUpdateForSilentDownloadIfNec(JUSilentDownloadConfig sdConfig) {
        checkUpdateForSilentDownloadIfNec(true, sdConfig);
    }

    /**
     * Both dates must be non-null, and the window is inclusive at both ends. A null config or a
     * time outside the window does nothing.
     */
    public static void checkUpdateForSilentDownloadIfNec(boolean requireCharge, JUSilentDownloadConfig sdConfig) {
        JuLog.d("SDUtil", "checkUpdateForSilentDownloadIfNec requireCharge " + requireCharge);
        if (sdConfig != null) {
            JuLog.d("SDUtil", "Retrieve silent download config info.");
            Date date = new Date();
            if (sdConfig.startDate != null && sdConfig.endDate != null && date.compareTo(sdConfig.startDate) >= 0 && date.compareTo(sdConfig.endDate) <= 0) {
                JuLog.d("SDUtil", "Date is valid, start date: " + sdConfig.startDate + ", end date: " + sdConfig.endDate);
                if (isSilentDownloadNec(requireCharge)) {
                    SDUtil.startSilentIfNec(sdConfig.packageName, sdConfig.url);
                }
            }
        } else {
            JuLog.d("SDUtil", "No silent download config.");
        }
    }

}

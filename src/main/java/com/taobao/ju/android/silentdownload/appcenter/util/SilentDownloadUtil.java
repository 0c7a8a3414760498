/*
 * Holds the process-wide silent download flag and the rules for when a download may run.
 * checkUpdateForSilentDownloadIfNec checks the config's date window, then isSilentDownloadNec
 * checks charging, wifi, battery and free space, and only if all pass does startSilentIfNec queue
 * the url with SilentDownloadManager and resume all downloads. stopSilentDownload pauses
 * everything and clears the flag, either at once or 60 seconds later through a handler task that
 * cancelSilentDownloadStopping can withdraw. isMaxCheckReached reads a day-and-count string from
 * shared preferences.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

import android.content.SharedPreferences;
import android.taobao.util.SafeHandler;
import android.text.TextUtils;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.silentdownload.appcenter.config.DownloadConfig;
import com.taobao.ju.android.silentdownload.appcenter.download.SilentDownloadManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SilentDownloadUtil {

    /**
     * Set true by startSilentIfNec even when the package is already installed, cleared only by
     * stopSilentDownload.
     */
    private static boolean silentDownloading = false;

    /**
     * Initialized at class load, so AppHolder must already hold the application the first time
     * this class is used.
     */
    private static SharedPreferences preferences =
    		AppHolder.getApplication().getSharedPreferences("silent_download", 0);

    private static String DATE_PATTERN;
    
    private static SafeHandler handler;
    
    /**
     * A single shared Runnable lets cancelSilentDownloadStopping remove exactly the task that
     * stopSilentDownloadWithDelay posts.
     */
    private static Runnable stopDownloadTask = new Runnable() {
        
        @Override
        public void run() {
            stopSilentDownload();
        }
    };

    static {
    	DATE_PATTERN = "yyyyMMdd";
    	handler = new SafeHandler();
    }

    public static boolean isSilentDownloading() {
        Logger.d("SDUtil", "isSilentDownloading "
                        + silentDownloading);
        return silentDownloading;
    }

    public static void startSilentIfNec(String packageName, String url) {
		silentDownloading = true;
		Logger.d("SDUtil", "DownloadSilentIfNec");
		// An installed package is skipped; otherwise the url is added at most once, and every
		// download, not only this one, is resumed.
		if (PackageStatus.getAppStatus(packageName) == PackageStatus.INSTALLED) {
			Logger.d("SDUtil", "App " + packageName
					+ " has already been installed.");
		} else {
			if (!SilentDownloadManager.getInstance().alreadyAddExternalDownload(
					url)) {
				Logger.d("SDUtil", "Have not download yet, add url.");
				SilentDownloadManager.getInstance().addExternalFileDownload(url);
			} else {
				Logger.d("SDUtil", "Already added the url.");
			}
			SilentDownloadManager.getInstance().resumeAllDownlaod();
		}
	}

    /**
     * With pluged true and no charging it returns false; otherwise it needs wifi, battery above 10
     * percent, and more than 20,971,520 free bytes (20 × 1024 × 1024). A -1 size from FileUtil2
     * counts as too low, and a null application gives false.
     */
    public static boolean isSilentDownloadNec(boolean pluged) {
        boolean ret = false;
        Logger.d("SDUtil", "isSilentDownloadNec");
				if (AppHolder.getApplication() != null) {
					if (pluged && !BatteryUtils.isCharging(AppHolder
							.getApplication())) {
						Logger.d("SDUtil", "not silent download,isCharging = false");
                    } else if (NetworkUtil.getCurrentType() != NetworkUtil.NetworkType.NETWORK_WIFI) {
                        // not on wifi, no silent download
                } else {
                    boolean lowPowerLess10Percent = BatteryUtils.getCurrentBatteryLevel() <= 10;
                    if (lowPowerLess10Percent) {
                        // battery level too low, no silent download
                    } else {
                        long sdcardSize = FileUtil2.getAvailaleSize();
                        if (sdcardSize <= 1024 * 1024 * 20) {
							Logger.d("SDUtil",
									"not silent download,sdcard size low");
                        } else {
							ret = true;
						}
                    }
                }
            }
        return ret;
    }

    public static boolean isMaxCheckReached() {

        Logger.d("SDUtil", "isMaxCheckReached");

        // Starts as true, so a parse failure in the try reports the limit as reached; no stored
        // value gives false, and a value not split by x into exactly two parts gives true.
        boolean isMaxCheckReached = true;

        try {
            String value =
                    preferences.getString(
                            "silent_download_check_str", null);
            Logger.d("SDUtil", "isMaxCheckReached get string "
                            + value);
            SimpleDateFormat format =
                    new SimpleDateFormat(DATE_PATTERN);
            if (!TextUtils.isEmpty(value)) {
                String[] times = value.split("x");
                if (times != null && times.length == 2) {
                    String today = format.format(new Date());
                    int checkTimes = Integer.valueOf(times[1]);
                    // 跨天不计数
                    checkTimes =
                            Integer.valueOf(today) > Integer.valueOf(times[0]) ? 0
                                    : checkTimes;
                    if (checkTimes >= 5) {
                        isMaxCheckReached = true;
                    } else {
                        isMaxCheckReached = false;
                    }
                } else {
                    isMaxCheckReached = true;
                }
            } else {
                isMaxCheckReached = false;
            }
        } catch (Exception e) {
        }
        Logger.d("SDUtil", "is max check reached = "
                        + isMaxCheckReached);
        return isMaxCheckReached;
    }

    public static void stopSilentDownloadWithDelay() {
        Logger.d("SDUtil",
                        "stop silent download with delay in 60000");
        // cancelSilentDownloadStopping removes every pending post of this task, so repeated calls
        // here are all withdrawn together.
        handler.postDelayed(stopDownloadTask,
                60000L);
    }

    /**
     * 停止静默下载
     */
    public static void stopSilentDownload() {
    	Logger.d("SDUtil", "stop silent download");
    	silentDownloading = false;
        SilentDownloadManager.getInstance()
                .pauseAllDownload();
    }

    public static void cancelSilentDownloadStopping() {
        Logger.d("SDUtil", "cancelSilentDownloadStopping");
        handler.removeCallbacks(stopDownloadTask);
    }

    /**
     * The one-argument form requires charging, since pluged is true.
     */
    public static void checkUpdateForSilentDownloadIfNec(DownloadConfig config) {
        checkUpdateForSilentDownloadIfNec(true, config);
    }

    public static void checkUpdateForSilentDownloadIfNec(boolean pluged, DownloadConfig config) {
        Logger.d("SDUtil", "checkUpdateForSilentDownloadIfNec" + " requireCharge " + pluged);
        if (null != config) {
        	Logger.d("SDUtil", "Retrieve silent download config info.");
        	Date date = new Date();
        	// The current time must lie inclusively between startDate and endDate; if either bound
        	// is null nothing else is checked.
        	if (config.startDate != null
        			&& config.endDate != null
        			&& (date.compareTo(config.startDate)) >= 0
        			&& date.compareTo(config.endDate) <= 0 ) {
        		Logger.d("SDUtil", "Date is valid, start date: " + config.startDate + ", end date: " + config.endDate);
        		boolean netWorkState = SilentDownloadUtil.isSilentDownloadNec(pluged);
        		if (netWorkState) {
					SilentDownloadUtil.startSilentIfNec(config.packageName, config.url);
				}
			}
		} else {
			Logger.d("SDUtil", "No silent download config.");
		}
	}
}

/*
 * Mutable record of one download: its id, status codes, progress, size, source URL, local APK path
 * and time. Both status and targetStatus hold one of the STATUS_ constants below and start at
 * STATUS_IDLE (0).
 */
package com.taobao.ju.android.silentdownload.appcenter.model;

public class DownloadItem {

    public String downloadItemId;//应用的id

    public int status = 0;

    /**
     * 0 : idle<br>
     * 100 : canel<br>
     * 200 : downloading<br>
     * 300 : waiting <br>
     * 400 : pause<br>
     * 500 : fail<br>
     * 600 : finish<br>
     * 610 : installing<br>
     * 700 : installed
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_CANCEL = 100;
    public static final int STATUS_DOWNLOADING = 200;
    public static final int STATUS_WAITING = 300;
    public static final int STATUS_PAUSED = 400;
    public static final int STATUS_FAIL = 500;
    public static final int STATUS_FINISH = 600;
    /**
     * Installing is 610, so it falls between finish (600) and installed (700) when statuses are
     * compared as numbers.
     */
    public static final int STATUS_INSTALLING = 610;
    public static final int STATUS_INSTALLED = 700;

    public int targetStatus = STATUS_IDLE;

    public boolean isPausing = false;

    public boolean isSilentDownloading = false;

    public boolean isSilentDownload = false;

    public int downpercent;//下载的百分比

    public long softwareSize;//应用的文件大小

    public String softwareSizeStr, downloadUrl, icon,
            resourceName;
    public String path;  // 下载ApK文件路径

    public boolean isExternalFile = false;
    public String time; //下载时间
}

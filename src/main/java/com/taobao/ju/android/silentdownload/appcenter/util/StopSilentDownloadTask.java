/*
 * Runnable that stops silent download when run; DELAY_TIME is 1 * 60 * 1000 = 60,000 ms, one
 * minute.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

final class StopSilentDownloadTask implements Runnable {

    public static final long DELAY_TIME = 1 * 60 * 1000; //  毫秒

    @Override
    public void run() {
        SilentDownloadUtil.stopSilentDownload();
    }
}

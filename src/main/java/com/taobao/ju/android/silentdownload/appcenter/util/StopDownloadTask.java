/*
 * Runnable wrapper that calls SilentDownloadUtil.stopSilentDownload each time it runs.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

final class StopDownloadTask implements Runnable
{
    public void run()
    {
        SilentDownloadUtil.stopSilentDownload();
    }
}

/*
 * Callback for the native library download. On success it queues SoUnzipTask with this listener's
 * SoLib config. On failure it logs a warning, calls SoLoader.loadLibrary with null, and reports
 * code 3001 with the free space.
 */
package com.tmall.android.dai.internal.downloader;

import com.tmall.android.dai.internal.config.Config;
import com.tmall.android.dai.internal.soloader.SoLoader;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

public class SoDownloadListener extends BaseDownloadListener {

    // 日志标识
    String tag = "SoFileDownloadListener";

    // 动态库配置信息
    Config.SoLib soLib;

    public SoDownloadListener(Config.SoLib soLib) {
        this.soLib = soLib;
    }

    @Override
    public void onDownloadError(String url, int errorCode, String msg) {
        super.onDownloadError(url, errorCode, msg);
        LogUtils.logWAndReport(tag, "动态库下载失败, errorCode=" + errorCode + ", msg=" + msg + ", url=" + url);
        // The loader is still called on failure, with null in place of the downloaded library's
        // config.
        SoLoader.loadLibrary(null);
        DaiMonitor.commitFail("Download", "so", String.valueOf(3001), "download error,code=" + errorCode + ",msg=" + msg + ",space=" + getAvailableSpace(), true);
    }

    @Override
    public void onDownloadFinish(String url, String filepath) {
        super.onDownloadFinish(url, filepath);
        ThreadUtil.executeBackground(new SoUnzipTask(this, filepath));
    }
}

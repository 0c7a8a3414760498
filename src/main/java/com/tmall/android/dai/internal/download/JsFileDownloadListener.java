/*
 * Handles the outcome of a JS library download. On success it reports success and loads the file
 * through JsLoader on a background thread. On failure it clears the JS-loaded flag, turns on
 * downgrade in DaiEnvironment and reports the error together with the available space.
 */
package com.tmall.android.dai.internal.download;

import com.tmall.android.dai.internal.downloader.BaseDownloadListener;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.config.Config;
import com.tmall.android.dai.internal.jsloader.JsLoader;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

import java.io.File;

public class JsFileDownloadListener extends BaseDownloadListener {
    private String logTag = "JsFileDownloadListener";

    private Config.Js jsConfig;

    public JsFileDownloadListener(Config.Js jsConfig) {
        this.jsConfig = jsConfig;
    }

    @Override
    public void onDownloadFinish(String url, final String filePath) {
        super.onDownloadFinish(url, filePath);
        DaiMonitor.commitSuccess("Download", "js");
        // Loading runs off the callback thread, and filePath is final so that the Runnable can
        // capture it.
        ThreadUtil.executeBackground(new Runnable() {
            @Override
            public void run() {
                JsLoader.loadLibrary(jsConfig, new File(filePath));
            }
        });
    }

    @Override
    public void onDownloadError(String url, int errorCode, String msg) {
        super.onDownloadError(url, errorCode, msg);
        LogUtils.logWAndReport(logTag, "JS文件下载失败, errorCode=" + errorCode + ", msg="
                + msg + ", url=" + url);
        // Both flags are set together, so other code reading DaiEnvironment sees the JS as
        // unavailable and downgrade as on.
        DaiEnvironment.getInstance().setJsLoaded(false);
        DaiEnvironment.getInstance().setDaiDowngrade(true);
        // Uses the same code, 3001, that the other listeners in this package use for download
        // errors.
        DaiMonitor.commitFail("Download", "js", String.valueOf(3001),
                "download error,code=" + errorCode + ",msg=" + msg + ",space=" + getAvailableSpace(), true);
    }

}

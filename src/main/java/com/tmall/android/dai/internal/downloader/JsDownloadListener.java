/*
 * Handles the outcome of a JS file download. On success it reports to DaiMonitor and hands the
 * file to JsLoadTask on a background thread. On failure it marks JS as not loaded, puts the
 * environment into downgrade, and reports code 3001 with the free space.
 */
package com.tmall.android.dai.internal.downloader;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.config.Config;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;

public class JsDownloadListener extends BaseDownloadListener
{

    private String tag = "JsFileDownloadListener";

    Config.Js config;

    /** 构造函数 */
    public JsDownloadListener(Config.Js config)
    {
        this.config = config;
    }

    @Override
    public void onDownloadFinish(String url, String filePath)
    {
        super.onDownloadFinish(url, filePath);
        DaiMonitor.commitSuccess("Download", "js");
        // Loading runs off the callback thread, and the task reads config through this listener
        // when it runs.
        ThreadUtil.executeBackground(new JsLoadTask(this, filePath));
    }

    @Override
    public void onDownloadError(String url, int errorCode, String msg)
    {
        super.onDownloadError(url, errorCode, msg);
        LogUtils.logWAndReport(tag, "JS文件下载失败, errorCode=" + errorCode + ", msg=" + msg + ", url=" + url);

        DaiEnvironment.getInstance().setJsLoaded(false);
        DaiEnvironment.getInstance().setDaiDowngrade(true);

        DaiMonitor.commitFail("Download", "js", String.valueOf(3001), "download error,code=" + errorCode + ",msg=" + msg + ",space=" + getAvailableSpace(), true);
    }
}

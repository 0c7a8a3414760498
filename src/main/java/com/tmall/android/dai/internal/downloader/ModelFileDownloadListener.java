/*
 * Callback for a single model file download. Success goes through the base class and hands the
 * path to ModelFileTask on a background thread, which verifies the file and records its path on
 * the model. Failure logs a warning and reports code 3001 under model with the free space.
 */
package com.tmall.android.dai.internal.downloader;

import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;

public class ModelFileDownloadListener extends BaseDownloadListener {

    String tag = "ModelDownloadListener";

    DAIModel model;

    /** 构造函数 */
    public ModelFileDownloadListener(DAIModel daiModel) {
        super();
        this.model = daiModel;
    }

    @Override
    public void onDownloadFinish(String url, String filePath) {
        super.onDownloadFinish(url, filePath);
        // The model's file path is set only by the task, after its MD5 check passes.
        ThreadUtil.executeBackground(new ModelFileTask(this, filePath));
    }

    @Override
    public void onDownloadError(String url, int errorCode, String msg) {
        super.onDownloadError(url, errorCode, msg);
        LogUtils.logWAndReport(tag, "模型下载失败, errorCode=" + errorCode + ", msg=" + msg + ", url=" + url);
        DaiMonitor.commitFail("Download", "model", String.valueOf(3001), "download error, " + "errorCode=" + errorCode + ", msg=" + msg + ", availableSpace=" + getAvailableSpace(), true);
    }
}

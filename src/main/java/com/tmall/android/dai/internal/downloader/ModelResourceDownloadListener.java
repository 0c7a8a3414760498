/*
 * Callback for a model resource archive download. Success goes through the base class and queues
 * ModelResourceUnzipTask to extract and verify the archive for this listener's model. Failure logs
 * a warning and reports code 3001 under modelResource with the free space.
 */
package com.tmall.android.dai.internal.downloader;

import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;

public class ModelResourceDownloadListener extends BaseDownloadListener {

    String tag = "ModelResourceFileDownloadListener";

    DAIModel model;

    /** 构造函数 */
    public ModelResourceDownloadListener(DAIModel model) {
        this.model = model;
    }

    @Override
    public void onDownloadFinish(String url, String filePath) {
        super.onDownloadFinish(url, filePath);
        // Success is reported later by the unzip task, not here.
        ThreadUtil.executeBackground(new ModelResourceUnzipTask(this, filePath));
    }

    @Override
    public void onDownloadError(String url, int errorCode, String msg) {
        super.onDownloadError(url, errorCode, msg);
        LogUtils.logWAndReport(tag, "模型资源文件下载失败, errorCode=" + errorCode + ", msg=" + msg + ", url=" + url);
        DaiMonitor.commitFail("Download", "modelResource", String.valueOf(3001), "download error,code=" + errorCode + ",msg=" + msg + ",space=" + getAvailableSpace(), true);
    }
}

/*
 * Download-finished callback that TemplateDownloader hands to the template manager. It only wraps
 * the result in a FailedTemplateAlarmTask and queues it on TaskExecutor, so the reporting runs
 * when the executor runs that task.
 */
package com.taobao.android.order.kit.dynamic;

import com.taobao.android.dinamic.tempate.DinamicTemplateDownloaderCallback;
import com.taobao.android.dinamic.tempate.c;
import com.taobao.android.order.kit.utils.TaskExecutor;

/**
 * 动态模板下载完成回调
 */
final class TemplateDownloadCallback implements DinamicTemplateDownloaderCallback {

    /**
     * 在下载完完后，对下载结果进行监控
     * @param downloadResult 下载结果
     */
    @Override
    public void onDownloadFinish(c downloadResult) {
        TaskExecutor.runTask(new FailedTemplateAlarmTask(this, downloadResult));
    }
}

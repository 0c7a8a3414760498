/*
 * Callbacks for a download: onResult receives the finished task, whether it succeeded or failed,
 * and onProgress receives the cumulative byte count.
 */
package com.taobao.downloader.download;

import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.verify.Verifier;

public interface IListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void onResult(DownloadTask task);

    /**
     * 已经下载到已经的大小
     * 注意不是增量
     * @param downloadedBytes 已这下载大小，单位byte
     */
    void onProgress(long downloadedBytes);
}

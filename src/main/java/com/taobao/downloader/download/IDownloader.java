/*
 * Contract for a downloader: download runs a task and reports through an IListener, while pause
 * and cancel stop it.
 */
package com.taobao.downloader.download;

import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.verify.Verifier;

public interface IDownloader {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void cancel(); // 取消，取消后本地缓存将会被删除
    void pause(); // 暂停
    void download(DownloadTask task, IListener listener);
}

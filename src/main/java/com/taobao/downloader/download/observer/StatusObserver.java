package com.taobao.downloader.download.observer;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Local class used to respond to changes in the download database by
 * querying the download status again.
 */
class StatusObserver extends ContentObserver {

    final DownloadStatusTracker tracker;

    StatusObserver(DownloadStatusTracker tracker, Handler handler) {
        super(handler);
        this.tracker = tracker;
    }

    /**
     * Every change, including selfChange, triggers a fresh status query on the handler's thread.
     */
    @Override
    public void onChange(boolean selfChange) {
        tracker.queryDownloadStatus();
    }
}

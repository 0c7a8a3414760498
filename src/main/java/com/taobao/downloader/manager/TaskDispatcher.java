/*
 * Observer that turns task events into downloader actions: a CallbackTask starts a download, a
 * PlainTask pauses one and a SimpleTask cancels one. Running downloaders live in a map keyed by
 * the event object. Pause and cancel find a downloader only when given a key equal to the one used
 * at start. TaskListener2 forwards downloader progress and results to an event and removes its map
 * entry once a result arrives.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.download.IDownloader;
import com.taobao.downloader.download.IListener;
import com.taobao.downloader.download.http.ContentWatcher;
import com.taobao.downloader.download.http.HttpDownloader;
import com.taobao.downloader.manager.task.BaseTask;
import com.taobao.downloader.manager.task.BaseTask.CallbackTask;
import com.taobao.downloader.manager.task.BaseTask.PlainTask;
import com.taobao.downloader.manager.task.BaseTask.SimpleTask;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.util.DownloadUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class TaskDispatcher implements Observer {
    Map<BaseTask, IDownloader> downloaders;

    public TaskDispatcher() {
        downloaders = new HashMap<>();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Arguments of any other type are ignored.
        if (arg instanceof CallbackTask) {
            startDownloading((CallbackTask) arg);
        } else if (arg instanceof PlainTask) {
            stopDownloading((PlainTask) arg);
        } else if (arg instanceof SimpleTask) {
            cancelDownloading((SimpleTask) arg);
        }
    }

    private void startDownloading(CallbackTask event) {
        IDownloader downloader = null;
        // Strategy 1 selects ContentWatcher; any other value selects HttpDownloader.
        if (1 == event.task.param.downloadStrategy) {
            downloader = new ContentWatcher();
        } else {
            downloader = new HttpDownloader();
        }
        // The entry is stored before the runnable is handed to the executor, so a pause or cancel
        // arriving right after start can find it.
        downloaders.put(event, downloader);
        DownloadUtil.execute(new DownloadRunnable(this, event, downloader));
    }


    private void stopDownloading(PlainTask event) {
        // A missing entry, for an event never started or already finished, makes this a no-op.
        IDownloader downloader = downloaders.get(event);
        if (downloader != null) {
            downloader.pause();
            downloaders.remove(event);
        }
    }

    private void cancelDownloading(SimpleTask event) {
        // Same lookup rule as pause; cancel also drops the entry.
        IDownloader downloader = downloaders.get(event);
        if (downloader != null) {
            downloader.cancel();
            downloaders.remove(event);
        }
    }

    static class TaskListener2 implements IListener {
        private CallbackTask event;
        private Map<BaseTask, IDownloader> downloaders;

        public TaskListener2(CallbackTask event, Map<BaseTask, IDownloader> downloaders) {
            this.event = event;
            this.downloaders = downloaders;
        }

        @Override
        public void onProgress(long progress) {
            event.onProgress(progress);
        }

        @Override
        public void onResult(DownloadTask task) {
            // The event is notified before its entry is removed.
            event.onResult(task);
            downloaders.remove(event);
        }
    }
}

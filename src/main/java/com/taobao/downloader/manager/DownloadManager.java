/*
 * Observes Action messages and keeps one downloader per started download in a map keyed by the
 * action. A start action picks a downloader from the task's download strategy, registers it, and
 * hands it to Utils.execute wrapped in a DownloadRunnable. Stop and cancel actions look up the map
 * by the stop or cancel action itself, then pause or cancel the downloader and drop the entry. The
 * nested listener forwards progress and results to the start action and removes the entry once a
 * result arrives.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.download.DefaultDownloader;
import com.taobao.downloader.download.IDownloader;
import com.taobao.downloader.download.IListener;
import com.taobao.downloader.download.impl.DMDownloader;
import com.taobao.downloader.manager.task.Action;
import com.taobao.downloader.manager.task.SingleTask;
import com.taobao.downloader.util.Log;
import com.taobao.downloader.util.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 下载任务管理
 *收到任务开始后，启动下载线程（下载器保存在HashMap中），监听下载任务。
 *如果收到暂停任务，就取对应的下载器，调用暂停。
 */
public class DownloadManager implements Observer {
    /**
     * Holds the active downloader for each action; entries leave on stop, on cancel, or when the
     * listener reports a result.
     */
    Map<Action, IDownloader> downloaders;

    public DownloadManager() {
        downloaders = new HashMap<>();
    }

    @Override
    public void update(Observable observable, Object data) {
        Log.debug("DownloadManager", "on update " + data);
        if (data instanceof Action.StartAction) {
            Action.StartAction pair = (Action.StartAction)data;
            Log.debug("DownloadManager", "start downloading " + pair.task.item.url);
            IDownloader downloader = null;
            // A strategy value of 1 selects DMDownloader; any other value, including 0, falls back
            // to DefaultDownloader.
            if (1 == pair.task.param.downloadStrategy) {
                //使用直接内存的下载策略
                downloader = new DMDownloader();
            } else { //默认下载策略
                downloader = new DefaultDownloader();
            }
            // Registered before the runnable is handed off, so a stop or cancel that arrives
            // during the download can find it.
            downloaders.put(pair, downloader);
            Utils.execute(new DownloadRunnable(this, pair, downloader), false);
        } else if (data instanceof Action.StopAction) {
            Action.StopAction pair = (Action.StopAction)data;
            Log.debug("DownloadManager", "stop downloading " + pair.task.item.url);
            IDownloader downloader = downloaders.get(pair);
            // A null lookup means nothing is registered under that key, for example after the
            // download already finished, so the action is ignored.
            if (downloader != null) {
                downloader.pause();
                downloaders.remove(pair);
            }
        } else if (data instanceof Action.CancelAction) {
            Action.CancelAction pair = (Action.CancelAction)data;
            Log.debug("DownloadManager", "cancel downloading " + pair.task.item.url);
            IDownloader downloader = downloaders.get(pair);
            if (downloader != null) {
                downloader.cancel();
                downloaders.remove(pair);
            }
        }
    }

    /**
     * Shares the manager's map, so a finished download can remove its own entry.
     */
    static class DownloadListener implements IListener {
        private Action.StartAction action;

        private Map<Action, IDownloader> downloaders;

        public DownloadListener(Action.StartAction pair, Map<Action, IDownloader> downloaders) {
            this.action = pair;
            this.downloaders = downloaders;
        }

        @Override
        public void onProgress(long progress) {
            action.onProgress(progress);
        }

        @Override
        public void onResult(SingleTask task) {
            Log.debug("DownloadManager", "on result " + task);
            action.onResult(task);
            // Runs after the result is forwarded; a later stop or cancel for this action then
            // finds nothing and has no effect.
            downloaders.remove(action);
        }
    }
}

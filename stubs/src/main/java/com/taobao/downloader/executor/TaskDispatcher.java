// Stand-in for the downloader's executor dispatcher (com.taobao.downloader.executor.TaskDispatcher, not in any part):
// its callback wrapper runs a task on the thread that asks.
package com.taobao.downloader.executor;

import com.taobao.downloader.request.task.DownloadTask;

import java.util.ArrayList;
import java.util.List;

public class TaskDispatcher {
    public interface CallbackWrapper {
        void execute(DownloadTask task);
    }

    final List<DownloadTask> executed = new ArrayList<DownloadTask>();

    final CallbackWrapper callbackWrapper = new CallbackWrapper() {
        @Override
        public void execute(DownloadTask task) {
            executed.add(task);
        }
    };
}

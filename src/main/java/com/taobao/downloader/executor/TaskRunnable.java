/*
 * Lets a download task be submitted as a Runnable; run hands the task to the dispatcher's
 * callbackWrapper to execute.
 */
package com.taobao.downloader.executor;

import com.taobao.downloader.request.task.DownloadTask;

class TaskRunnable implements Runnable{

    final TaskDispatcher dispatcher;
    final DownloadTask task;

    TaskRunnable(TaskDispatcher dispatcher, DownloadTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        dispatcher.callbackWrapper.execute(task);
    }
}

/*
 * Relays downloader callbacks for one DownloadTask to every listener registered for that task in
 * the manager's data source, then asks the manager to refresh. Progress fans out through
 * ProgressNotifier. Results go through ResultDispatcher, whose collected params are removed and
 * notified here once the iteration returns.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.manager.task.BaseTask.CallbackTask;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.manager.task.TaskWithParams;
import com.taobao.downloader.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

class ManagedTaskEvent extends CallbackTask {
    final TaskManager manager;
    final DownloadTask task;

    ManagedTaskEvent(TaskManager manager, DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onProgress(long progress) {
        LogUtil.debug("tm", " on dm progress {}  {}" , task , progress);
        manager.dataSource.iterator(task, new ProgressNotifier(this, progress));
    }

    @Override
    public void onResult(DownloadTask downloadTask) {
        LogUtil.debug("tm", " on dm result {} ", downloadTask);
        // Error code -17 ends handling at once: no listener callbacks, no removal and no refresh.
        if (downloadTask.errorCode == -17) {
            return;
        }
        // Collected entries are handled only after the iterator returns, so removeTask never runs
        // during the iteration over this task's params.
        List collected = new ArrayList();
        manager.dataSource.iterator(task, new ResultDispatcher(this, collected));
        for (TaskWithParams taskWithParams : (List<TaskWithParams>)collected) {
            manager.dataSource.removeTask(taskWithParams.task, taskWithParams.taskParam);
            taskWithParams.taskParam.listener.onResult(taskWithParams.task);
        }
        // Only a successful download drops the whole task; after a failure, params not collected
        // above stay in the data source.
        if (downloadTask.success) {
            manager.dataSource.removeTask(downloadTask);
        }
        // Runs after both success and failure.
        manager.scheduleRefresh();
    }
}

/*
 * Decides, for each param of a finished task, how its listener learns the result;
 * ManagedTaskEvent.onResult runs it through the data source iterator with a shared list.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.manager.task.DataSource;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.manager.task.TaskParams;
import com.taobao.downloader.manager.task.TaskWithParams;

import java.util.List;

class ResultDispatcher implements DataSource.TaskHandler{
    final ManagedTaskEvent parent;
    final List collected;
    ResultDispatcher(ManagedTaskEvent parent, List collected) {
        this.parent = parent;
        this.collected = collected;
    }

    @Override
    public void execute(DownloadTask task, TaskParams param) {
        // On success every listener is told at once. On failure callbackCondition picks the path:
        // 0 marks the param with modifyTask(taskId, 2), 1 queues it for onResult to remove and
        // notify, 2 adds the task to ignoredTasks, which TaskCollector skips. Other values do
        // nothing.
        if(task.success){
            param.listener.onResult(task);
        } else {
            if(param.userParam.callbackCondition == 0){
                parent.manager.dataSource.modifyTask(param.taskId, 2);
            } else if(1 == param.userParam.callbackCondition){
                collected.add(new TaskWithParams(task, param));
            } else if(2 == param.userParam.callbackCondition){
                parent.manager.ignoredTasks.add(task);
            }
        }
    }
}

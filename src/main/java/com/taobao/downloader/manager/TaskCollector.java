/*
 * Builds the candidate list for dispatch. For each task it folds the task's params into one
 * PriorityTask carrying the highest-priority live param. It adds that PriorityTask to the shared
 * list when the manager's network check passes. Along the way it fills the manager's
 * cancelledTasks with finished params, and its limitedTasks with every param of a task whose
 * network does not match.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.manager.task.DataSource;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.manager.task.PriorityTask;
import com.taobao.downloader.manager.task.TaskParams;
import com.taobao.downloader.manager.task.TaskWithParams;
import com.taobao.downloader.request.DownloadParams;
import com.taobao.downloader.util.LogUtil;

import java.util.List;

class TaskCollector implements DataSource.TaskHandler {
    final TaskManager manager;
    final List collected;

    TaskCollector(TaskManager manager, List collected) {
        this.manager = manager;
        this.collected = collected;
    }

    @Override
    public void execute(DownloadTask task, TaskParams params) {
        if (manager.ignoredTasks.contains(task)) {
            // tasks waiting for a network change are skipped
            return;
        }
        // The full param list comes from taskMap; the params argument is not read.
        List<TaskParams> paramList = manager.dataSource.taskMap.get(task);
        if (paramList == null) {
            LogUtil.warn("tm", "task map value is null");
            return;
        }
        //calculate the priority of same group
        PriorityTask sameGroupTask = null;
        for (TaskParams param : paramList) {
            // Finished params go to cancelledTasks and take no part in the priority choice.
            if (manager.isFinished(param)) {//remove finished task
                LogUtil.debug("tm", "remove task {}" , param);
                manager.cancelledTasks.add(new TaskWithParams(task, param));
                continue;
            }
            // Params with status 1 are passed over but, unlike finished ones, not cancelled.
            if(1 == param.status){
                continue;
            }
            if(sameGroupTask == null){
                sameGroupTask = new PriorityTask();
                sameGroupTask.item = task;
            }
            DownloadParams downloadParams= param.userParam;
            // Comparison is strict. With priorities 3, 5, 5, the first 5 wins and supplies order,
            // network and param; the second 5 changes nothing. Since foreground is OR'd, once true
            // it stays true.
            if (sameGroupTask.priority < downloadParams.priority) {
                sameGroupTask.priority = downloadParams.priority;
                sameGroupTask.order = param.inputItems.indexOf(task.item);
                sameGroupTask.network = downloadParams.network;
                task.param = downloadParams;
                //update the foreground state
                task.foreground |= downloadParams.foreground;
            }
        }
        // Null here means every param was finished or had status 1, so the task is not collected.
        if(sameGroupTask == null){
            return;
        }
        if(manager.matchesNetwork(sameGroupTask)){
            collected.add(sameGroupTask);
        } else {
            //network does not match, mark every param of the task as limited
            for(TaskParams param : paramList){
                manager.limitedTasks.add(new TaskWithParams(task, param));
            }
        }
    }
}

/*
 * Keeps, for each download task, the list of request params waiting on it, in one shared
 * concurrent map. addTask appends a param to several tasks, modifyTask edits params by id across
 * all tasks, and the removeTask methods drop one param or a whole task. callbackResult tells every
 * listener of the given tasks and then drops those tasks from the map.
 */
package com.taobao.downloader.manager.task;

import com.taobao.downloader.request.TaskUpdate;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * wrapper for the ConcurrentHashMap
 */

public class TaskMap {

    /**
     * DownloadTask 与 List<TaskParam> 的对应关系
     */
    public ConcurrentHashMap<DownloadTask, List<TaskParam>> taskMap = new ConcurrentHashMap<>();

    /**
     * Copies the keys into a new list, so callers can loop over it while the map changes.
     */
    public List<DownloadTask> getKeys() {
        List<DownloadTask> taskList = new ArrayList<>();
        List<Map.Entry<DownloadTask, List<TaskParam>>> list             = new ArrayList<>(taskMap.entrySet());
        Iterator<Map.Entry<DownloadTask, List<TaskParam>>> entryIterator = list.iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<DownloadTask, List<TaskParam>> entry = entryIterator.next();
            taskList.add(entry.getKey());
        }

        return taskList;
    }

    /**
     * 将taskparam， 添加到对应的downloadTask里面去
     *
     * @param downLoadList
     * @param downloadParam
     */
    public void addTask(List<DownloadTask> downLoadList, TaskParam downloadParam) {
        // The same param object goes into each task's list, so one request can wait on several
        // tasks.
        for (DownloadTask task : downLoadList) {
            List<TaskParam> params = taskMap.get(task);
            // A task seen for the first time gets a new list of its own.
            if (params == null) {
                params = new ArrayList<>(1);
                taskMap.put(task, params);
            }
            params.add(downloadParam);
        }
    }

    /**
     * 丛map里去掉
     *
     * @param task
     */
    public void removeTask(DownloadTask task) {
        taskMap.remove(task);
    }

    /**
     * Drops one param; once the task's list is empty the key is removed too, so no key is left
     * with an empty list.
     */
    public void removeTask(DownloadTask task, TaskParam param) {
        if (taskMap.containsKey(task)) {
            taskMap.get(task).remove(param);
            if (taskMap.get(task).isEmpty()) {
                taskMap.remove(task);
            }
        }
    }

    /**
     * 修改task的一些配置
     *
     * @param taskId
     * @param taskUpdate
     */
    public void modifyTask(int taskId, TaskUpdate taskUpdate) {
        // Loops over a copy of the entries, and every task is scanned, since one param may sit
        // under several tasks.
        for (Map.Entry<DownloadTask, List<TaskParam>> entry : new ArrayList<>(
                taskMap.entrySet())) {
            DownloadTask downloadTask = entry.getKey();
            List<TaskParam> paramList   = entry.getValue();
            if (paramList != null) {
                for (TaskParam param : paramList) {
                    // Only the first matching param in each task's list is changed; a null field
                    // in taskUpdate leaves that setting as it was.
                    if (taskId == param.taskId) {
                        if (taskUpdate.status != null) {
                            param.status = taskUpdate.status;
                        }
                        if (taskUpdate.foreground != null) {
                            param.userParam.foreground = taskUpdate.foreground;
                        }
                        if (taskUpdate.network != null) {
                            param.userParam.network = taskUpdate.network;
                        }
                        if (taskUpdate.callbackCondition != null) {
                            param.userParam.callbackCondition = taskUpdate.callbackCondition;
                        }
                        break;
                    }
                }
            }
        }
    }

    public void modifyTask(int taskId, int status) {
        modifyTask(taskId, new TaskUpdate(status));
    }

    public void callbackResult(List<DownloadTask> list) {
        for (DownloadTask downloadTask : list) {
            List<TaskParam> paramList = taskMap.get(downloadTask);
            if (paramList != null) {
                // Loops over a copy, so a listener can change the list inside onResult without
                // breaking the loop.
                for (TaskParam param : new ArrayList<>(paramList)) {
                    param.listener.onResult(downloadTask);
                }
            }
            // The task is removed even when it had no params, so a later call finds no listeners
            // for it.
            removeTask(downloadTask);
        }
    }

}

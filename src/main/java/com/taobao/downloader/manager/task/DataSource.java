/*
 * Keeps a registry of download tasks, each mapped to the parameter sets that share it, guarded by
 * a read-write lock. A task leaves the registry when its last parameter set is removed or when it
 * is removed outright. An ordered list mirrors the map's keys so callers can walk the tasks in
 * order. Mutators take the write lock, while lookups and handler walks take the read lock, so
 * handlers run while it is held.
 */
package com.taobao.downloader.manager.task;

import com.taobao.downloader.request.ModifyParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DataSource {

    public interface TaskHandler {
        public abstract void execute(SingleTask singleTask, TaskParam taskParams);
    }

    private ReadWriteLock rwLock;
    private Lock readLock;
    private Lock writeLock;
    /**
     * Maps each task to every parameter set attached to it; keys are matched by the task's equals
     * and hashCode.
     */
    public Map<SingleTask, List<TaskParam>> taskMap = null;
    /**
     * Holds the map's keys once each, in the order they were added or last modified;
     * iterator(TaskHandler) walks this order.
     */
    public List<SingleTask> taskList = null;

    public DataSource() {
        this.rwLock = new ReentrantReadWriteLock();
        this.readLock = this.rwLock.readLock();
        this.writeLock = this.rwLock.writeLock();
        this.taskMap = new HashMap();
        this.taskList = new ArrayList();
    }

    /**
     * Attaches the same parameter set to each given task; a task's first parameter creates its
     * list and appends the task to the ordered list. For example, adding [A, B] with p1 then [A]
     * with p2 leaves A with [p1, p2], B with [p1] and the order A, B.
     */
    public void addTask(List<SingleTask> list, TaskParam taskParams) {
        try {
            this.writeLock.lock();
            for (SingleTask singleTask : list) {
                if (this.taskMap.containsKey(singleTask)) {
                    this.taskMap.get(singleTask).add(taskParams);
                } else {
                    List<TaskParam> arrayList = new ArrayList(1);
                    arrayList.add(taskParams);
                    this.taskMap.put(singleTask, arrayList);
                    this.taskList.add(singleTask);
                }
            }
        } finally {
            this.writeLock.unlock();
        }
    }

    public void removeTask(SingleTask singleTask) {
        try {
            this.writeLock.lock();
            this.taskMap.remove(singleTask);
            this.taskList.remove(singleTask);
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Detaches the first equal parameter set and drops the task from both structures once its list
     * is empty; unknown tasks are ignored.
     */
    public void removeTask(SingleTask singleTask, TaskParam taskParams) {
        try {
            this.writeLock.lock();
            if (this.taskMap.containsKey(singleTask)) {
                this.taskMap.get(singleTask).remove(taskParams);
                if (this.taskMap.get(singleTask).isEmpty()) {
                    this.taskMap.remove(singleTask);
                    this.taskList.remove(singleTask);
                }
            }
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Copies only the non-null fields of modifyParam into each parameter set with a matching
     * taskId, then moves the owning task to the end. The break stops only the scan of that task's
     * list, so other tasks are still checked.
     */
    public void modifyTask(int taskId, ModifyParam modifyParam) {
        try {
            this.writeLock.lock();
            Set<SingleTask> keySet = this.taskMap.keySet();
            for (SingleTask singleTask : keySet) {
                for (TaskParam taskParams : this.taskMap.get(singleTask)) {
                    if (taskId == taskParams.taskId) {
                        if (modifyParam.status != null) {
                            taskParams.status = modifyParam.status;
                        }
                        if (modifyParam.foreground != null) {
                            taskParams.userParam.foreground = modifyParam.foreground;
                        }
                        if (modifyParam.network != null) {
                            taskParams.userParam.network = modifyParam.network;
                        }
                        if (modifyParam.callbackCondition != null) {
                            taskParams.userParam.callbackCondition = modifyParam.callbackCondition;
                        }
                        // move the modified task to the end of the list
                        this.taskList.remove(singleTask);
                        this.taskList.add(singleTask);
                        break;
                    }
                }
            }
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Same scan as the other overload, but sets only the status, unconditionally.
     */
    public void modifyTask(int taskId, int status) {
        try {
            this.writeLock.lock();
            Set<SingleTask> keySet = this.taskMap.keySet();
            for (SingleTask SingleTask : keySet) {
                for (TaskParam TaskParam : this.taskMap.get(SingleTask)) {
                    if (taskId == TaskParam.taskId) {
                        TaskParam.status = status;
                        this.taskList.remove(SingleTask);
                        this.taskList.add(SingleTask);
                        break;
                    }
                }
            }
        } finally {
            this.writeLock.unlock();
        }
    }

    /**
     * Runs the handler once per parameter set of the given task, in insertion order; an unknown
     * task does nothing.
     */
    public void iterator(SingleTask task, TaskHandler taskHandler) {
        try {
            this.readLock.lock();
            List<TaskParam> taskParamArray = (List) this.taskMap.get(task);
            if (taskParamArray != null) {
                for (TaskParam taskParam : taskParamArray) {
                    taskHandler.execute(task, taskParam);
                }
            }
        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Runs the handler once per task in list order, always passing null as the parameter set.
     */
    public void iterator(TaskHandler handler) {
        try {
            this.readLock.lock();
            for (SingleTask singleTaskItem : this.taskList) {
                handler.execute(singleTaskItem, null);
            }
        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Returns the first matching parameter set, or null when the task or id is absent; finally
     * releases the lock on both paths.
     */
    public TaskParam findTaskParams(SingleTask singleTaskItem, int taskId) {
        try {
            this.readLock.lock();
            List<TaskParam> taskParamList = (List) this.taskMap.get(singleTaskItem);
            if (taskParamList != null) {
                for (TaskParam taskParam : taskParamList) {
                    if (taskParam.taskId == taskId) {
                        return taskParam;
                    }
                }
            }
            return null;
        } finally {
            this.readLock.unlock();
        }
    }

    /**
     * Returns the map's own list without taking any lock, or null for an unknown task.
     */
    public List<TaskParam> getParams(SingleTask singleTask) {
        return (List) this.taskMap.get(singleTask);
    }
}

/*
 * Coordinates download tasks: public calls hand work to runnables, and each refresh, queued on the
 * Scheduler, walks the TaskQueues lists in a fixed order, settling succeeded and failed tasks,
 * starting tasks chosen by TaskSelector, cancelling, and disabling network-limited ones, before
 * the selected list replaces runningTasks. Start, cancel and disable actions reach observers as
 * TaskEvent notifications. A network change with a nonzero type clears held tasks and schedules
 * another refresh.
 */
package com.taobao.downloader.manager;

import android.content.Context;

import com.taobao.downloader.manager.task.DataSource;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.manager.task.TaskEvent;
import com.taobao.downloader.manager.task.TaskParam;
import com.taobao.downloader.manager.task.TaskParamPair;
import com.taobao.downloader.manager.task.TaskQueues;
import com.taobao.downloader.manager.task.strategy.Scheduler;
import com.taobao.downloader.manager.task.strategy.TaskSelector;
import com.taobao.downloader.util.FileMd5Util;
import com.taobao.downloader.util.LogUtil;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

public class TaskManager extends Observable implements NetworkManager.NetChangeListener {
    DataSource dataSource;
    List<DownloadTask> runningTasks;//tasks already started
    private Scheduler scheduler;
    private TaskSelector taskSelector;
    TaskQueues taskQueues;
    NetworkManager networkManager;

    // handles finished and failed tasks, then starts, cancels and limits the rest
    static void refresh(TaskManager manager) {
        LogUtil.debug("taskMgr", manager.taskQueues.todownList.size() + " task to download");
        if (!manager.taskQueues.successList.isEmpty()) {
            for (DownloadTask item : manager.taskQueues.successList) {
                manager.dataSource.iterator(item, new SuccessTaskCallback(manager));
                manager.dataSource.removeTask(item);
            }
        }
        if (!manager.taskQueues.failList.isEmpty()) {
            // Failed pairs are filled in by FailTaskCallback during the iterator calls and removed
            // only after every failed task has been visited.
            List<TaskParamPair> failedPairs = new ArrayList<>();
            for (DownloadTask item : manager.taskQueues.failList) {
                manager.dataSource.iterator(item, new FailTaskCallback(manager, failedPairs));
            }
            for (TaskParamPair pair : failedPairs) {
                manager.dataSource.removeTask(pair.task, pair.taskParam);
            }
        }
        // Order matters: startTasks, cancelTasks and applyNetworkLimit all read the previous
        // runningTasks, so replacing it earlier would resend start events for tasks already
        // running.
        List<DownloadTask> currentDownloadList = manager.startTasks(manager.taskQueues.todownList);
        manager.cancelTasks(manager.taskQueues.canceledList);
        manager.applyNetworkLimit(currentDownloadList);
        manager.runningTasks.clear();
        manager.runningTasks.addAll(currentDownloadList);
    }

    /**
     * The queues are built over the same DataSource the manager uses, and the manager registers
     * itself with NetworkManager so network changes reach onChange.
     */
    public TaskManager(Context context) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.runningTasks = new ArrayList<>();
        dataSource = new DataSource();
        scheduler = new Scheduler();
        taskSelector = new TaskSelector();
        taskQueues = new TaskQueues(dataSource);
        networkManager = NetworkManager.getInstance(context);
        networkManager.setNetChangeListener(this);
    }

    /**
     * The add runs inside AddTaskRunnable, given this manager; both modifyTask overloads use the
     * same hand-off through FileMd5Util.execute.
     */
    public void addTask(final List<DownloadTask> tasks, final TaskParam task) {
        LogUtil.debug("api", " invoke add task api {}", tasks);
        FileMd5Util.execute(new AddTaskRunnable(this, tasks, task), true);
    }

    public void modifyTask(final int originTaskKey, final com.taobao.downloader.request.ModifyParam newT) {
        FileMd5Util.execute(new ModifyTaskRunnable(this, originTaskKey, newT), true);
    }

    public void modifyTask(final int taskKey, final int pri) {
        FileMd5Util.execute(new ModifyPriorityRunnable(this, taskKey, pri), true);
    }

    /**
     * Each call submits a new RefreshRunnable for this manager to the Scheduler instead of
     * refreshing inline.
     */
    final void scheduleRefresh() {
        scheduler.submit(new RefreshRunnable(this));
    }

    /**
     * Only selected tasks not already in runningTasks get a start event, but every selected task
     * gets a StartTaskCallback; for example, if A runs and selection yields A and B, only B is
     * started and both get the callback.
     */
    final List<DownloadTask> startTasks(List<DownloadTask> list) {
        List<DownloadTask> currentDownloadList = TaskSelector.select(list);
        for (DownloadTask item : currentDownloadList) {
            if (!runningTasks.contains(item)) {
                // java.util.Observable drops a notifyObservers call unless setChanged was called
                // first.
                setChanged();
                notifyObservers(new DownloadTaskListener(item));
                LogUtil.debug("tm", " {} task is to start", item.item);
            } else {
                LogUtil.debug("tm", " {} task is already running, no need to start again", item.item);
            }
            dataSource.iterator(item, new StartTaskCallback(this));
        }

        return currentDownloadList;
    }

    /**
     * Every canceled pair gets a fresh failed result with errorCode -16 and the task's item and is
     * removed from the DataSource; only running ones also leave runningTasks and get a
     * CancelEvent.
     */
    final void cancelTasks(List<TaskParamPair> taskForResult) {
        for (TaskParamPair item : taskForResult) {
            if (runningTasks.contains(item.task)) {
                runningTasks.remove(item.task);
                TaskEvent.CancelEvent cancelEvent = new TaskEvent.CancelEvent();
                cancelEvent.task = item.task;
                setChanged();
                notifyObservers(cancelEvent);
                LogUtil.debug("tm", " {} task is already running, need to cancel it", item.task.item);
            } else {
                LogUtil.debug("tm", " {} task is not running, need to callback it", item.task.item);
            }
            DownloadTask taskResult = new DownloadTask();
            taskResult.errorCode = -16;
            taskResult.success = false;
            taskResult.item = item.task.item;
            item.taskParam.listener.onResult(taskResult);
            dataSource.removeTask(item.task, item.taskParam);
        }
    }

    /**
     * Running limited tasks get a DisableEvent and a state change to false; idle ones that asked
     * to be consulted go into a set, so each TaskParam is asked once with the current net type.
     */
    final void applyNetworkLimit(List<DownloadTask> networkAllowList) {
        Set<TaskParam> askIfNetChangeTasks = new HashSet<>();
        for (TaskParamPair item : taskQueues.networkLimitList) {
            if (runningTasks.contains(item.task)) {
                TaskEvent.DisableEvent disableEvent = new TaskEvent.DisableEvent();
                disableEvent.task = item.task;
                setChanged();
                notifyObservers(disableEvent);
                item.taskParam.listener.onDownloadStateChange(item.task.item.url, false);
            } else if (item.taskParam.userParam.askIfNetLimit) {
                askIfNetChangeTasks.add(item.taskParam);
            }
            LogUtil.debug("tm", " {} task is not allow running ...", item.task.item);
        }
        for (DownloadTask item : runningTasks) {
            // Running tasks missing from the new selection and not yet successful are disabled,
            // since refresh then drops them from runningTasks.
            if (!networkAllowList.contains(item) && item != null && !item.success) {
                TaskEvent.DisableEvent disableEvent = new TaskEvent.DisableEvent();
                disableEvent.task = item;
                setChanged();
                notifyObservers(disableEvent);
                LogUtil.debug("tm", " {} task is to stop...", item.item);
                LogUtil.debug("tm", " {} currentDownList list is", networkAllowList);
            }
        }

        for (TaskParam item : askIfNetChangeTasks) {
            LogUtil.debug("tm", " to ask if can change network {}", item);
            item.listener.onNetworkLimit(networkManager.getNetworkStatus().netType, item.userParam, new NetworkLimitCallback(this));
        }
    }

    @Override
    public void onChange(NetStatus status) {
        LogUtil.debug("network", "receiver netstatus change event ");
        if (status.netType != 0) {
            taskQueues.holdTasks.clear();
            scheduleRefresh();
        }
    }

    final class DownloadTaskListener extends TaskEvent.StartEvent {

        public DownloadTaskListener(DownloadTask task1) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.task = task1;
        }

        @Override
        public final void onProgress(final long progress) {
            dataSource.iterator(task, new ProgressCallback(this, progress));
        }

        @Override
        public final void onResult(DownloadTask taskResult) {
            LogUtil.debug("tm", " on dm result {} ", taskResult);
            // The finished task leaves runningTasks first; a code of -17 is rewritten without
            // scheduling a refresh, while any other code schedules one.
            runningTasks.remove(taskResult);
            if (taskResult.errorCode != -17) {
                scheduleRefresh();
            } else {
                // error code -17 is reported and handed on as 10
                FileMd5Util.monitorFail("dd", taskResult.item.url, "30", "");
                taskResult.errorCode = 10;
                taskResult.errorMsg = "";
            }
        }
    }

    public static final class NetStatus {
        public int netType;
        public int bandWidth;

        public NetStatus() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        /**
         * A bandwidth above 16 gives step 3, 9 to 16 gives 2, and 8 or less, including zero or
         * negative, gives 1; for example, 12 yields 2.
         */
        final public int getBandWidthStep() {
            if (bandWidth > 16) {
                return 3;
            } else if (bandWidth <= 16 && bandWidth > 8) {
                return 2;
            }
            return 1;
        }
    }
}

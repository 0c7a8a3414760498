package com.taobao.downloader.manager.task;

import android.text.TextUtils;

import com.taobao.downloader.manager.NetworkManager;
import com.taobao.downloader.request.task.DownloadTask;
import com.taobao.downloader.request.task.TaskParams;
import com.taobao.downloader.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskRanker {
    /**
     * 传入的下载任务
     */
    private TaskMap                                taskMap;

    /**
     * 排序对象
     */
    private RankSorter                             sorter;

    /**
     * 即将下载的任务
     */
    public List<DownloadTask>                      todownList       = new ArrayList<>();
    /**
     * 已经下载成功的任务
     */
    public List<DownloadTask>                      successList      = new ArrayList<>();
    /**
     * 已经下载失败的任务
     */
    public List<DownloadTask>                      failList         = new ArrayList<>();

    /**
     * 任务已经取消的
     */
    public List<TaskPair> canceledList = new ArrayList<>();

    /**
     * 网络环境不符合的任务
     */
    public List<TaskPair> networkLimitList = new ArrayList<>();

    /**
     * 被hold住的任务，排序时跳过
     */
    public Set<DownloadTask> holdTasks = new HashSet<>();

    public TaskRanker(TaskMap taskMap) {
        this.taskMap = taskMap;
        this.sorter = new RankSorter();
    }

    /**
     * reset 内容
     */
    public void reset() {
        // Only the per-run lists are cleared; holdTasks keeps its contents across rank calls.
        successList.clear();
        failList.clear();
        todownList.clear();
        canceledList.clear();
        networkLimitList.clear();
    }

    /**
     * 开始任务排队
     *
     * @param networkState
     */
    public void rank(NetworkManager.NetworkState networkState) {
        reset();
        List<RankedTask> highRankList = new ArrayList();
        List<DownloadTask> tasks = taskMap.getKeys();
        for (DownloadTask task : tasks) {
            if (holdTasks.contains(task)) {
                Logger.debug("taskRanker", "task is hold , not need to run ..." + task.item);
                continue;
            }

            // A task counts as done only with success set and a non-empty storeFilePath, and as
            // failed only with a negative errorCode; any other task is ranked again.
            if (task.success && !TextUtils.isEmpty(task.storeFilePath)) {
                successList.add(task);
            } else if (!task.success && task.errorCode < 0) {
                failList.add(task);
            } else {
                List<TaskParams> params = taskMap.taskMap.get(task);
                if (params == null) {
                    Logger.warn("tm", "task map value is null");
                    continue;
                }
                RankedTask rankedTask = null;
                for (TaskParams param : new ArrayList<>(params)) {
                    // Canceled params are listed but left in the map, and take no part in the
                    // merge.
                    if (isCanceled(param)) {
                        Logger.debug("tm", "remove task {}", param);
                        canceledList.add(new TaskPair(task, param));
                        continue;
                    }
                    // Params with status 1 are left out of the merge too; if every param is
                    // skipped, rankedTask stays null and the task lands in no list.
                    if (1 != param.status) {
                        if (rankedTask == null) {
                            rankedTask = new RankedTask();
                            rankedTask.item = task;
                        }
                        // The param with the highest priority sets order, network and task.param,
                        // and a tie keeps the earlier one; since priority starts at -99, a param
                        // must beat -99 to count.
                        if (rankedTask.priority < param.userParam.priority) {
                            rankedTask.priority = param.userParam.priority;
                            // order is the task item's index in that param's inputItems, or -1 if
                            // the item is not there.
                            rankedTask.order = param.inputItems.indexOf(task.item);
                            rankedTask.network = param.userParam.network;
                            task.param = param.userParam;
                        }
                        // A taskId of 0 is treated as unset, so the smallest non-zero id is kept.
                        if (rankedTask.taskId == 0 || rankedTask.taskId > param.taskId) {
                            rankedTask.taskId = param.taskId;
                        }
                        // The task becomes foreground if any merged param asks for it.
                        task.foreground = task.foreground || param.userParam.foreground;
                    }
                }
                if (rankedTask != null) {
                    if (canRun(rankedTask, networkState)) {
                        highRankList.add(rankedTask);
                    } else {
                        // Every param of the task is listed here, canceled ones included.
                        for (TaskParams param : params) {
                            networkLimitList.add(new TaskPair(task, param));
                        }
                    }
                }
            }
        }
        sorter.sort(highRankList);
        for (RankedTask rankedTask : highRankList) {
            todownList.add(rankedTask.item);
        }
    }

    private boolean canRun(RankedTask rankedTask, NetworkManager.NetworkState networkState) {
        // network is a bit mask that must hold all bits of netType, and netType 0 never runs;
        // network 3 with netType 2 gives 3 & 2 = 2, so it runs, while network 1 with netType 2
        // gives 0, so it waits.
        return networkState.netType != 0
                && (rankedTask.network & networkState.netType) == networkState.netType;
    }

    private boolean isCanceled(TaskParams param) {
        return 2 == param.status;
    }

    public static class RankSorter {
        private PriorityComparator comparator;

        public RankSorter() {
            this.comparator = new PriorityComparator();
        }

        public void sort(List<RankedTask> list) {
            Collections.sort(list, this.comparator);
        }

        /**
         * 对规则进行定义
         */
        private static class PriorityComparator implements Comparator<RankedTask> {
            public int compare(RankedTask arg1, RankedTask arg2) {
                // Higher priority comes first (5 before 3, since 3 - 5 = -2), then lower order,
                // then lower taskId.
                int diff = arg2.priority - arg1.priority;
                if (diff == 0) {
                    diff = arg1.order - arg2.order;
                    if (diff == 0) {
                        diff = arg1.taskId - arg2.taskId;
                    }
                }
                return diff;
            }
        }
    }

    public static class RankedTask {

        public int priority = -99;
        public int order;
        public int taskId;
        /**
         * 受到网络环境限制
         */
        public int network;
        public DownloadTask item;
    }
}

/*
 * Deduplicates frame-extraction work per raw file through a process-wide singleton. commitTask,
 * cancelTask and finishTask only hand small runnables to a cached thread pool. A dedicated
 * dispatcher thread loops in run(): it takes the single queued task, prepares it to get its id,
 * then either merges it into a running task with the same id or starts a new thread for it.
 * mPendingTasks is the state shared by the dispatcher and the pool runnables, and
 * FinishTaskRunnable removes an entry once its task ends.
 */
package com.taobao.android.diva.player.extractor;

import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extract 任务执行的管理器.
 * - mTaskQueue    : 存放待执行的task (容量为1, 新task替换旧task)
 * - mPendingTasks : 存放正在执行的task
 *
 * - run() 不断从mTaskQueue中取Extract任务
 *
 * - commitTask() : 由用户发起Extract 任务
 *
 */
public class ExtractTaskManager implements Runnable {

    /**
     * Running tasks, keyed by task id (the raw file's MD5 from prepare()). Every access in run,
     * CancelTaskRunnable and FinishTaskRunnable synchronizes on this map.
     */
    final HashMap<String, ExtractorTask> mPendingTasks = new HashMap<>();
    BlockingQueue<ExtractorTask> mTaskQueue = new LinkedBlockingDeque<>(1);
    private volatile boolean mRunning = true;
    /**
     * Incremented when a task thread starts, and decremented by FinishTaskRunnable when that
     * task's entry is removed.
     */
    AtomicInteger mExtractorThreadCount = new AtomicInteger(0);
    private ExecutorService mTaskManagerService;


    private ExtractTaskManager() {
        new Thread(this).start();
        mTaskManagerService = Executors.newCachedThreadPool();
    }
    private static class ExtractorManagerHolder {
        /**
         * Built on the first getInstance() call through the holder-class idiom, and the JVM's
         * class initialization makes construction happen once.
         */
        static ExtractTaskManager HOLDER = new ExtractTaskManager();
    }

    public static ExtractTaskManager getInstance() {
        return ExtractorManagerHolder.HOLDER;
    }

    @Override
    public void run() {
        while (mRunning) {
            try {
                // take() blocks until a task is committed. prepare() runs here to compute the task
                // id, and a task that cannot prepare is dropped.
                ExtractorTask task = mTaskQueue.take();
                // dispatch extract tasks
                if (!task.prepare()) {
                    continue;
                }
                synchronized (mPendingTasks) {
                    ExtractorTask oldTask = mPendingTasks.get(task.getTaskId());
                    if (oldTask != null) {
                        String info = "extract taskId: " + task.getTaskId() + " is executing. skip creating new extract task";
                        // exists old task, process old one.
                        if (task.listeners == null) {
                            // no listeners to process
                            continue;
                        }
                        if (oldTask.isFinished()){
                            // old task has finished. invoke onFinished.
                            info = "extract taskId: " + task.getTaskId() + " has finished. invoke onFinish() Callback.";
                            // The new task's own listeners get onFinish right away with the
                            // earlier output directory, and no second extraction runs.
                            task.onFinish(oldTask.getOutputDir());
                        } else {
                            // otherwise, add listeners to oldTask.
                            info = "extract taskId: " + task.getTaskId() + " has not been finished. add listener to old one.";
                            // Merged listeners receive only frames extracted after this point,
                            // because onExtract iterates the current list.
                            oldTask.listeners.addAll(task.listeners);
                        }
                        continue;
                    }
                }

                // start new thread to process this new ExtractTask
                Thread t = new Thread(task);
                synchronized (mPendingTasks) {
                    // The entry is added before the thread starts, so FinishTaskRunnable finds it
                    // however quickly the task ends.
                    mPendingTasks.put(task.getTaskId(), task);
                }
                String info = "[ExtractTaskManager run] start new extractor thread, current thread count: " + mExtractorThreadCount.incrementAndGet();
                t.start();

            }catch (Throwable e) {
                e.printStackTrace();
                Log.e("DIVA_PLAYER", "[ExtractTaskManager]"+e.toString());
            }

        }
    }

    public void commitTask(ExtractorTask task) {
        if (task != null) {
            // Returns immediately, and the queue insertion happens later on the pool. A null task
            // is ignored.
            mTaskManagerService.execute(new CommitTaskRunnable(this, task));
        }
    }

    /**
     * 取消task. 如果task已经取到mPendingTasks中,则需要进一步判断是否需要取消这个正在执行的 extractor task.
     * 判断策略: mPendingTasks.get(task.getTaskId()) 中的监听器列表 是否为空.
     * @param task 待取消的task
     */
    public void cancelTask(ExtractorTask task) {
        if (task != null) {
            mTaskManagerService.execute(new CancelTaskRunnable(this, task));
        }
    }

    /**
     * ExtractorTask calls this on each exit path of its run().
     */
    public void finishTask(String taskId) {
        mTaskManagerService.execute(new FinishTaskRunnable(this, taskId));
    }

}

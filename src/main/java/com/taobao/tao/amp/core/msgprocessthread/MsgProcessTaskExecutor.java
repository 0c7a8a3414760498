/*
 * Runs message-processing tasks one at a time from a blocking deque, on whatever thread calls run.
 * Producers add tasks at either end, so putTaskFirst lets a task go ahead of those already
 * waiting. The loop blocks for each task and ends when it takes a task flagged SHUTDOWN. In
 * MERGE_TASK mode, the default, a task is skipped when the next queued task has the same type, so
 * a run of same-type tasks executes only its last one.
 */
package com.taobao.tao.amp.core.msgprocessthread;

import com.taobao.tao.amp.core.msgprocessthread.tasks.MsgProcessTask;
import com.taobao.tao.amp.utils.AmpLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class MsgProcessTaskExecutor {
    protected String tag = "amp_sdk:MsgProcessTaskExecutor";
    protected MessageProcessExecuteMode executeMode = MessageProcessExecuteMode.MERGE_TASK;//同一类型的任务合并执行
    private LinkedBlockingDeque<MsgProcessTask> taskQueue = new LinkedBlockingDeque<>();

    public void setMessageSyncExecuteMode(MessageProcessExecuteMode mode) {
        this.executeMode = mode;
    }

    public void putTaskFirst(MsgProcessTask task) throws InterruptedException {
        taskQueue.putFirst(task);
    }

    public void putTaskLast(MsgProcessTask task) throws InterruptedException {
        taskQueue.putLast(task);
    }

    /**
     * Blocks in take until a task arrives; an InterruptedException from take ends the loop and
     * propagates to the caller.
     */
    public void run() throws InterruptedException {
        while (true) {
            MsgProcessTask toExecuteTask = taskQueue.take();
            if (toExecuteTask == null || toExecuteTask.getTaskFlag() == "SHUTDOWN") {
                break;
            } else {
                execute(toExecuteTask, taskQueue);
            }
        }
    }

    public void execute(MsgProcessTask currentTask, BlockingQueue<MsgProcessTask> blockingQueue) {
        AmpLog.Logd(tag, "run in mExecuteMode=", this.executeMode);
        // Example: with [A1, A2, B] queued, A1 is taken and skipped because A2 is next, A2 runs
        // because B is next, and then B runs.
        if (executeMode.equals(MessageProcessExecuteMode.MERGE_TASK)) {
            if (blockingQueue != null && currentTask != null) {
                MsgProcessTask tempTask = blockingQueue.peek();
                if (tempTask != null && tempTask.type() == currentTask.type()) {
                    AmpLog.Logd(tag, "still have tasks in pool, continue take...; waiting to execute；current task type: ", (currentTask == null ? "null" : currentTask.type()), "| next task type: ", (tempTask == null ? "null" : tempTask.type()));
                } else {
                    AmpLog.Logd(tag, "message process task start execute..., type=", currentTask.type());
                    currentTask.run();
                }
            } else {
                if (blockingQueue == null) {
                    AmpLog.Loge(tag, "blockingQueue is null");
                }
                if (currentTask == null) {
                    AmpLog.Loge(tag, "current task is null");
                }
            }
        } else {
            // SINGLE_TASK runs every task it takes, with no look at the queue.
            currentTask.run();
        }
    }

    public enum MessageProcessExecuteMode {
        MERGE_TASK, SINGLE_TASK // run once in several tasks
    }
}

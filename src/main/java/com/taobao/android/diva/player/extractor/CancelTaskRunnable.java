/*
 * Withdraws a task on the manager's pool thread. It removes the task from the waiting queue. Then,
 * holding the pending-map lock, it strips this task's listeners from the running task with the
 * same id and calls cancel() on that task once no listener remains.
 */
package com.taobao.android.diva.player.extractor;

class CancelTaskRunnable implements Runnable {
    final ExtractTaskManager manager;
    final ExtractorTask task;
    CancelTaskRunnable(ExtractTaskManager manager, ExtractorTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        manager.mTaskQueue.remove(task);
        synchronized (manager.mPendingTasks) {
            ExtractorTask oldTask = manager.mPendingTasks.get(task.getTaskId());
            if (oldTask != null) {
                oldTask.listeners.removeAll(task.listeners);
                if (oldTask.listeners.isEmpty()) {
                    oldTask.cancel();
                }
            }
        }
    }
}

/*
 * Retires a task by id on a pool thread. Under the pending-map lock it clears the task's
 * listeners, removes its entry and decrements the thread count. Unknown ids change nothing, so
 * repeating a finish never decrements the count twice.
 */
package com.taobao.android.diva.player.extractor;

class FinishTaskRunnable implements Runnable {
    final ExtractTaskManager manager;
    final String taskId;

    FinishTaskRunnable(ExtractTaskManager manager, String taskId) {
        this.manager = manager;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        synchronized (manager.mPendingTasks) {
            ExtractorTask task = manager.mPendingTasks.get(taskId);
            if (task != null) {
                if (task.listeners != null) {
                    task.listeners.clear();
                }
                manager.mPendingTasks.remove(taskId);
                String info = "[ExtractTaskManager finishTask] Extractor Thread Count: " + manager.mExtractorThreadCount.decrementAndGet();
            }
        }
    }
}

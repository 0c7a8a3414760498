/*
 * Puts a committed task into the manager's one-slot queue on a pool thread, where the dispatcher
 * loop takes it.
 */
package com.taobao.android.diva.player.extractor;

import android.util.Log;

class CommitTaskRunnable implements Runnable {
    final ExtractTaskManager manager;
    final ExtractorTask task;
    CommitTaskRunnable(ExtractTaskManager manager, ExtractorTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // With the slot taken, the waiting task is dropped for the new one: if A waits and B
            // is committed, A is polled out and B is queued. Any exception is logged and the task
            // is not queued.
            if (manager.mTaskQueue.remainingCapacity() > 0) {
                manager.mTaskQueue.put(task);
            } else {
                // replace old one
                ExtractorTask oldTask = manager.mTaskQueue.peek();
                if (oldTask != null) {
                    manager.mTaskQueue.poll();
                    manager.mTaskQueue.put(task);
                }
            }
        } catch (Throwable e) {
            Log.e("DIVA_PLAYER", "[commitTask] exception: " + e.toString());
        }
    }
}

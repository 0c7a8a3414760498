// Stand-in for the self-update SDK's UpdateTaskQueue (com.taobao.update.datasource): the queued notices, run one after
// the other, in the order of their types' priority.
package com.taobao.update.datasource;

import java.util.PriorityQueue;

class UpdateTaskQueue {

    private static final UpdateTaskQueue sInstance = new UpdateTaskQueue();

    private final PriorityQueue<UpdateTask> tasks = new PriorityQueue<UpdateTask>(4,
            (a, b) -> a.patchType.getPriority() - b.patchType.getPriority());
    private boolean running;

    static UpdateTaskQueue instance() {
        return sInstance;
    }

    synchronized void add(UpdateTask task) {
        tasks.add(task);
    }

    synchronized boolean isRunning() {
        return running;
    }

    void run() throws InterruptedException {
        synchronized (this) {
            if (running) {
                return;
            }
            running = true;
        }
        try {
            UpdateTask task;
            while ((task = poll()) != null) {
                task.notifyTask.run();
            }
        } finally {
            synchronized (this) {
                running = false;
            }
        }
    }

    private synchronized UpdateTask poll() {
        return tasks.poll();
    }
}

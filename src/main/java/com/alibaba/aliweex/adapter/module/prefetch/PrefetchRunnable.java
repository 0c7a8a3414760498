/*
 * Runs the task's prefetch on the current thread, passing the task's URL, list and tag to its
 * manager.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

class PrefetchRunnable implements Runnable {

    final PrefetchTask task;

    PrefetchRunnable(PrefetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.manager.prefetch(task.url, task.list, task.tag);
    }
}

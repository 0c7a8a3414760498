/*
 * Runs a submitted task on a pool thread, then keeps running whatever SerialExecutor left in
 * nextTask, and marks the executor idle when none is left.
 */
package com.taobao.downloader.manager.task.schedule;

class DrainRunnable implements Runnable {
    final Runnable        task;
    final SerialExecutor owner;

    DrainRunnable(SerialExecutor owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
        while (owner.nextTask != null) {
            Runnable tmp = owner.nextTask;
            // 先切换指针，以免出现上一个任务执行慢，下一个任务没有执行
            owner.nextTask = null;
            tmp.run();
        }
        owner.isRunning = false;
    }
}

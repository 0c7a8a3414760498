/*
 * Runs a first runnable, then drains the scheduler's single pendingRunnable slot until it stays
 * empty, and only then clears the scheduler's running flag.
 */
package com.taobao.downloader.manager;

class SchedulerRunnable implements Runnable {
    final TaskManager.TaskScheduler scheduler;
    final Runnable runnable;

    SchedulerRunnable(TaskManager.TaskScheduler scheduler, Runnable runnable) {
        this.scheduler = scheduler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
        while (scheduler.pendingRunnable != null) {
            Runnable runnable = scheduler.pendingRunnable;
            // The slot is cleared before running, so a runnable stored during the run is picked up
            // by the next loop pass.
            scheduler.pendingRunnable = null;
            runnable.run();
        }
        scheduler.running = false;
    }
}

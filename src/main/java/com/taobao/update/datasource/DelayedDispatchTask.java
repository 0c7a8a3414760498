/*
 * Runs on the main looper after the push delay and starts an AcceptedDispatchTask, so the dispatch
 * itself runs off the main thread.
 */
package com.taobao.update.datasource;

import com.taobao.update.datasource.local.UpdateInfo;

class DelayedDispatchTask implements Runnable {
    final AddUpdateInfoTask addTask;
    final UpdateInfo info;

    DelayedDispatchTask(AddUpdateInfoTask task, UpdateInfo info) {
        this.addTask = task;
        this.info = info;
    }

    @Override
    public void run() {
        new AcceptedDispatchTask(this).execute();
    }
}

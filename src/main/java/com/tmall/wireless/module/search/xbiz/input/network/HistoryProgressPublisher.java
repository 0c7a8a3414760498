/*
 * Runnable that, when run, calls publishProgress on the held history task with an empty Integer
 * array, so no progress values are passed.
 */
package com.tmall.wireless.module.search.xbiz.input.network;

class HistoryProgressPublisher implements Runnable {

    final TMInputHistoryManager.HistoryAsyncTask historyTask;

    HistoryProgressPublisher(TMInputHistoryManager.HistoryAsyncTask historyTask) {
        this.historyTask = historyTask;
    }

    @Override
    public void run() {
        historyTask.publishProgress(new Integer[0]);
    }
}

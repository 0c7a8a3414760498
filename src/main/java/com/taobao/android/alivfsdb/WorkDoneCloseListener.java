/*
 * When a worker's result set is closed, tells that worker's listener, if one is set, that its task
 * is done on its handler.
 */
package com.taobao.android.alivfsdb;

class WorkDoneCloseListener implements IResultSetCloseListener {
    final DbWorker worker;

    WorkDoneCloseListener(DbWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onResultSetClose() {
        if (worker.workListener != null) {
            worker.workListener.onWorkDone(worker.dbTask, worker.dbHandler);
        }
    }
}

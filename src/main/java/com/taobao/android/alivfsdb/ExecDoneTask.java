package com.taobao.android.alivfsdb;

import android.os.Process;

class ExecDoneTask implements Runnable {
    final DbWorker worker;
    final DbResult result;

    ExecDoneTask(DbWorker worker, DbResult result) {
        this.worker = worker;
        this.result = result;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Ext tasks with an ext callback get the result cast to ExtDbResult. Otherwise the plain
        // callback runs, if one is set.
        if (worker.dbTask.isExt() && worker.dbTask.execExtCallback != null) {
            worker.dbTask.execExtCallback.onExecDone((ExtDbResult) result);
        } else if (worker.dbTask.execCallback != null) {
            worker.dbTask.execCallback.onExecDone(result);
        }
    }
}

/*
 * Receives callbacks from a check-update network task. It logs the start, success, failure and
 * cost of the task. On success it moves the result onto the thread pool through
 * CheckUpdateResultTask, so the result is applied on a pool thread rather than on the thread that
 * delivered the callback.
 */
package com.tmall.oreo.config;

import com.tmall.oreo.util.OreoThreadPool;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.model.OreoCheckUpdateDO;
import com.tmall.oreo.network.ICheckUpdateState;

import java.util.Date;

class CheckUpdateStateListener implements ICheckUpdateState {
    final OreoConfigCenter config;

    CheckUpdateStateListener(OreoConfigCenter in) {
        this.config = in;
    }

    @Override
    public void onTaskBegin(long startTime) {
        OreoLog.i("OreoConfigCenter","Oreo check update task has just begun at " + OreoConfigCenter.dateFormat.format(new Date()));
    }

    @Override
    public void onCheckUpdateSuccess(OreoCheckUpdateDO updateDO) {
        OreoLog.i("OreoConfigCenter","Oreo check update task success.");
        OreoThreadPool.execute(new CheckUpdateResultTask(this,updateDO));
    }

    @Override
    public void onCheckUpdateFailed(String strCode, String strException) {
        OreoLog.e("OreoConfigCenter","Oreo check update task failed. errorCode=" + strCode + " errMsg=" + strException);
    }

    @Override
    public void onTaskEnd(long costTime, boolean success) {
        // Clears the config center's checkUpdating flag for both outcomes, because this end
        // callback receives the success flag rather than firing only on one path.
        config.checkUpdating = false;
        OreoLog.i("OreoConfigCenter","Oreo check update task costs " + costTime + "ms");
    }
}

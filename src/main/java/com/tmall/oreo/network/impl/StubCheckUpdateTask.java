/*
 * Placeholder check-update task that sends no request. execute logs an error, then synchronously
 * calls the registered listener's onTaskBegin. It follows with onCheckUpdateFailed, using a fixed
 * code and message, and finally onTaskEnd with failure, in that order. Like the network version,
 * it holds one listener that register replaces and unregister clears.
 */
package com.tmall.oreo.network.impl;

import com.tmall.oreo.network.ICheckUpdateState;
import com.tmall.oreo.network.ICheckUpdateTask;
import com.tmall.oreo.network.model.OreoCheckUpdateItem;
import com.tmall.oreo.util.OreoLog;

import java.util.List;

/**
 * 空实现的检查更新任务，总是回调失败
 *
 */
public class StubCheckUpdateTask implements ICheckUpdateTask {

    protected ICheckUpdateState listener;

    protected List<OreoCheckUpdateItem> checkList;

    @Override
    public void registerListener(ICheckUpdateState listener) {
        this.listener = listener;
    }

    @Override
    public void unregisterListener(final ICheckUpdateState state) {
        this.listener = null;
    }

    @Override
    public void execute(List<OreoCheckUpdateItem> checkList) {
        OreoLog.error("StubCheckUpdateTask", "This a stub check update task implementing nothing.");
        this.checkList = checkList;
        // Taken before onTaskBegin, so the duration in onTaskEnd includes the time spent inside
        // the begin and failure callbacks.
        final long start = System.currentTimeMillis();

        if (listener != null) {
            listener.onTaskBegin(System.currentTimeMillis());
        }

        // Each step rechecks the field, so a callback that unregisters the listener stops the
        // later calls.
        if (listener != null) {
            listener.onCheckUpdateFailed("errCode", "Task not implemented.");
        }

        if (listener != null) {
            listener.onTaskEnd(System.currentTimeMillis() - start, false);
        }
    }
}

/*
 * Placeholder module fetch that sends no request. execute logs an error, then synchronously calls
 * the listener's onTaskBegin. It then calls onFetchModuleFailed with a fixed code and message, and
 * finally onTaskEnd with failure, passing the given module name to each. It holds one listener
 * that register replaces and unregister clears.
 */
package com.tmall.oreo.network.impl;

import com.tmall.oreo.network.IFetchModuleState;
import com.tmall.oreo.network.IFetchModuleTask;
import com.tmall.oreo.util.OreoLog;

/**
 * 空实现的获取自解压包任务，总是回调失败
 *
 */
public class StubFetchModuleTask implements IFetchModuleTask {

    private IFetchModuleState listener;

    private String moduleName;

    @Override
    public void registerListener(IFetchModuleState listener) {
        this.listener = listener;
    }

    @Override
    public void unregisterListener(final IFetchModuleState state) {
        this.listener = null;
    }

    @Override
    public void execute(String moduleName) {
        OreoLog.error("StubFetchModuleTask", "This a stub fetch module task implementing nothing.");
        this.moduleName = moduleName;
        // Taken before onTaskBegin, so the reported duration covers the listener's own begin and
        // failure callbacks.
        final long start = System.currentTimeMillis();

        if (listener != null) {
            listener.onTaskBegin(this.moduleName, System.currentTimeMillis());
        }

        // Each step rechecks the field, so a callback that unregisters the listener stops the
        // later calls.
        if (listener != null) {
            listener.onFetchModuleFailed(this.moduleName, "errCode", "Task not implemented.");
        }

        if (listener != null) {
            listener.onTaskEnd(this.moduleName, System.currentTimeMillis() - start, false);
        }
    }
}

/*
 * Background start-up task for AmpManager: binds the logged-in user, starts message processing
 * outside push and channel processes, and registers the power message service for EventBus events.
 */
package com.taobao.tao.amp;

import com.taobao.tao.amp.core.AmpRunnable;
import com.taobao.tao.amp.core.msgprocessthread.MsgProcessThreadPool;
import com.taobao.tao.amp.eventbus.EventBus;

class AmpInitRunnable extends AmpRunnable {
    final AmpManager manager;

    AmpInitRunnable(AmpManager manager) {
        this.manager = manager;
    }

    @Override
    public void execute() {
        // Reads the static provider directly, so it relies on AmpManager having set paramsProvider
        // before scheduling this task.
        if (AmpManager.paramsProvider.checkSessionValid()) {
            manager.bindUser(AmpManager.paramsProvider.getUserId());
        }

        if (AmpManager.canInit(AmpManager.paramsProvider.getContext())) {
            MsgProcessThreadPool.getMessageProcessor();
        }
        // Registration happens in every process, unlike the processor start above.
        EventBus.getDefault().register(manager.powerMsgService);
    }
}

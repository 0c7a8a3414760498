/*
 * Waits for the message queue to go idle, then submits the task's prefetch to the manager's
 * executor, if the manager has one.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

import android.os.MessageQueue;

import com.taobao.weex.common.WXThread;

class PrefetchIdleHandler implements MessageQueue.IdleHandler {

    final PrefetchTask task;

    PrefetchIdleHandler(PrefetchTask task) {
        this.task = task;
    }

    @Override
    public boolean queueIdle() {
        if (task.manager.executor != null) {
            // 在Prefect线程池里面prefetch api数据
            task.manager.executor.execute(WXThread.secure(new IdleHandlerTask(this)));
        }
        // Returning false removes this handler from the queue, so it fires on the first idle
        // moment only.
        return false;
    }
}

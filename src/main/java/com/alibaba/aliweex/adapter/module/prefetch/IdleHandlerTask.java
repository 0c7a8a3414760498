/*
 * When run, starts the prefetch held by an idle handler's task, passing the task's URL, list and
 * tag to its manager.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

class IdleHandlerTask implements Runnable {

    final PrefetchIdleHandler handler;

    IdleHandlerTask(PrefetchIdleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.task.manager.prefetch(handler.task.url, handler.task.list, handler.task.tag);
    }
}

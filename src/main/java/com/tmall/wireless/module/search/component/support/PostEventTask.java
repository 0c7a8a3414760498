/*
 * Runnable that SearchBus queues on the main looper to deliver one event through superPost.
 */
package com.tmall.wireless.module.search.component.support;

class PostEventTask implements Runnable {

    final SearchBus bus;

    final Object event;

    PostEventTask(SearchBus bus, Object event) {
        this.bus = bus;
        this.event = event;
    }

    @Override
    public void run() {
        bus.superPost(event);
    }
}

/*
 * Throttles repeats using only the last event id and time. A new id returns true and restarts the
 * timer, while the same id again returns true only once more than minInterval milliseconds (500 by
 * default) have passed.
 */
package com.taobao.android.detail.sdk.event.filter;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventFilter;

/**
 * 频控过滤器
 */
public class EventThrottleFilter implements EventFilter {
    private int lastEventId;

    /**
     * 记录上次事件发生的时间
     */
    private long lastTime;

    /**
     * 两次事件的最小间隔
     */
    private long minInterval = 500L;


    public EventThrottleFilter() {
    }

    public EventThrottleFilter(long minInterval) {
        this.minInterval = minInterval;
    }


    @Override
    public boolean filterEvent(Event event) {
        // A null event returns false and leaves the state unchanged.
        if (event == null) return false;

        long now = System.currentTimeMillis();
        int eventId = event.getEventId();

        // Example with 500 ms: id 7 at 1000 returns true; id 7 at 1400 returns false and leaves
        // lastTime alone; id 7 at 1600 returns true and moves lastTime to 1600.
        if (eventId == lastEventId) {
            return isIntervalElapsed(now);
        } else {
            lastEventId = eventId;
            lastTime = now;
        }

        return true;
    }

    private boolean isIntervalElapsed(long now) {
        if ((now - lastTime) > minInterval) {
            lastTime = now;

            return true;
        }

        return false;
    }
}

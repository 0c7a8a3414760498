/*
 * Lets an event through unless it repeats the id of the last event seen within the interval, which
 * is 500 ms by default. Only one id and one timestamp are kept, so any event with a different id
 * passes and restarts the window for that id.
 */
package com.taobao.android.detail.sdk.event.filter;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventFilter;

/**
 * 使用节流的方式来过滤相同的事件，相同的事件在指定时间内只能触发一次
 * 这样的方式有效的减少了特别频繁的操作
 */
public class ThrottleFilter implements EventFilter {

    /**
     * 最后一次的事件类型
     */
    private int lastEventId;

    /**
     * 最后一次事件触发时间
     */
    private long lastTime;

    /**
     * 过滤的时间间隔
     */
    private long intervalMs;

    /**
     * 构造函数，设定默认的间隔
     */
    public ThrottleFilter() {
        this.intervalMs = 500L;
    }

    /**
     * 构造函数，设定获取指定的间隔
     *
     * @param intervalMs 指定的间隔时间
     */
    public ThrottleFilter(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /**
     * 基类需要实现的方法，用于判断事件是否需要过滤，<br />
     * 即是否被允许进行传递给消费方
     *
     * @param onEvent 事件
     * @return false表示事件进行过滤<br />
     * true表示允许该事件进行传递<br />
     */
    @Override
    public boolean filterEvent(Event onEvent) {

        // A null event is blocked and leaves the stored id and time unchanged.
        if (onEvent == null) {
            return false;
        }

        long currentTime = System.currentTimeMillis();

        int currentEventId = onEvent.getEventId();

        boolean shouldHandle = false;

        // lastEventId starts at 0, so a first event with id 0 takes this branch and is checked
        // against a lastTime of 0, which passes for any real clock value.
        if (currentEventId == lastEventId) {

            shouldHandle = isIntervalElapsed(currentTime);

        } else {
            shouldHandle = true;
            lastEventId = currentEventId;
            lastTime = currentTime;
        }

        return shouldHandle;
    }

    /**
     * 判断是否过了指定的时间间隔
     *
     * @param currentTime 当前时间
     * @return true表示允许进行<br />
     * false表示不允许进行<br />
     */
    private boolean isIntervalElapsed(long currentTime) {
        // The comparison is strictly greater. With the default 500 ms, a repeat after 400 ms is
        // blocked and leaves lastTime as it was, while one after 501 ms passes and restarts the
        // window from now.
        if (currentTime - lastTime > intervalMs) {
            lastTime = currentTime;
            return true;
        }
        return false;
    }
}

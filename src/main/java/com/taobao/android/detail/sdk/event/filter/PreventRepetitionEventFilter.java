/*
 * Throttles repeats: an event passes unless it has the same id as the last one seen and comes
 * within the interval after the last accepted time. The last id and time are instance state shared
 * across calls, so one filter instance judges one stream of events.
 */
package com.taobao.android.detail.sdk.event.filter;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventFilter;

public class PreventRepetitionEventFilter implements EventFilter {

    private long mLastTime;
    private int mLastEventID;

    /**
     * Minimum gap in milliseconds between accepted events with the same id; 500 by default.
     */
    private long mInterval;

    public PreventRepetitionEventFilter() {
        mInterval = 500;
    }

    public PreventRepetitionEventFilter(long interval) {
        mInterval = interval;
    }
    @Override
    public boolean filterEvent(Event event) {
        boolean result;
        // Null events are rejected without touching the stored id or time.
        if (event == null) {
            result = false;
            return result;
        }

        long currentTime = System.currentTimeMillis();
        int currentEventID = event.getEventId();

        // With 500 ms: id 7 at 1000 passes, id 7 at 1400 is dropped, and id 7 at 1600 passes
        // because 600 > 500. The stored id starts at 0, so a first event with id 0 is checked
        // against time 0.
        if (currentEventID == mLastEventID) {
            //如果两个连续的Event 的id一样 ，那么就比较他们的时间间隔，过滤掉间隔太近的
            result = checkInterval(currentTime);
        } else {
            //否则的话 ，就根据照样处理，顺便更新上次的信息
            mLastEventID = currentEventID;
            mLastTime = currentTime;
            result = true;
        }

        return result;
    }

    private boolean checkInterval(long currentTime) {
        boolean result;

        // Strictly greater, so a gap of exactly mInterval is dropped; only accepted events move
        // mLastTime, so dropped repeats don't extend the window.
        if (currentTime - mLastTime > mInterval) {
            mLastTime = currentTime;
            result = true;
        } else {
            result = false;
        }

        return result;
    }
}

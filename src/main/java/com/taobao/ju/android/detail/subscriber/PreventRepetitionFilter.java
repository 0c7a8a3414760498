/*
 * Judges whether an event repeats the previous one. filterEvent returns false if the event equals
 * the last event, or if both events have the same param or both have a null param, and the
 * interval has not yet elapsed. Otherwise it returns true. Every non-null event becomes the new
 * reference point, so a burst of repeats keeps pushing the window forward. A null event returns
 * true and changes no state.
 */
package com.taobao.ju.android.detail.subscriber;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventFilter;

import java.io.Serializable;

/**
 * 
 * 以防重复的过滤器
 *
 */
public class PreventRepetitionFilter implements EventFilter, Serializable {

	/**
	 * 上一次的事件
	 */
	private Event lastEvent;
	/**
	 * 上一次的时间
	 */
	private long lastTime;

	/**
	 * 间隔（默认300毫秒）
	 */
	private long intervalMillis = 300L;

	public PreventRepetitionFilter() {
	}

	public PreventRepetitionFilter(long intervalMillis) {
		this.intervalMillis = intervalMillis;
	}

	@Override
	public boolean filterEvent(Event event) {
		if (event != null) {
			long currentTime = System.currentTimeMillis();
			// The finally block records the event and time on every return path, whether the event
			// passed or was filtered.
			try {
				if (event.equals(lastEvent)) {
					// 同一个Event，也要看间隔时间
					return isIntervalElapsed(currentTime);
				}

				Object currentParam = event.getParam();
				Object lastParam = (lastEvent == null) ? null : lastEvent.getParam();
				if (currentParam == null) {
					// 参数都为空
					if (lastParam == null) {
						return isIntervalElapsed(currentTime);
					}
				} else {
					// 参数相同
					if (currentParam.equals(lastParam)) {
						return isIntervalElapsed(currentTime);
					}
				}
			} finally {
				this.lastEvent = event;
				this.lastTime = currentTime;
			}
		}
		return true;
	}

    private boolean isIntervalElapsed(long currentTime){
        // Example with the default 300 ms: lastTime 1000 and currentTime 1250 gives 250, which is
        // below 300, so the event is filtered. On the first event lastTime is 0, so it passes.
        return currentTime - lastTime >= intervalMillis;
    }

}

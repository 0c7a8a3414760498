/*
 * Drops an event that repeats the previous one too soon. filterEvent returns false when the event
 * equals the last one seen, or its parameter equals the last parameter, and fewer than
 * intervalMillis (300 by default) have passed. Every other case returns true.
 */
package com.taobao.ju.android.detail.subscriber;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventFilter;

import java.io.Serializable;

public class PreventRepetitionFilter implements EventFilter, Serializable {
	private long intervalMillis;
	private Event lastEvent;
	private long lastTime;

	public PreventRepetitionFilter() {
		this.intervalMillis = 300;
	}

	public PreventRepetitionFilter(long intervalMillis) {
		this.intervalMillis = intervalMillis;
	}

	@Override
	public boolean filterEvent(Event event) {
		if (event != null) {
			long currentTime = System.currentTimeMillis();
			try {
				if (event.equals(lastEvent)) {
					return isIntervalElapsed(currentTime);
				}
				Object currentParam = event.getParam();
				Object lastParam = lastEvent == null ? null : lastEvent.getParam();
				// Two null parameters count as a match, so even unequal events that carry no
				// parameter are throttled against each other.
				if (currentParam == null) {
					if (lastParam == null) {
						return isIntervalElapsed(currentTime);
					}
				} else if (currentParam.equals(lastParam)) {
					return isIntervalElapsed(currentTime);
				}
			} finally {
				// Every non-null event updates the record, rejected ones included. With 300 ms and
				// repeats at t, t+200 and t+400, both later events are dropped, because each is
				// measured from the one just before it.
				lastEvent = event;
				lastTime = currentTime;
			}
		}
		return true;
	}

	private boolean isIntervalElapsed(long currentTime) {
		return currentTime - lastTime >= intervalMillis;
	}
}

/*
 * Wraps a MarketingViewModel as an event with id EVENT_ID_MARKETING. getParam returns that same
 * model object, which is null if it was constructed with null.
 */
package com.taobao.ju.android.detail.event;

import com.taobao.android.trade.event.Event;
import com.taobao.ju.android.detail.vmodel.MarketingViewModel;

public class MarketingEvent implements Event {

	private MarketingViewModel marketingViewModel;

	public MarketingEvent(MarketingViewModel marketingViewModel) {
		this.marketingViewModel = marketingViewModel;
	}

	@Override
	public int getEventId() {
		return JhsEventDefs.EVENT_ID_MARKETING;
	}

	@Override
	public Object getParam() {
		return marketingViewModel;
	}
}

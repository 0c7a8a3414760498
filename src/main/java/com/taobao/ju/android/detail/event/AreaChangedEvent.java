/*
 * Event carrying a selected area id, exposed both as a public field and as getParam, under
 * EVENT_ID_AREA_CHANGED.
 */
package com.taobao.ju.android.detail.event;

import com.taobao.android.trade.event.Event;

public class AreaChangedEvent implements Event {

	public AreaChangedEvent(String areaId) {
		this.areaId = areaId;
	}

	public String areaId;


	@Override
	public int getEventId() {
		return JhsEventDefs.EVENT_ID_AREA_CHANGED;
	}

	@Override
	public Object getParam() {
		return areaId;
	}
}

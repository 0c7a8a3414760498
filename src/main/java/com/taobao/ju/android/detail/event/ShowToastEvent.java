/*
 * Toast request whose text and error flag sit in public fields, not in getParam, which returns
 * null.
 */
package com.taobao.ju.android.detail.event;

import com.taobao.android.trade.event.Event;

public class ShowToastEvent implements Event {

	public boolean isErrorMsg;

	public String msg;

	@Override
	public int getEventId() {
		return JhsEventDefs.EVENT_ID_SHOW_TOAST;
	}

	@Override
	public Object getParam() {
		return null;
	}
}

/*
 * Stateless event that only reports EVENT_ID_OPEN_SETTING_DIALOG and passes no parameter.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.trade.event.Event;

/**
 * {@link EventDefs#EVENT_ID_OPEN_SETTING_DIALOG}
 */
public class OpenSettingDialogEvent implements Event {

	@Override
	public int getEventId() {
		return EventDefs.EVENT_ID_OPEN_SETTING_DIALOG;
	}

	@Override
	public Object getParam() {
		return null;
	}

}

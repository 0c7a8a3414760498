/*
 * Remind event carrying a CollectState under EVENT_ID_SET_REMIND. The state is passed to
 * RemindEvent and also kept in a public field, and getParam returns it.
 */
package com.taobao.ju.android.detail.event;

import com.taobao.ju.android.detail.model.CollectState;

public class SetRemindEvent extends RemindEvent {

	public CollectState collectState ;


	public SetRemindEvent(CollectState collectState) {
		super(collectState);
		this.collectState = collectState;
	}

	@Override
	public int getEventId() {
		return JhsEventDefs.EVENT_ID_SET_REMIND;
	}

	@Override
	public Object getParam() {
		return collectState;
	}
}

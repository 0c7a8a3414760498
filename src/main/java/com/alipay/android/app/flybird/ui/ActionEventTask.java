/*
 * Runnable that forwards its action type to the owning window's onEvent, but only if the window
 * has an event handler when the task runs.
 */
package com.alipay.android.app.flybird.ui;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;

class ActionEventTask implements Runnable {
	
	final FlybirdWindow owner;
	final FlybirdActionType actionType;
	
	ActionEventTask(FlybirdWindow owner, FlybirdActionType actionType) {
		this.owner = owner;
		this.actionType = actionType;
	}

	@Override
	public void run() {
		if (this.owner.eventHandler != null) {
			this.owner.onEvent(actionType);
		}
	}
}

/*
 * Forwards every click to the manager's event listener as a hint click, and drops it when no event
 * listener is set.
 */
package com.tmall.wireless.module.search.xbiz.component;

import android.view.View;

class HintClickListener implements View.OnClickListener {
	final TMSearchHeadInputManager manager;

	HintClickListener(TMSearchHeadInputManager manager2) {
		this.manager = manager2;
	}

	@Override
	public void onClick(View v) {
		if (manager.eventListener != null) {
			manager.eventListener.onHintClickListener();
		}
	}
}

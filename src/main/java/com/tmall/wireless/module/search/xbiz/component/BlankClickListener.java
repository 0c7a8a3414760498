/*
 * Forwards every click to the manager's event listener as a blank click, and drops the click when
 * no event listener is set.
 */
package com.tmall.wireless.module.search.xbiz.component;

import android.view.View;

class BlankClickListener implements View.OnClickListener {

	final TMSearchHeadInputManager manager;
	
	BlankClickListener(TMSearchHeadInputManager manager2) {
		this.manager = manager2;
	}

	@Override
	public void onClick(View v) {
		if (manager.eventListener != null) {
			manager.eventListener.onBlankClickListener();
		}
	}
}

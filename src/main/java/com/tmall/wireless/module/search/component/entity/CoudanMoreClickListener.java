/*
 * When the more button is tapped, sends the component's discount list to the listener as a
 * coudan-selected message.
 */
package com.tmall.wireless.module.search.component.entity;

import android.view.View;

import com.tmall.wireless.common.ui.ITMUIEventListener;

class CoudanMoreClickListener implements View.OnClickListener {
	final CoudanMoreComponent component;
	final ITMUIEventListener listener;

	CoudanMoreClickListener(CoudanMoreComponent component, ITMUIEventListener listener) {
		this.component = component;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {

		// When the list is null or empty, or no listener was given, the tap is ignored.
		if (component.discounts != null && component.discounts.size() > 0 && listener != null) {
			listener.onTrigger(TMSearchCmMessage.CM_MSG_MESSAGE_COMPONET_COUDAN_SELECTED.ordinal(), component.discounts);
		}
	}
}

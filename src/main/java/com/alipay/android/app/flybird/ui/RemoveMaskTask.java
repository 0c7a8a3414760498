/*
 * Runnable that removes the container's mask view for non-ajax requests; ajax requests, or a null
 * container view, leave the mask in place.
 */
package com.alipay.android.app.flybird.ui;

import com.alipay.android.app.flybird.ui.data.RequestContext;

class RemoveMaskTask implements Runnable {
	
	final FlybirdWindow owner;
	final RequestContext data;
	
	RemoveMaskTask(FlybirdWindow owner,
			RequestContext data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void run() {
		if (!data.isAjax() && owner.containerView != null) {
			owner.containerView.removeMaskView();
		}
	}
}

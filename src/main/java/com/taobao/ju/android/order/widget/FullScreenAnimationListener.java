/*
 * Runs when the fade-out of a FullScreenH5Float ends: closes its popup, unregisters it from the
 * WindVane event service and destroys its web view, nulling the field so later cleanup steps skip
 * it.
 */
package com.taobao.ju.android.order.widget;

import android.taobao.windvane.service.WVEventService;
import android.view.animation.Animation;

class FullScreenAnimationListener implements Animation.AnimationListener {
	
	final FullScreenH5Float owner;

	FullScreenAnimationListener(FullScreenH5Float owner){
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if(owner.popupWindow != null){
			owner.popupWindow.dismiss();
		}
		WVEventService.getInstance().removeEventListener(owner);
		if(owner.webView != null){
			owner.webView.coreDestroy();
			owner.webView = null;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}

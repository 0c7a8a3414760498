/*
 * Attached only to HalfWebViewPopup's fade-out. When the fade ends, it dismisses the window,
 * removes the popup from WindVane events, and destroys and clears the web view. Start and repeat
 * do nothing.
 */
package com.taobao.ju.android.order.widget;

import android.taobao.windvane.service.WVEventService;
import android.view.animation.Animation;

class PopupAnimationListener implements Animation.AnimationListener {
	final HalfWebViewPopup owner;

	PopupAnimationListener(HalfWebViewPopup owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (owner.mPopupWindow != null) {
			owner.mPopupWindow.dismiss();
		}

		WVEventService.getInstance().removeEventListener(owner);
		if (owner.webView != null) {
			owner.webView.coreDestroy();
			// Clearing the field lets later close paths skip a second coreDestroy.
			owner.webView = null;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}

/*
 * Closes the panel's popup window when the attached animation ends. DialogPanel attaches it to the
 * fade-out, so the window closes only after the exit animation.
 */
package com.taobao.android.purchase.kit.view.panel;

import android.view.animation.Animation;

final class PopupAnimationListener implements Animation.AnimationListener {
	final DialogPanel panel;

	PopupAnimationListener(DialogPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.panel.popupWindow.dismiss();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}

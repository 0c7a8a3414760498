/*
 * Handles the hide animation of the host's target view: it stays visible while the animation runs,
 * then the animation is cleared and the view goes GONE.
 */
package com.tmall.wireless.module.search.xbiz.animation;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

	final AnimationHost owner;

	HideAnimationListener(AnimationHost animationHost) {
		this.owner = animationHost;
	}

	public void onAnimationStart(Animation animation) {
		owner.targetView.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		owner.targetView.clearAnimation();
		// Trigger code 1103 is sent only after the view is GONE, and only if a trigger listener is
		// set.
		owner.targetView.setVisibility(View.GONE);
		if (owner.triggerListener != null)
			owner.triggerListener.onTrigger(1103, owner.targetView);
	}
}

/*
 * Handles the show animation of the host's target view: at the start the view is made visible and
 * trigger code 1102 is sent if a listener is set, and at the end the animation is cleared.
 */
package com.tmall.wireless.module.search.xbiz.animation;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {

	final AnimationHost owner;
	
	ShowAnimationListener(AnimationHost animationHost) {
		this.owner = animationHost;
	}

	public void onAnimationStart(Animation animation) {
		owner.targetView.setVisibility(View.VISIBLE);
		if (owner.triggerListener != null)
			owner.triggerListener.onTrigger(1102, owner.targetView);
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationEnd(Animation animation) {
		owner.targetView.clearAnimation();
	}
}

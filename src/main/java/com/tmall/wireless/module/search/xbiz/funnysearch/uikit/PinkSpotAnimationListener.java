/*
 * Chains a label's background pulses: when the label's first animation ends, attaches anBg and
 * anBg2 to the two background images of the same LabelSpot, which comes from the
 * LabelAnimationListener base.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView.LabelAnimationListener;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView.LabelSpot;

class PinkSpotAnimationListener extends LabelAnimationListener {
	final TMSearchFunnyLabelView owner;

	PinkSpotAnimationListener(TMSearchFunnyLabelView owner, LabelSpot item) {
		super(item);
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		spot.imageBg.setAnimation(spot.anBg);
		spot.imageBg2.setAnimation(spot.anBg2);
		// A start time in the future delays playback, so the first ring begins 300 ms after the
		// end and the second 300 ms after that.
		spot.anBg.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 300);
		spot.anBg2.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 600);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
};

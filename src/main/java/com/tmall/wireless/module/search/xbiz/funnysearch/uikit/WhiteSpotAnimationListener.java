/*
 * When the preceding animation of a LabelSpot ends, starts the spot's own animation an on its
 * image, which the base LabelAnimationListener supplies as spot.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView.LabelAnimationListener;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView.LabelSpot;

class WhiteSpotAnimationListener extends LabelAnimationListener {
	final TMSearchFunnyLabelView owner;

	WhiteSpotAnimationListener(TMSearchFunnyLabelView owner, LabelSpot item) {
		super(item);
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		spot.image.setAnimation(spot.an);
		// Setting the start time 500 ms ahead leaves a pause before the animation plays.
		spot.an.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 500);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
};

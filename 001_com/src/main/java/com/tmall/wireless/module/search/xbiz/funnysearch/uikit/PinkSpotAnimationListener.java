package com.tmall.wireless.module.search.xbiz.funnysearch.uikit;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView.LabelAnimationListener;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.TMSearchFunnyLabelView.LabelItem;

class PinkSpotAnimationListener extends LabelAnimationListener {
	final TMSearchFunnyLabelView owner;

	PinkSpotAnimationListener(TMSearchFunnyLabelView owner, LabelItem item) {
		super(item);
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// When the inner pulse ends, both rings are queued, 300 ms and 600 ms later. The staggered
		// start makes them ripple outward one after another.
		item.imageBg.setAnimation(item.anBg);
		item.imageBg2.setAnimation(item.anBg2);
		item.anBg.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 300);
		item.anBg2.setStartTime(AnimationUtils.currentAnimationTimeMillis() + 600);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
};

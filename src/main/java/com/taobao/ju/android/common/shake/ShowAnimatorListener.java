/*
 * Keeps the ShakeStateView's mCenterLay child hidden while a show animation runs, then reveals it
 * and calls setBreath once the animation ends.
 */
package com.taobao.ju.android.common.shake;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowAnimatorListener extends AnimatorListenerAdapter {
	final ShakeStateView view;
	ShowAnimatorListener(ShakeStateView view){
	  	this.view=view;
	}
	@Override
	public void onAnimationStart(Animator animation) {
		view.mCenterLay.setVisibility(View.INVISIBLE);
		super.onAnimationStart(animation);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		view.mCenterLay.setVisibility(View.VISIBLE);
		// setBreath is called only after mCenterLay has been made visible again.
		view.setBreath();
	}
}
